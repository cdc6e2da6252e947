package com.elvatix.eggluckybag.main.fragment

import android.widget.Toast
import com.quavavo.base_data.data.BaseData
import com.quavavo.base_data.data.egg.SmashOneResponse
import com.quavavo.base_module.util.mmkv.MMKVUtils

/** A null result is a request that failed on the way (no network), handled as a refusal. */
fun handleSmashNineResult(data: BaseData<List<SmashOneResponse>>?, egg: FragmentEgg) {
    if (data?.code == 200) {
        egg.mSmashOneResponse.clear()
        egg.mSmashOneResponse.addAll(data.data)
        // netFlag 1 marks success and 2 failure; showMyPrize runs in both cases, after the flag is
        // set.
        egg.netFlag = 1
        egg.showMyPrize()
    } else {
        // The price taken when the egg was smashed comes back, as the server kept it.
        MMKVUtils.putInt("fu_coin", MMKVUtils.getInt("fu_coin") + egg.mEggConfigInfoResponse.ninePrice)
        egg.refreshFuCoinNum()
        egg.netFlag = 2
        egg.showMyPrize()
        Toast.makeText(egg.requireContext(), data?.msg ?: "砸蛋失败", Toast.LENGTH_SHORT).show()
    }
}
