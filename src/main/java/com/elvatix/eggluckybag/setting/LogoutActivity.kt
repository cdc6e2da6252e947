/*
 * Lets the user delete their account. The back arrow closes the screen, and tapping the logout
 * text sends viewModel.destroyAccount() through requestByFlow, which passes the outcome to either
 * the success callback or the failure callback.
 */
package com.elvatix.eggluckybag.setting

import android.app.Activity
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityLogoutBinding
import com.elvatix.eggluckybag.util.ToastUtil
import com.quavavo.base_data.viewmodel.LogoutViewModel
import com.quavavo.base_module.BaseVMActivity
import com.quavavo.base_module.net.requestByFlow
import com.quavavo.base_module.util.mmkv.MMKVUtils

class LogoutActivity : BaseVMActivity<ActivityLogoutBinding, LogoutViewModel>() {

    override fun onViewInit() {
        binding.titleBar.tvTitle.text = getString(R.string.setting_logout)
        binding.titleBar.ivBack.setOnClickListener { finish() }

        binding.tvLogout.setOnClickListener {
            requestByFlow({
                viewModel.destroyAccount()
            }) {
                // On success this wipes local MMKV storage through MMKVUtils.clear(), then
                // finishes with RESULT_OK so the calling screen can react to the deletion.
                onSuccess = { _, _ ->
                    ToastUtil.showToast("注销成功")
                    MMKVUtils.clear()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                onFail = { _, msg ->
                    ToastUtil.showToast(msg)
                }
            }
        }
    }

}
