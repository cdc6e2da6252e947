package com.elvatix.eggluckybag.eden

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.main.fragment.FragmentEden
import com.elvatix.eggluckybag.wxapi.WXEntryActivity
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Host helpers of the Eden tests (beside AppHost): the main screen's controller, so a test can move
 * it back to the front; WeChat's part (the installed package, the request it receives, the answer it
 * sends).
 */
internal object EdenHost {
    lateinit var mainController: ActivityController<MainActivity>

    /** As AppHost.launchToMain, keeping the main screen's controller. */
    fun launch(): MainActivity = AppHost.keep(AppHost.launch()).also { mainController = it }.get()

    /** Taps the Eden tab and waits for it to show the user. */
    fun openEden(main: MainActivity): FragmentEden {
        main.binding.tabLayout.getTabAt(3)!!.view.performClick()
        var f: FragmentEden? = null
        AppHost.waitFor {
            f = main.supportFragmentManager.fragments.filterIsInstance<FragmentEden>().firstOrNull()
            f?.isResumed == true && f!!.binding.tvGoldNum.text.isNotEmpty()
        }
        return f!!
    }

    /** Clicks [view] and waits for the next toast; returns its text. */
    fun toastAfter(view: View): String {
        val n = ShadowToast.shownToastCount()
        view.performClick()
        AppHost.waitFor { ShadowToast.shownToastCount() > n }
        return lastToast()
    }

    fun lastToast(): String =
        (ShadowToast.getLatestToast().view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()

    /** WeChat installed: its package, signed with WeChat's public certificate (the SDK checks it). */
    fun installWeChat() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = WECHAT
            applicationInfo = ApplicationInfo().apply { packageName = WECHAT }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(WECHAT_CERT))
        })
    }

    /** The request the WeChat SDK sent to WeChat (its screen's intent extras), or null if none. */
    fun sentToWeChat(): Bundle? {
        while (true) {
            val i = AppHost.nextIntent() ?: return null
            if (i.component?.packageName == WECHAT) return i.extras
        }
    }

    /** WeChat answers the app with [resp], as the SDK's handleIntent reads it; returns the app's screen. */
    fun weChatAnswers(resp: BaseResp): WXEntryActivity {
        val app = RuntimeEnvironment.getApplication()
        val weChat = object : ContextWrapper(app) { override fun getPackageName() = WECHAT }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            launchMode = 0
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        return AppHost.followKept(WXEntryActivity::class.java)
    }

    fun account(): String = MMKVUtils.getString("account_code")

    const val WECHAT = "com.tencent.mm"
    private const val WECHAT_CERT =
        "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
}
