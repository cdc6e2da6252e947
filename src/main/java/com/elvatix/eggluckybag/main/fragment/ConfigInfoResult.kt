/*
 * Stores the egg config on the fragment and prices the two smash buttons from it; any code but 200
 * only toasts the message.
 */
package com.elvatix.eggluckybag.main.fragment

import android.widget.Toast
import com.quavavo.base_data.data.BaseData
import com.quavavo.base_data.data.egg.EggConfigInfoResponse

/**
 * Handles the result of requesting config info.
 */
internal fun handleConfigInfo(data: BaseData<EggConfigInfoResponse>, egg: FragmentEgg) {
    if (data.code == 200) {
        egg.mEggConfigInfoResponse = data.data
        // A onePrice of 10 shows as "10   砸1次", with three spaces before the text.
        egg.bindingFragment.btnSmallContent.text =
            "${egg.mEggConfigInfoResponse.onePrice}   砸1次"
        egg.bindingFragment.btnBigContent.text =
            "${egg.mEggConfigInfoResponse.ninePrice}   砸9次"
    } else {
        Toast.makeText(egg.requireContext(), data.msg, Toast.LENGTH_SHORT).show()
    }
}
