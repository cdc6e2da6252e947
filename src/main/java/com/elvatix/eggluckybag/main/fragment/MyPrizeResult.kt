/*
 * Replaces the fragment's prize list with the response, refreshes its adapter, and publishes the
 * list on the bus key "Egg_Top_Prizes_Get"; a failed request only shows a toast.
 */
package com.elvatix.eggluckybag.main.fragment

import android.widget.Toast
import com.quavavo.base_data.data.BaseData
import com.quavavo.base_data.data.egg.MyPrizeResponse
import com.quavavo.base_module.util.LiveDataBus
import java.util.ArrayList

/**
 * Handles the result of requesting my prizes.
 */
internal fun handleMyPrizeResult(
    data: BaseData<List<MyPrizeResponse>>,
    egg: FragmentEgg
) {
    if (data.code == 200) {
        // Clearing first keeps a repeated response from duplicating prizes.
        egg.myPrizeList.clear()
        egg.myPrizeList.addAll(data.data)
        egg.myPrizeAdapter.notifyDataSetChanged()
        LiveDataBus.with("Egg_Top_Prizes_Get", ArrayList::class.java).value = egg.myPrizeList
    } else {
        Toast.makeText(egg.requireContext(), data.msg, Toast.LENGTH_SHORT).show()
    }
}
