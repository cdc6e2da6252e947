/*
 * Base screen for the no-gold-coin dialog layout: it routes both buttons to the subclass's onClick
 * and starts the ad with adKey once views are set up.
 */
package com.elvatix.eggluckybag.main.fragment.egg

import android.view.View
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.DialogEggNoGoldCoinBinding
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.quavavo.base_module.BaseActivity

abstract class BaseEggTip : BaseActivity<DialogEggNoGoldCoinBinding>(), View.OnClickListener {
    /**
     * Read once in onViewInit, so a different key must be assigned before that call.
     */
    var adKey = "9001"

    override fun getLayoutId(): Int {
        return R.layout.dialog_egg_no_gold_coin
    }

    override fun onViewInit() {
        binding.btnOk.setOnClickListener(this)
        binding.btnCancle.setOnClickListener(this)
        OriginalSuperAd.getInstance().initOriginalSuperAd(this, adKey)
    }
}
