/*
 * Applies the blind box count response to the fragment: on code 200 it refreshes the shown count
 * and stores the open method; any other code only toasts the server message.
 */
package com.elvatix.eggluckybag.main.fragment

import android.widget.Toast
import com.quavavo.base_data.data.BaseData
import com.quavavo.base_data.data.egg.BlindBoxNumResponse

/**
 * Handles the result of requesting blind box num state.
 */
internal fun handleBlindBoxNumResult(data: BaseData<BlindBoxNumResponse>, egg: FragmentEgg) {
    if (data.code == 200) {
        egg.refreshBlindBoxNum(data.data.number)
        egg.blindMeathod = data.data.openMethod
    } else {
        Toast.makeText(egg.requireContext(), data.msg, Toast.LENGTH_SHORT).show()
    }
}
