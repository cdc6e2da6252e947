package com.elvatix.eggluckybag.main.fragment

import android.view.View
import android.widget.Toast
import com.quavavo.base_data.data.BaseData

/**
 * Handles the result of requesting blind box tips.
 */
internal fun handleBlindBoxTips(data: BaseData<List<String>>, egg: FragmentEgg) {
    if (data.code == 200) {
        // An empty list hides both tip views and keeps the previously stored tips.
        if (data.data.isEmpty()) {
            egg.bindingFragment.txEggTip.visibility = View.GONE
            egg.bindingFragment.txEggTipNum.visibility = View.GONE
        } else {
            egg.bindingFragment.txEggTipNum.visibility = View.VISIBLE
            egg.blindBoxTips.clear()
            egg.blindBoxTips.addAll(data.data)
            egg.indexBlindBox = 0
            // Removing the pending callback before posting keeps a single tip rotation running
            // when tips arrive again, from the first tip of the new list.
            egg.handler.removeCallbacks(egg.refreshBlindBoxTipMessage)
            egg.handler.post(egg.refreshBlindBoxTipMessage)
            egg.bindingFragment.txEggTip.visibility = View.VISIBLE
        }
    } else {
        Toast.makeText(egg.requireContext(), data.msg, Toast.LENGTH_SHORT).show()
    }
}
