/*
 * Shows the privacy agreement as static text. The back arrow closes the screen, and both the title
 * and the body come from string resources.
 */
package com.elvatix.eggluckybag.about

import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityAgreementBinding
import com.quavavo.base_data.viewmodel.AgreementViewModel
import com.quavavo.base_module.BaseVMActivity

class PrivacyAgreementActivity : BaseVMActivity<ActivityAgreementBinding, AgreementViewModel>() {
    override fun onViewInit() {
        binding.titleBar.apply {
            ivBack.setOnClickListener {
                finish()
            }
            tvTitle.text = getString(R.string.privacy_agreement)
        }
        binding.tvAgreement.text = getString(R.string.privacy_agreement_content)
    }
}
