/*
 * Dialog shown when the balance is below the price. After initGroup it forces the text group and
 * both buttons visible, whatever initGroup decided. OK returns No_Coin, which ExchangeActivity
 * passes on to its own caller.
 */
package com.elvatix.eggluckybag.main.fragment.shop

import android.view.View
import com.elvatix.eggluckybag.R

/**
 * 兑换前的金币不足的弹窗
 */
class ExchangeNoCoinActivity : ExchangeBaseActivity() {

    override fun onViewInitAfterGroup() {
        binding.groupText.visibility = View.VISIBLE
        binding.txTxTipContent.setText(R.string.gold_no_enough_tip)
        binding.btnOk.text = "去抽金币"
        binding.btnCancle.visibility = View.VISIBLE
        binding.btnOk.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        //取消按钮
        if (v == binding.btnCancle) {
            finish()
            return
        }
        //确定按钮
        if (v == binding.btnOk) {
            // Without this result code, ExchangeActivity's launcher callback ignores the close and
            // leaves the exchange dialog open.
            setResult(ShopDetailActivity.No_Coin)
            finish()
        }

    }

    override fun onViewInitDetail() {
    }
}
