/*
 * Tells the user they lack enough fu coins by reusing the BaseEggTip dialog with its txNoFu line
 * shown. OK sets result NO_FU_COIN_FROM for the caller and closes, while cancel only finishes.
 */
package com.elvatix.eggluckybag.main.fragment.egg

import android.view.View
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.main.fragment.FragmentEgg

class EggNoFuActivity : BaseEggTip() {

    override fun onViewInit() {
        super.onViewInit()
        binding.txNoFu.visibility = View.VISIBLE;
        binding.txNoFu.text = resources.getString(R.string.fu_no_enougth_tip);
    }

    override fun onClick(v: View?) {
        if (v == binding.btnOk) {
            setResult(FragmentEgg.NO_FU_COIN_FROM)
            finish()
        } else if (v == binding.btnCancle) {
            finish()
        }
    }
}
