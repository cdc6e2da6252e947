/*
 * Tests the Eden tab's own controls: the header with name and balances, the row that jumps to the
 * blind-box tab, daily sign-in with its videos, and binding WeChat, including its denial,
 * cancellation and absence. Sign-in runs through dialogs, which dialogButton finds by polling the
 * latest dialog for a visible button with the given text. One test fixes the server clock, so
 * tearDown sets it back before closing the screens. The last test wraps its steps in
 * AppHost.uncaughtDuring and expects no uncaught throwable while the server fails every ad log.
 */
package com.elvatix.eggluckybag.eden

import android.view.View
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.fellow.FellowActivity
import com.elvatix.eggluckybag.setting.SettingActivity
import com.elvatix.eggluckybag.util.TimeUtils
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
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

/** The Eden (profile) tab: profile, bind WeChat, daily sign-in, blind-box tab. */
@RunWith(RobolectricTestRunner::class)
class EdenTabTest {
    @After
    fun tearDown() {
        // The sign-in test fixes the server clock; this restores the system clock so later tests
        // see the real date.
        AppHost.server.setClock(Clock.systemDefaultZone())
        AppHost.closeAll()
    }

    @Test
    fun tabShowsTheUsersNameAndBalances() {
        // The header shows the visitor prefix with the server's nickname, both balances, and the
        // bind-WeChat label while the account is unbound.
        val eden = EdenHost.openEden(EdenHost.launch())
        val user = AppHost.server.user(EdenHost.account())
        assertEquals("游客: ${user.nickName}", eden.binding.tvVisitorName.text.toString())
        assertEquals(user.goldCoins.toString(), eden.binding.tvGoldNum.text.toString())
        assertEquals(user.fuCoins.toString(), eden.binding.tvBlessNum.text.toString())
        assertEquals("绑定微信", eden.binding.tvAvatarFunc.text.toString())
    }

    @Test
    fun goldBoxRowGoesToTheBlindBoxTab() {
        val main = EdenHost.launch()
        EdenHost.openEden(main).binding.llGoldBox.performClick()
        // The gold box row switches the main pager to page 2 rather than opening a new screen.
        AppHost.waitFor { main.binding.viewPager.currentItem == 2 }
    }

    @Test
    fun signInAfterAVideoThenDoubleItWithAnother() {
        // The clock is fixed to 04:00 UTC on that day, so the server records a known sign-in date.
        val day = LocalDate.of(2025, 3, 10)
        AppHost.server.setClock(Clock.fixed(Instant.parse("2025-03-10T04:00:00Z"), ZoneOffset.UTC))
        val main = EdenHost.launch()
        val eden = EdenHost.openEden(main)
        val user = AppHost.server.user(EdenHost.account())
        val gold = user.goldCoins
        eden.binding.llSign.performClick()
        // Sign-in needs the dialog's claim button and then a video before anything is credited.
        dialogButton("签到领取").performClick()
        AppHost.playAd(main)
        // Tapping this button starts a second video for the doubled reward.
        dialogButton("做任务").performClick() // the day's reward offers a "super double"
        // The sign-in is already stored after the first video, before the double is watched.
        assertEquals(1, user.signDays)
        assertEquals(day, user.lastSignDate)
        AppHost.playAd(main)
        val done = dialogButton("知道了")
        // The final dialog lists 10, while the balance has grown by 20 in all over both steps.
        assertTrue(AppHost.texts(done.rootView).containsAll(listOf("恭喜！获得物品", "10")))
        assertEquals(gold + 20, user.goldCoins)
        AppHost.waitFor { eden.binding.tvGoldNum.text.toString() == (gold + 20).toString() }
        // The sign row is hidden as INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, eden.binding.llSign.visibility)
        // The app stores its own notion of today through TimeUtils, not the server's fixed date.
        assertEquals(TimeUtils.getToday(), MMKVUtils.getString("sign_in_time"))
    }

    @Test
    fun bindWeChatFromTheTab() {
        val main = EdenHost.launch()
        EdenHost.installWeChat()
        val eden = EdenHost.openEden(main)
        eden.binding.tvAvatarFunc.performClick()
        val req = SendAuth.Req(EdenHost.sentToWeChat())
        // A bind asks WeChat for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", req.scope)
        // The answer echoes the request's state and carries an OK code, as WeChat's reply would.
        val wx = EdenHost.weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "auth-tab"; state = req.state })
        AppHost.waitFor { wx.isFinishing }
        val user = AppHost.server.user(EdenHost.account())
        assertNotNull(user.wxOpenId)
        // The tab refreshes only on resume, so the main screen is paused and resumed as if
        // WeChat's screens had closed.
        EdenHost.mainController.pause().resume() // WeChat's screens closed: the tab shows again
        AppHost.waitFor { eden.binding.tvAvatarFunc.visibility == View.GONE }
        assertEquals("游客: ${user.nickName}", eden.binding.tvVisitorName.text.toString())
        eden.binding.llSetting.performClick() // settings, opened later, show it bound and stay open
        val setting = AppHost.followKept(SettingActivity::class.java)
        assertEquals("已绑定", setting.binding.tvBindWechat.text.toString())
        // Unlike a bind started from settings, which closes settings, settings opened after the
        // bind stay open.
        assertFalse(setting.isFinishing)
    }

    @Test
    fun deniedOrCancelledWeChatLoginClosesItsScreen() {
        val main = EdenHost.launch()
        EdenHost.installWeChat()
        val eden = EdenHost.openEden(main)
        // Denied and cancelled are each tried in turn, each with its own toast.
        for ((err, text) in listOf(BaseResp.ErrCode.ERR_AUTH_DENIED to "被拒绝", BaseResp.ErrCode.ERR_USER_CANCEL to "取消退出")) {
            eden.binding.tvAvatarFunc.performClick()
            assertNotNull(EdenHost.sentToWeChat())
            // The reply carries only the error code, with no code or state.
            val wx = EdenHost.weChatAnswers(SendAuth.Resp().apply { errCode = err })
            assertEquals(text, EdenHost.lastToast())
            assertTrue(wx.isFinishing)
        }
        // Neither answer may bind the account.
        assertNull(AppHost.server.user(EdenHost.account()).wxOpenId)
    }

    @Test
    fun withoutWeChatEachShareOrBindSaysNotInstalled() {
        val eden = EdenHost.openEden(EdenHost.launch())
        assertEquals("未安装微信", EdenHost.toastAfter(eden.binding.tvAvatarFunc))
        eden.binding.llFellow.performClick()
        val fellow = AppHost.followKept(FellowActivity::class.java)
        assertEquals("未安装微信", EdenHost.toastAfter(fellow.binding.tvInvite))
        eden.binding.llSetting.performClick()
        val setting = AppHost.followKept(SettingActivity::class.java)
        assertEquals("未安装微信", EdenHost.toastAfter(setting.binding.llBindWechat))
        // sentToWeChat drains the pending intents, so null means none of them went to WeChat.
        assertNull(EdenHost.sentToWeChat())
    }

    /**
     * Polls until the latest dialog is showing and one of its btn_ok or btn_sign buttons is
     * visible with exactly this text; before any dialog exists, both lookups give null and the
     * poll goes on.
     */
    private fun dialogButton(text: String): View {
        var button: View? = null
        AppHost.waitFor {
            val d = ShadowDialog.getLatestDialog()
            button = listOf(R.id.btn_ok, R.id.btn_sign).map { d?.findViewById<android.widget.TextView>(it) }
                .firstOrNull { it != null && d!!.isShowing && it.visibility == View.VISIBLE && it.text == text }
            button != null
        }
        return button!!
    }

    /** Daily sign-in while the server drops every ad log: the video still signs in, and the app runs on. */
    @Test
    fun signInAfterAVideoWhoseAdLogsTheServerDrops() {
        // uncaughtDuring returns the throwables left uncaught while the block ran.
        val crashes = AppHost.uncaughtDuring {
            // Every ad log request fails, with no message given, unlike the refused-open test in
            // EggBoxTest, which passes one.
            AppHost.server.failPath("api/advert_log", null)
            val main = EdenHost.launch()
            EdenHost.openEden(main).binding.llSign.performClick()
            dialogButton("签到领取").performClick()
            AppHost.playAd(main)
            // The sign-in still reaches the server despite the failing logs.
            AppHost.waitFor { AppHost.server.user(EdenHost.account()).signDays == 1 }
            // A real sleep lets the background log requests end; the waitFor pass that follows
            // gives their callbacks a turn before crashes are checked.
            Thread.sleep(2000) // the ad logs' requests end meanwhile
            AppHost.waitFor { true }
        }
        assertEquals(listOf<Throwable>(), crashes)
    }
}
