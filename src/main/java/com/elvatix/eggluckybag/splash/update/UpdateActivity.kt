/*
 * Shows the update dialog layout as a full activity, and both buttons share one onClick that tells
 * them apart by comparing view references.
 */
package com.elvatix.eggluckybag.splash.update

import android.view.View
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.DialogUpdateBinding
import com.quavavo.base_module.BaseActivity

class UpdateActivity : BaseActivity<DialogUpdateBinding>(),View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.dialog_update
    }

    override fun onViewInit() {
        binding.btnCancle.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            // Cancel just finishes the activity; the OK branch has no body.
            binding.btnCancle -> {
                finish()
            }
            binding.btnOk -> {

            }
        }
    }
}
