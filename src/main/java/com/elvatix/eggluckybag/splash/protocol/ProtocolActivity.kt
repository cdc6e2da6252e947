/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the TITLE string
 * extra in the launching intent. onViewInit puts that title in the title bar, compares it with two
 * fixed titles, records a config key and loads the matching page through initWeb. The back icon
 * finishes the activity.
 */
package com.elvatix.eggluckybag.splash.protocol

import android.webkit.WebSettings
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityProtocolBinding
import com.quavavo.base_module.BaseActivity

class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_protocol
    }

    private var configKey:String?=null
    override fun onViewInit() {
        val title=intent.getStringExtra(TITLE)
        binding.titleBar.tvTitle.text=title
        // Only an exact match on one of these two titles loads a page; any other or missing title
        // leaves configKey null and the web view blank.
        if (title=="用户协议"){
            configKey=USER_URL_CONFIG_KEY
            getUserUrl()
        }else if ( title=="隐私政策"){
            configKey= PRIVACY_URL_CONFIG_KEY
            getPrivacyUrl()
        }
        binding.titleBar.ivBack.setOnClickListener { finish() }
    }

    private fun getPrivacyUrl(){
        initWeb("http://www.app-site.example/yszc.html")
    }
    private fun getUserUrl(){
     initWeb("http://www.app-site.example/yhxy.html")
    }

    private fun initWeb(url:String) {
        val webSettings = binding.webview.settings
        //让WebView能够执行javaScript
        webSettings.javaScriptEnabled = true
        webSettings.mixedContentMode =
            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.webview.loadUrl(url)
    }
    companion object{
        /**
         * Intent extra key whose string value is both the shown title and the page selector.
         */
        const val TITLE="TITLE"
        const val USER_URL_CONFIG_KEY="sys.app.config.userAgreement"
        const  val PRIVACY_URL_CONFIG_KEY="sys.app.config.privacyPolicy"

    }
}
