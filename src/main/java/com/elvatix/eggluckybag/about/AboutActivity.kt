/*
 * Shows the About screen. The back arrow closes it, and the title comes from a string resource.
 * Each of the two rows opens ProtocolActivity with a "TITLE" extra naming either the user
 * agreement or the privacy policy.
 */
package com.elvatix.eggluckybag.about

import android.content.Intent

import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityAboutBinding
import com.elvatix.eggluckybag.splash.protocol.ProtocolActivity
import com.quavavo.base_data.viewmodel.AboutViewModel
import com.quavavo.base_module.BaseVMActivity

class AboutActivity : BaseVMActivity<ActivityAboutBinding, AboutViewModel>() {

    override fun onViewInit() {
        binding.titleBar.apply {
            ivBack.setOnClickListener {
                finish()
            }
            tvTitle.text = getString(R.string.eden_about)
        }
        binding.llUser.setOnClickListener {
            val intent = Intent(this, ProtocolActivity::class.java)
            // The extra's text is the only thing that tells the two launches apart, so it must
            // match what ProtocolActivity expects under "TITLE".
            intent.putExtra("TITLE", "用户协议")
            startActivity(intent)
        }
        binding.llPrivacy.setOnClickListener {
            val intent = Intent(this, ProtocolActivity::class.java)
            intent.putExtra("TITLE", "隐私政策")
            startActivity(intent)
        }
    }
}
