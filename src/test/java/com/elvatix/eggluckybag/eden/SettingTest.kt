/*
 * Tests the settings screen opened from the Eden tab: its title and agreements, binding WeChat
 * with success and network failure, the redemption notice, cancelling the account and logging out.
 * bindFromSetting binds the device's account through WeChat and waits for settings to close, and
 * the cancel and log-out tests run it first so they start from a bound account. An account that is
 * still unbound gets an agreement dialog on those rows instead, leading to a WeChat login request.
 * Screens are closed after each test by AppHost.closeAll.
 */
package com.elvatix.eggluckybag.eden

import android.view.View
import android.widget.TextView
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.main.fragment.FragmentEden
import com.elvatix.eggluckybag.setting.LogoutActivity
import com.elvatix.eggluckybag.setting.SettingActivity
import com.elvatix.eggluckybag.splash.SplashActivity
import com.elvatix.eggluckybag.splash.protocol.ProtocolActivity
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings: open, bind WeChat, agreements, redemption notice, cancel account, log out. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @After
    fun tearDown() = AppHost.closeAll()

    /**
     * Taps the settings row on the tab and returns the settings screen that it started.
     */
    private fun openSetting(eden: FragmentEden): SettingActivity {
        eden.binding.llSetting.performClick()
        return AppHost.followKept(SettingActivity::class.java)
    }

    /** Binds WeChat from settings; the settings screen closes once bound. */
    private fun bindFromSetting(eden: FragmentEden): String {
        // WeChat must be installed before the bind row is tapped, or only the not-installed toast
        // appears.
        EdenHost.installWeChat()
        val setting = openSetting(eden)
        setting.binding.llBindWechat.performClick()
        val req = SendAuth.Req(EdenHost.sentToWeChat())
        // The reply echoes the request's state with an OK code; the auth code is built from the
        // account.
        EdenHost.weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "auth-" + EdenHost.account(); state = req.state })
        // On success the settings screen finishes on its own.
        AppHost.waitFor { setting.isFinishing }
        return EdenHost.account()
    }

    @Test
    fun settingsOpenFromTheTabAndShowBothAgreements() {
        val setting = openSetting(EdenHost.openEden(EdenHost.launch()))
        assertEquals("设置", setting.binding.titleBar.tvTitle.text.toString())
        // An unbound account shows an empty bind label.
        assertEquals("", setting.binding.tvBindWechat.text.toString())
        for ((row, title) in listOf(setting.binding.llUser to "用户协议", setting.binding.llPrivacy to "隐私政策")) {
            row.performClick()
            assertEquals(title, AppHost.followKept(ProtocolActivity::class.java).binding.titleBar.tvTitle.text.toString())
        }
    }

    @Test
    fun bindWeChatFromSettingsThenItShowsBound() {
        val eden = EdenHost.openEden(EdenHost.launch())
        val account = bindFromSetting(eden)
        val user = AppHost.server.user(account)
        assertNotNull(user.wxOpenId)
        // The app's stored user_data must also carry the new openId, not only the server.
        assertTrue(MMKVUtils.getString("user_data").contains(user.wxOpenId))
        val again = openSetting(eden)
        assertEquals("已绑定", again.binding.tvBindWechat.text.toString())
        again.binding.llBindWechat.performClick()
        // Once bound, tapping the row sends no new request to WeChat.
        assertNull(EdenHost.sentToWeChat())
    }

    @Test
    fun bindWeChatNetworkErrorIsShownAndSettingsStayOpen() {
        val eden = EdenHost.openEden(EdenHost.launch())
        // The bind endpoint is made to fail before the flow starts, so the WeChat answer comes
        // back fine but the app's bind call fails.
        AppHost.server.failPath("paradise/bind/weChat", null)
        EdenHost.installWeChat()
        val setting = openSetting(eden)
        setting.binding.llBindWechat.performClick()
        val req = SendAuth.Req(EdenHost.sentToWeChat())
        val entry = EdenHost.weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "auth-" + EdenHost.account(); state = req.state })
        // The WeChat entry screen closes even though the bind failed.
        AppHost.waitFor { entry.isFinishing }
        // The toast was shown while waiting, so it is read directly rather than through
        // toastAfter.
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast())
        assertFalse(setting.isFinishing)
        assertNull(AppHost.server.user(EdenHost.account()).wxOpenId)
    }

    @Test
    fun redemptionNoticeComesFromTheConfiguredKey() {
        val eden = EdenHost.openEden(EdenHost.launch())
        // The notice is read from the stored config, so the test waits until that config has been
        // saved.
        AppHost.waitFor { MMKVUtils.getString("config").isNotEmpty() }
        openSetting(eden).binding.llRedemptionInstructions.performClick()
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tx_tx_tip_content)!!.text.toString()
        // The notice must match the configured text exactly.
        assertEquals("兑换须知：金币兑换的商品需完成领取任务后领取，每件商品限兑一次。", text)
    }

    @Test
    fun cancellingTheAccountDeletesItAndStartsOver() {
        val eden = EdenHost.openEden(EdenHost.launch())
        // Cancelling needs a bound account; an unbound one gets the agreement dialog instead.
        val account = bindFromSetting(eden)
        val setting = openSetting(eden)
        setting.binding.llLogout.performClick()
        val logout = AppHost.followKept(LogoutActivity::class.java)
        assertEquals("注销成功", EdenHost.toastAfter(logout.binding.tvLogout))
        assertTrue(logout.isFinishing)
        // The server no longer has the account, and the local account code is emptied.
        assertNull(AppHost.server.user(account))
        assertEquals("", MMKVUtils.getString("account_code"))
        // Hands the logout screen's result back to settings, which then starts the splash screen
        // and finishes.
        AppHost.returnResult(setting, logout)
        AppHost.started(SplashActivity::class.java)
        assertTrue(setting.isFinishing)
    }

    @Test
    fun loggingOutEndsTheSessionAndStartsOver() {
        val eden = EdenHost.openEden(EdenHost.launch())
        val account = bindFromSetting(eden)
        val setting = openSetting(eden)
        // Log-out needs no extra screen: the row itself starts the splash screen and closes
        // settings.
        setting.binding.llSignOut.performClick()
        AppHost.started(SplashActivity::class.java)
        assertTrue(setting.isFinishing)
        // The account stays on the server; only its session ends.
        assertFalse(AppHost.server.user(account).sessionActive)
        assertEquals("", MMKVUtils.getString("account_code"))
    }

    @Test
    fun unboundAccountMustLogInWithWeChatAfterTickingTheAgreement() {
        val eden = EdenHost.openEden(EdenHost.launch())
        EdenHost.installWeChat()
        val setting = openSetting(eden)
        // Both rows behave alike for an unbound account.
        for (row in listOf(setting.binding.llLogout, setting.binding.llSignOut)) {
            row.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing && dialog.findViewById<View>(R.id.rb_check) != null)
            // Confirming without ticking the agreement only toasts, and the dialog stays open.
            assertEquals("请同意协议", EdenHost.toastAfter(dialog.findViewById(R.id.btn_ok)!!))
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(R.id.rb_check)!!.performClick()
            dialog.findViewById<View>(R.id.btn_ok)!!.performClick()
            assertFalse(dialog.isShowing)
            // After the tick and confirm, the dialog closes and a WeChat login request goes out.
            assertEquals("snsapi_userinfo", SendAuth.Req(EdenHost.sentToWeChat()).scope)
        }
        // No WeChat answer ever arrives, so the current session is left active.
        assertTrue(AppHost.server.user(EdenHost.account()).sessionActive)
    }
}
