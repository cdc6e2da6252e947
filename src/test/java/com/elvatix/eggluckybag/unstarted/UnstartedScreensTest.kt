/*
 * Starts screens by explicit Intent through AppHost and checks their texts, their buttons and what
 * they change in the local server's per-user state. Tests that reach the server first call
 * AppHost.launchToMain, which stores an account_code in MMKV. adActions and server.user look up
 * this user's records by that code. Server-side results are read from AppHost.server directly
 * rather than through the app, so each check sees what the screen actually sent.
 */
package com.elvatix.eggluckybag.unstarted

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.about.PrivacyAgreementActivity
import com.elvatix.eggluckybag.about.UserAgreementActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggBlindBoxActviity
import com.elvatix.eggluckybag.main.fragment.egg.EggMyPrizeActivity
import com.elvatix.eggluckybag.main.fragment.shop.ReceiveShopGoodActivity
import com.elvatix.eggluckybag.splash.SplashAdActivity
import com.elvatix.eggluckybag.splash.update.UpdateActivity
import com.elvatix.eggluckybag.test.SimpleDialogTest
import com.google.gson.JsonParser
import com.quavavo.base_data.data.ExchangeData
import com.quavavo.base_data.data.egg.CompoundData
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.BaseVMActivity
import com.quavavo.base_module.util.mmkv.MMKVUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The screens nothing in the app starts, each started by its Intent. */
@RunWith(RobolectricTestRunner::class)
class UnstartedScreensTest {
    /**
     * Re-read on each access so it always gives the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Actions the server logged for this user's ads under [adKey]. */
    private fun adActions(adKey: String): List<Int> = AppHost.server.adLogs().map { JsonParser.parseString(it).asJsonObject }
        .filter { it["adKey"].asString == adKey && it["accountCode"].asString == MMKVUtils.getString("account_code") }
        .map { it["action"].asInt }

    @Test
    fun adScreenShowsItsBannerRewardVideoAndInterstitial() {
        AppHost.launchToMain()
        val screen = AppHost.start(Intent(app, SplashAdActivity::class.java))
        // Ads load asynchronously, so the test waits until the logs for this key include all three
        // actions. containsAll ignores their order and any extra entries.
        AppHost.waitFor { adActions("0306").containsAll(listOf(0, 3, 5)) }
        assertEquals(listOf("Ad"), AppHost.texts(screen.findViewById<android.view.View>(R.id.ad)!!))
        // The grant result is delivered by calling the callback directly, which starts the
        // screen's second ad under a different key.
        screen.onRequestPermissionsResult(SplashAdActivity.READ_PHONE_STATE_CODE,
            arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppHost.waitFor { adActions("6522726734571442").containsAll(listOf(0, 5)) }
    }

    @Test
    fun agreementScreensShowTheirTexts() {
        // Both agreement screens share one shape, a title followed by its content, so one loop
        // checks both.
        for ((type, title, content) in listOf(
            Triple(PrivacyAgreementActivity::class.java, R.string.privacy_agreement, R.string.privacy_agreement_content),
            Triple(UserAgreementActivity::class.java, R.string.user_agreement, R.string.user_agreement_content))) {
            val screen = AppHost.start(Intent(app, type)) as BaseVMActivity<*, *>
            // The full list is compared, so any extra or reordered text in the layout fails the
            // check.
            assertEquals(listOf(app.getString(title), app.getString(content)), AppHost.texts(screen.binding.root))
            screen.findViewById<android.view.View>(R.id.iv_back)!!.performClick()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun updateScreenOffersTheUpdateAndSkipCloses() {
        val screen = AppHost.start(Intent(app, UpdateActivity::class.java)) as UpdateActivity
        assertEquals(listOf("发现新版本", "新版本已发布，是否立即更新？", "跳过", "立即更新"), AppHost.texts(screen.binding.root))
        // The confirm button leaves the screen open, while the skip button below finishes it.
        screen.binding.btnOk.performClick()
        assertFalse(screen.isFinishing)
        screen.binding.btnCancle.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun blindBoxScreenOpensAnotherBoxAtTheServer() {
        AppHost.launchToMain()
        // A server-side handle on this user, used later to read the blind-box count without going
        // through the app.
        val user = AppHost.server.user(MMKVUtils.getString("account_code"))
        val screen = AppHost.start(Intent(app, EggBlindBoxActviity::class.java)) as EggBlindBoxActviity
        // A new user has no boxes yet, so the first click is answered with a toast instead of
        // opening one.
        assertEquals(listOf("知道了", "再抽一次"), listOf(screen.binding.btnCancle.text, screen.binding.btnOk.text))
        screen.binding.btnOk.performClick()
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "暂无盲盒，快去砸金蛋吧" }

        AppHost.server.setSeed(4) // nine smashes that win boxes
        // The boxes are earned by calling the service directly, not through the smashing UI.
        runBlocking { UserRepository.headerAccountCodeService.smashNine(CompoundData(1)) }
        // The count is saved so the next click can be shown to use up exactly one box.
        val boxes = user.blindBoxes
        assertTrue(boxes > 0)
        val toasts = ShadowToast.shownToastCount()
        screen.binding.btnOk.performClick()
        AppHost.waitFor { user.blindBoxes == boxes - 1 }
        // Opening a box leads to EggMyPrizeActivity.
        AppHost.started(EggMyPrizeActivity::class.java)
        // After idling, the toast count must be unchanged, so a successful opening shows no toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun receiveScreenChecksItsFieldThenClaimsTheGood() {
        AppHost.launchToMain()
        val user = AppHost.server.user(MMKVUtils.getString("account_code"))
        // The good is exchanged first, so the server holds an order for id 103 with status "1"
        // that the screen can claim.
        assertEquals(200, runBlocking { UserRepository.headerAccountCodeService.exchange(ExchangeData(103)) }.code)
        val screen = AppHost.start(Intent(app, ReceiveShopGoodActivity::class.java)
            .putExtra("GoodDetailResponse", GoodDetailResponse(id = 103, exchangeStatus = "1"))) as ReceiveShopGoodActivity
        // An empty field is rejected on the device: a prompt toast appears and the server status
        // stays "1".
        screen.binding.btnOk.performClick()
        assertEquals("请输入QQ号或电话号码", ShadowToast.getTextOfLatestToast())
        assertEquals("1", user.exchangeStatus(103))

        // Once a contact is entered, the claim reaches the server. The order records the contact
        // and the status moves to "2".
        screen.binding.edInput.setText("10001")
        screen.binding.btnOk.performClick()
        AppHost.waitFor { screen.isFinishing }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertEquals("2", user.exchangeStatus(103))
        assertEquals("10001", user.order(103).contactWay)
        // The caller receives result code 21 and the good with its updated status, so it can
        // refresh without asking the server again.
        assertEquals(21, shadowOf(screen).resultCode)
        assertEquals("2", shadowOf(screen).resultIntent.getParcelableExtra<GoodDetailResponse>("GoodDetailResponse")!!.exchangeStatus)
    }

    @Test
    fun simpleDialogShowsAndCancelCloses() {
        // The dialog needs a live activity as its host window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = SimpleDialogTest(activity).dialog
        dialog.show()
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertEquals(listOf("取消", "确定"), AppHost.texts(dialog.bindingDialog.root))
        // Confirm leaves the dialog showing, and only cancel dismisses it.
        dialog.bindingDialog.btnOk.performClick()
        assertTrue(dialog.isShowing)
        dialog.bindingDialog.btnCancle.performClick()
        assertFalse(dialog.isShowing)
    }
}
