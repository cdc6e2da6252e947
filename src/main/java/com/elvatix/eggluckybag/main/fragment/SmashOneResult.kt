package com.elvatix.eggluckybag.main.fragment

import android.widget.Toast
import com.quavavo.base_data.data.BaseData
import com.quavavo.base_data.data.egg.SmashOneResponse
import com.quavavo.base_module.util.mmkv.MMKVUtils

/**
 * Handles the result of smash egg. Smash one egg each time. A null result is a request that failed
 * on the way (no network), handled as a refusal.
 */
internal fun handleSmashOneResult(data: BaseData<SmashOneResponse>?, egg: FragmentEgg) {
    if (data?.code == 200) {
        // Only this latest result is kept; earlier ones are cleared.
        egg.mSmashOneResponse.clear()
        egg.mSmashOneResponse.add(data.data)
        // netFlag is set before showMyPrize in both branches: 1 on success, 2 on failure.
        egg.netFlag = 1
        egg.showMyPrize()
    } else {
        // The price taken when the egg was smashed comes back, as the server kept it.
        MMKVUtils.putInt("fu_coin", MMKVUtils.getInt("fu_coin") + egg.mEggConfigInfoResponse.onePrice)
        egg.refreshFuCoinNum()
        egg.netFlag = 2
        egg.showMyPrize()
        egg.refreshState(1)
        Toast.makeText(egg.requireContext(), data?.msg ?: "砸蛋失败", Toast.LENGTH_SHORT).show()
    }
}
