/*
 * Shows a fixed rules text in the base exchange layout, using only the btnKonw button; the cancel
 * and OK buttons are hidden, and tapping btnKonw closes the screen.
 */
package com.elvatix.eggluckybag.main.fragment.shop

import android.view.View

class ExchangeTipActivity : ExchangeBaseActivity() {
    override fun onViewInitDetail() {
        binding.groupText.visibility=View.VISIBLE
        binding.btnKonw.visibility=View.VISIBLE
    }

    override fun onViewInitAfterGroup() {
        binding.btnCancle.visibility=View.GONE
        binding.btnOk.visibility=View.GONE
        binding.txDialogTitle.text="兑换规则"
        binding.txTxTipContent.text = "奖励将通过游戏CDK兑奖码或者游戏点券充值的方式进行;我们将赠予对应商品、皮肤等额的现金用于游戏内购买商品、皮肤;解释权归属该app官方所有，与游戏版权方无关。"
    }

    override fun onClick(v: View?) {
        if (v==binding.btnKonw){
            finish()
        }
    }
}
