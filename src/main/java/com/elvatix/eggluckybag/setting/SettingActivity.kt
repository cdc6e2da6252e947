/*
 * Drives the settings screen: it reads the cached user record to learn whether a WeChat open id is
 * present, then wires each row to open an agreement page, start WeChat authorisation, launch
 * LogoutActivity, show a fetched notice or sign out. The isBindWeChat flag set from that record
 * gates these actions: binding is offered only while it is false, and both the logout and sign-out
 * rows first push unbound users through an agreement dialog that ends in wxLogin. Leaving the
 * screen happens through the back button, a successful LogoutActivity result, a successful
 * sign-out, or the "close" and "logout" bus events.
 */
package com.elvatix.eggluckybag.setting

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.elvatix.eggluckybag.MyApplication
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivitySettingBinding
import com.elvatix.eggluckybag.databinding.DialogBaseBinding
import com.elvatix.eggluckybag.databinding.DialogLoginBinding
import com.elvatix.eggluckybag.splash.SplashActivity
import com.elvatix.eggluckybag.splash.protocol.ProtocolActivity
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.TypeToken
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.quavavo.base_data.data.Config
import com.quavavo.base_data.data.LoginResponse
import com.quavavo.base_data.viewmodel.SettingViewModel
import com.quavavo.base_module.BaseDialog
import com.quavavo.base_module.BaseVMActivity
import com.quavavo.base_module.net.requestByFlow
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.LiveDataSingleLiveEventBus
import com.quavavo.base_module.util.RoundViewUtils
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth

class SettingActivity : BaseVMActivity<ActivitySettingBinding, SettingViewModel>() {

    /**
     * Set once in onViewInit from the stored user record and not changed afterwards in this class,
     * so a binding made while the screen is open does not update it.
     */
    private var isBindWeChat = false
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires; only a RESULT_OK return restarts the app at
     * SplashActivity and closes this screen.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
            }
        }

    override fun onViewInit() {
        // Any "close" event finishes this screen, whatever Boolean value it carries.
        LiveDataSingleLiveEventBus.with("close", Boolean::class.java)
            .observe(this, Observer {
                finish()
            })

        binding.run {
            titleBar.tvTitle .text = getString(R.string.eden_setting)
            titleBar.ivBack.setOnClickListener {
                finish()
            }

            val userBeanAdapter =  MoshiUtils.moshiBuild.adapter<LoginResponse>(object :
                TypeToken<LoginResponse>() {}.type)
            val json = MMKVUtils.getString("user_data")
            val userBean = userBeanAdapter.fromJson(json)
            if (userBean != null) {
                // A user counts as bound when wxOpenId is non-null; with no stored user record the
                // flag stays false and the label keeps its layout text.
                isBindWeChat = userBean.wxOpenId != null
                if (userBean.wxOpenId != null) {
                    tvBindWechat.text = "已绑定"
                }
            }

            llBindWechat.setOnClickListener {
                // Bound users get no response here, and unbound users need the WeChat app
                // installed before an auth request is sent.
                if (isBindWeChat) return@setOnClickListener

                if (!MyApplication.wxApi.isWXAppInstalled) {
                    ToastUtil.showToast("未安装微信")
                    return@setOnClickListener
                }

                wxLogin()
            }

            llUser.setOnClickListener {
                val intent = Intent(this@SettingActivity, ProtocolActivity::class.java)
                intent.putExtra("TITLE", "用户协议")
                startActivity(intent)
            }

            llPrivacy.setOnClickListener {
                val intent = Intent(this@SettingActivity, ProtocolActivity::class.java)
                intent.putExtra("TITLE", "隐私政策")
                startActivity(intent)
            }

            llLogout.setOnClickListener {
                // Without a bound WeChat account the agreement dialog is shown instead, so the
                // user must authorise through WeChat before reaching LogoutActivity.
                if (!isBindWeChat) {
                    showDialogProtocol()
                    return@setOnClickListener
                }

                val intent = Intent(this@SettingActivity, LogoutActivity::class.java)
                launcher.launch(intent)
            }

            llRedemptionInstructions.setOnClickListener {
                // The cached "config" JSON supplies the key passed to getConfigData; if it parses
                // to null the tap does nothing.
                val configAdapter = MoshiUtils.moshiBuild.adapter<Config>(object :
                    TypeToken<Config>() {}.type)
                val config = MMKVUtils.getString("config")
                val configData = configAdapter.fromJson(config)
                if (configData != null) {
                    requestByFlow({
                        viewModel.getConfigData(configData.兑换须知.toString())
                    }) {
                        // On success a one-button dialog shows sysAppConfigExchangeNotice, hiding
                        // the OK and cancel buttons so only btnSign remains to dismiss it.
                        setOnSuccess { data, s ->
                            object : BaseDialog<DialogBaseBinding>(
                                this@SettingActivity,
                                R.layout.dialog_base
                            ) {
                                override fun initView() {
                                    bindingDialog.groupText.visibility = View.VISIBLE
                                    bindingDialog.btnSign.visibility = View.VISIBLE
                                    bindingDialog.txTxTipContent.text = data?.sysAppConfigExchangeNotice
                                    bindingDialog.btnSign.text = "知道了"
                                    bindingDialog.btnOk.visibility = View.GONE
                                    bindingDialog.btnCancle.visibility = View.GONE
                                    bindingDialog.btnSign.setOnClickListener { view: View ->
                                        dismiss()
                                    }
                                    OriginalSuperAd.getInstance().initOriginalSuperAd(
                                        this@SettingActivity,
                                        "9008"
                                    )
                                }
                            }.show()
                        }
                    }
                }
            }

            llSignOut.setOnClickListener {
                // Same gate as the logout row: unbound users are sent to the agreement dialog
                // first.
                if (!isBindWeChat) {
                    showDialogProtocol()
                    return@setOnClickListener
                }

                requestByFlow({viewModel.signOut()}) {
                    setOnSuccess { data, s ->
                        MMKVUtils.clear()
                        startActivity(Intent(this@SettingActivity, SplashActivity::class.java))
                        finish()
                    }
                }
            }

            // A "logout" event from the app-wide bus also finishes this screen.
            LiveDataBus.with("logout", Boolean::class.java).observe(this@SettingActivity) {
                finish()
            }
        }
    }

    /**
     * Shows a rounded dialog that cannot be dismissed by touching outside; OK starts WeChat
     * authorisation only when the agreement checkbox is ticked, and cancel simply closes it.
     */
    private fun showDialogProtocol() {
        object : BaseDialog<DialogLoginBinding>(this, R.layout.dialog_login) {
            override fun initView() {
                RoundViewUtils(resources.getDimensionPixelOffset(R.dimen.dp_10))
                    .setRound(bindingDialog.dialogBg)

                this.setCanceledOnTouchOutside(false)

                // One listener serves both buttons, choosing its action by comparing the clicked
                // view with btnCancle and btnOk.
                val listener: View.OnClickListener =
                    View.OnClickListener { v ->
                        if (v == bindingDialog.btnCancle) {
                            dismiss()
                        } else if (v == bindingDialog.btnOk) {
                            if (!bindingDialog.rbCheck.isChecked) {
                                ToastUtil.showToast("请同意协议")
                                return@OnClickListener
                            }

                            dismiss()
                            wxLogin()
                        }
                    }
                bindingDialog.btnCancle.setOnClickListener(listener)
                bindingDialog.btnOk.setOnClickListener(listener)

                initTextView()
            }

            /**
             * Builds the agreement text with two clickable, blue title spans that each open
             * ProtocolActivity with the matching TITLE extra.
             */
            private fun initTextView() {
                val text = "《用户协议》和《隐私政策》"
                val spannableString = SpannableString(text)

                val startIndexUserAgreement = text.indexOf("《用户协议》")
                val startIndexPrivacyPolicy = text.indexOf("《隐私政策》")

                val userAgreementClickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(this@SettingActivity, ProtocolActivity::class.java).also {
                            it.putExtra("TITLE", "用户协议")
                        }
                        startActivity(intent)
                    }
                }

                // Each bracketed title is six characters, so the span runs from its start index
                // plus six; in this 13-character text the first title covers 0 to 6 and the
                // second, after the one-character joiner, covers 7 to 13.
                spannableString.setSpan(userAgreementClickSpan, startIndexUserAgreement, startIndexUserAgreement + 6, 0)
                spannableString.setSpan(ForegroundColorSpan(Color.BLUE), startIndexUserAgreement, startIndexUserAgreement + 6, 0)

                val privacyPolicyClickSpan =  object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(this@SettingActivity, ProtocolActivity::class.java).also {
                            it.putExtra("TITLE", "隐私政策")
                        }
                        startActivity(intent)
                    }
                }

                spannableString.setSpan(privacyPolicyClickSpan, startIndexPrivacyPolicy, startIndexPrivacyPolicy + 6, 0)
                spannableString.setSpan(ForegroundColorSpan(Color.BLUE), startIndexPrivacyPolicy, startIndexPrivacyPolicy + 6, 0)

                bindingDialog.txContent.text = spannableString
                // LinkMovementMethod is needed for taps on the ClickableSpans to reach their
                // onClick handlers; without it the text would only appear coloured.
                bindingDialog.txContent.movementMethod = LinkMovementMethod.getInstance()
            }
        }.show()
    }

    /**
     * Builds a SendAuth request with the snsapi_userinfo scope and hands it to the app-wide WeChat
     * API; the authorisation reply is not handled in this class.
     */
    fun wxLogin() {
        val sp = SendAuth.Req()

        //发送授权登录信息
        sp.scope = "snsapi_userinfo"
        sp.state = "wechat_sdk_demo_test"
        MyApplication.wxApi.sendReq(sp)
    }
}
