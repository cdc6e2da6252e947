/*
 * Handles tip messages: an empty successful list hides the tip text; a non-empty one replaces the
 * stored tips, publishes them on "Egg_Top_Tips", shows the view and starts the display; other
 * codes toast.
 */
package com.elvatix.eggluckybag.main.fragment

import android.view.View
import android.widget.Toast
import com.quavavo.base_data.data.BaseData
import com.quavavo.base_module.util.LiveDataBus
import java.util.ArrayList

/**
 * Handles the result of requesting tip messages.
 */
internal fun handleTipMessageResult(
    data: BaseData<List<String>>,
    egg: FragmentEgg
) {
    if (data.code == 200) {
        // An empty list leaves the stored tips untouched; only the view is hidden.
        if (data.data.isEmpty()) {
            egg.bindingFragment.txTip.visibility = View.GONE
        } else {
            egg.tipMessages.clear()
            egg.tipMessages.addAll(data.data)
            LiveDataBus.with("Egg_Top_Tips", ArrayList::class.java).value = egg.tipMessages
            egg.bindingFragment.txTip.visibility = View.VISIBLE
            egg.showTipMessage()
        }
    } else {
        Toast.makeText(egg.requireContext(), data.msg, Toast.LENGTH_SHORT).show()
    }
}
