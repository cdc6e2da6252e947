/*
 * On code 200, resets the timer state, spends one blind box, replaces dataList with the returned
 * prizes and shows them; any other code only toasts the server message.
 */
package com.elvatix.eggluckybag.main.fragment

import android.widget.Toast
import com.quavavo.base_data.data.BaseData
import com.quavavo.base_data.data.egg.SmashOneResponse

fun handleOpenBlindBoxResult(data: BaseData<List<SmashOneResponse>>, egg: FragmentEgg) {
    if (data.code == 200) {
        egg.timerViewModel.initState()
        egg.blindBoxNum -= 1
        egg.refreshBlindBoxNum(egg.blindBoxNum)
        egg.dataList.clear()
        egg.dataList.addAll(data.data)
        egg.showMyPrizes()
    } else {
        Toast.makeText(egg.requireContext(), data.msg, Toast.LENGTH_SHORT).show()
    }
}
