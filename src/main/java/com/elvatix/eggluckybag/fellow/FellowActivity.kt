/*
 * Shows an invite screen where the title bar goes back or opens the friends list, a copy button
 * puts the shown invite code on the clipboard, and an invite button shares a text message to a
 * WeChat chat. On init it requests the invite config through the view model. On success it fills
 * in the code, the download link and the background image, and keeps the code and link in fields
 * that the share button reads. Until that response arrives, the shared text has an empty code and
 * link. From the second onResume on, a timer starts, and its completion loads an insert ad.
 */
package com.elvatix.eggluckybag.fellow

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.MyApplication
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityFellowBinding
import com.elvatix.eggluckybag.myFriends.MyFriendsActivity
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.ad.InsertAd
import com.elvatix.eggluckybag.util.timecount.TimeCountUtil
import com.quavavo.base_data.viewmodel.FellowViewModel
import com.quavavo.base_module.BaseVMActivity
import com.quavavo.base_module.net.requestByFlow
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject

class FellowActivity : BaseVMActivity<ActivityFellowBinding, FellowViewModel>() {
    /**
     * Invite code from the config response, read when building the share text; it stays empty
     * until the request succeeds.
     */
    var code:String = ""
    /**
     * Download link appended to the share text, set from the same response as the code.
     */
    var apk:String = ""
    override fun onViewInit() {
        with(binding) {
            titleBar.tvTitle.text = getString(R.string.invite_friends)
            titleBar.tvSubTitle.text = getString(R.string.my_friends)
            titleBar.tvSubTitle.visibility = View.VISIBLE
            titleBar.ivBack.setOnClickListener {
                finish()
            }
            titleBar.tvSubTitle.setOnClickListener {
                startActivity(Intent(this@FellowActivity, MyFriendsActivity::class.java))
            }
            tvCopy.setOnClickListener {
                // Copies whatever the text view shows at click time, which is the response's
                // invite code once loaded.
                copyToClipboard(binding.tvInviteCode.text.toString())
            }

            tvInvite.setOnClickListener {
                val api = MyApplication.wxApi
                // Without the WeChat app installed nothing is sent; a toast is shown and the click
                // handler returns early.
                if (!api.isWXAppInstalled) {
                    ToastUtil.showToast("未安装微信")
                    return@setOnClickListener
                }
                val textObject = WXTextObject()
                textObject.text = "下载蛋蛋福袋，输入我的邀请码${code}，免费拿皮肤，" + apk
                val msg = WXMediaMessage()
                msg.mediaObject = textObject
                msg.description = "下载蛋蛋福袋，输入我的邀请码${code}，免费拿皮肤，" + apk
                val req = SendMessageToWX.Req()
                req.transaction = "text"
                req.message = msg
                // WXSceneSession makes the SDK share the text into a single chat session.
                req.scene = SendMessageToWX.Req.WXSceneSession
                api.sendReq(req)
            }
        }
        requestByFlow({
            viewModel.inviteConfig()
        }) {
            setOnSuccess { response, _ ->
                binding.tvInviteCode.text = response!!.inviteCode
                apk = response.apkUrl!!
                code = response.inviteCode!!
                Glide.with(this@FellowActivity).load(response.backgroundUrl).into(binding.ivBg)

            }
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        ToastUtil.showToast("邀请码已复制到剪贴板")
    }

    private var flagState = false
    override fun onResume() {
        super.onResume()

        // The first resume, right after creation, only sets the flag, so the timer starts only
        // when the user comes back to this screen, such as returning from WeChat or from the
        // friends list.
        if (flagState) {
            startCount()
        } else {
            flagState = true
        }
    }

    private var mTimeCountUtil: TimeCountUtil? = null
    private fun loadInsertAd() {
        InsertAd.getInstance().init(this@FellowActivity, "0405")
    }

    private fun startCount() {
        // The timer is created and added as a lifecycle observer once; later resumes reuse the
        // same instance and only call start again.
        if (mTimeCountUtil == null) {
            mTimeCountUtil = TimeCountUtil()
            lifecycle.addObserver(mTimeCountUtil!!)
        }
        mTimeCountUtil?.start(object : TimeCountUtil.TimeCountListener {
            override fun countComplete() {
                loadInsertAd()
            }
        })
    }
}
