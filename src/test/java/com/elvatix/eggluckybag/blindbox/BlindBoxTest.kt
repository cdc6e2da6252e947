/*
 * Drives the blind-box tab of the real MainActivity against AppHost's server and then checks both
 * the screen and the server's stored user. Each test launches a fresh app and selects tab 2
 * through tab(). It then clicks a control, lets playAd run the rewarded video to its end, and
 * reads the dialog that dialogOn waited for. The server clock is pinned to one UTC moment before
 * each test and restored after, so daily limits and sign-in dates are fixed. Coin totals are
 * compared with the server's record and with the copy the app keeps in MMKV.
 */
package com.elvatix.eggluckybag.blindbox

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.DialogBaseBinding
import com.elvatix.eggluckybag.fellow.FellowActivity
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.main.fragment.FragmentBlindBox
import com.quavavo.base_data.data.blindBox.response.BlindBoxTask
import com.quavavo.base_module.BaseDialog
import com.quavavo.base_module.util.mmkv.MMKVUtils
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The blind-box tab (tab 2): winners ticker, coin draws, daily tasks and the super double. */
@RunWith(RobolectricTestRunner::class)
class BlindBoxTest {
    /**
     * Set by each test through AppHost.launchToMain; the helpers below read it, so they must run
     * after that.
     */
    private lateinit var main: MainActivity
    /**
     * Read anew each time, so it follows whichever account the launched app logged in with.
     */
    private val account get() = MMKVUtils.getString("account_code")
    /**
     * Fetches the server's record of this app's user on each call, so asserts see current
     * balances.
     */
    private fun user() = AppHost.server.user(account)

    /**
     * Pinning the server to one day makes the day's first draw and the sign-in date the same in
     * every run.
     */
    @Before
    fun day() = AppHost.server.setClock(Clock.fixed(Instant.parse("2026-03-02T04:00:00Z"), ZoneOffset.UTC))

    /**
     * The server is shared across the JVM, so the real clock is put back for tests in other
     * classes.
     */
    @After
    fun realDay() = AppHost.server.setClock(Clock.systemDefaultZone())

    @Test
    fun tickerShowsTheNewestBlindBoxEvent() {
        main = AppHost.launchToMain()
        // another user smashes eggs until one gives a blind box, and opens it
        val other = login()
        // A fixed seed makes the sequence of smash outcomes repeat between runs.
        AppHost.server.setSeed(4)
        // The loop body is empty: each check of the condition smashes one egg of classify 1 and
        // stops once the result type is "blindBox".
        while (call("egg/smash/one", other, """{"classifyId":1}""")["data"].asJsonObject["type"].asString != "blindBox") continue
        call("blindBox/treasure/open", other, "")
        // The first entry of the compound list is taken as the newest event, and the ticker must
        // show that same text.
        val newest = call("blindBox/compound/list", other)["data"].asJsonArray[0].asString
        val f = tab()
        // The ticker's current view has no text until the fragment's request returns, so the test
        // waits before comparing.
        AppHost.waitFor { (f.binding.txNotice.currentView as? TextView)?.text?.isNotEmpty() == true }
        assertEquals(newest, (f.binding.txNotice.currentView as TextView).text.toString())
        // The event text holds the other user's nickname followed by 开启盲盒.
        assertTrue(newest, newest.contains(AppHost.server.user(other).nickName + " 开启盲盒"))
    }

    @Test
    fun drawGoldCoinsThenDoubleThem() {
        main = AppHost.launchToMain()
        val f = tab()
        val gold = user().goldCoins
        // The click only starts StimulateAdActivity; the result dialog appears after the ad
        // returns, which is what dialogOn waits for.
        var d = dialogOn { f.binding.tvGoldHandle.performClick(); playAd() }
        // the day's first draw offers the super double
        assertEquals("超级加倍", d.txDialogTitle.text.toString())
        // The super-double dialog shows the drawn amount n, which the server has already added, so
        // gold + n holds.
        val n = d.tvGoldBoxNumSuper.text.toString().toInt()
        assertEquals(gold + n, user().goldCoins)
        assertEquals(user().goldCoins, MMKVUtils.getInt("gold_coin"))
        // 做任务: another video, and the next draw pays the bonus
        d = dialogOn { d.btnOk.performClick(); playAd() }
        assertEquals("恭喜！获得物品", d.txDialogTitle.text.toString())
        assertEquals("$n", d.tvGoldBoxNum.text.toString())
        assertEquals(gold + 2 * n, user().goldCoins)
        assertEquals(user().goldCoins, MMKVUtils.getInt("gold_coin"))
    }

    @Test
    fun aGoldAdLeftUnfinishedEarnsNothingWhenALuckyAdFinishes() {
        main = AppHost.launchToMain()
        val f = tab()
        val gold = user().goldCoins
        // Starts the gold ad flow; the StimulateAdActivity it launches is never run.
        f.binding.tvGoldHandle.performClick()
        // the user backs out of the gold ad, then watches the lucky one
        shadowOf(main).receiveResult(AppHost.started(StimulateAdActivity::class.java), Activity.RESULT_CANCELED, null)
        // Only the lucky (福) ad finishes, and the test expects no gold draw to follow from it.
        dialogOn { f.binding.tvBlessHandle.performClick(); playAd() }
        Thread.sleep(500) // a gold draw would be on its way too
        // A condition that is always true idles the main looper once, so callbacks posted by then
        // run before the asserts.
        AppHost.waitFor { true }
        assertEquals(gold, user().goldCoins)
        assertEquals(user().goldCoins, MMKVUtils.getInt("gold_coin"))
    }

    @Test
    fun drawFuCoinsUpToTheDailyLimit() {
        main = AppHost.launchToMain()
        val f = tab()
        val fu = user().fuCoins
        // The day's first fu-coin draw; its dialog shows the amount n.
        val n = dialogOn { f.binding.tvBlessHandle.performClick(); playAd() }.tvGoldBoxNumSuper.text.toString().toInt()
        assertEquals(fu + n, user().fuCoins)
        assertEquals(user().fuCoins, MMKVUtils.getInt("fu_coin"))
        // the rest of the day's draws: the bonus, then four more (limit 5)
        repeat(5) { call("blindBox/draw/coins", account, """{"type":"fuCoin"}""") }
        // The balance once the limit is reached; the app's next draw must leave it unchanged.
        val before = user().fuCoins
        f.binding.tvBlessHandle.performClick()
        playAd()
        // The server's refusal appears as this toast once the ad returns.
        AppHost.waitFor { toast() == "今日领取次数已用完" }
        assertEquals(before, user().fuCoins)
    }

    @Test
    fun taskListShowsTheServersTasksAndTheInviteRow() {
        main = AppHost.launchToMain()
        val f = tab()
        // The types in the adapter's model order; the invite row (4) comes after type 5, as the
        // expected list states.
        val types = (f.binding.rvTask.adapter as BindingAdapter).models!!.map { (it as BlindBoxTask).type }
        assertEquals(listOf("1", "2", "3", "5", "4"), types)
        // texts() gives a row's visible strings in layout order: title, subtitle, then the button.
        assertEquals(listOf("每日签到", "签到直接领皮肤", "去完成"), AppHost.texts(row(f, "1")))
        // Before any video, the video row shows its progress as 0/3.
        assertEquals(listOf("观看视频", "看视频领30金币（0/3）", "去完成"), AppHost.texts(row(f, "2")))
        assertEquals(listOf("邀请好友", "邀请好友领金币", "去完成"), AppHost.texts(row(f, "4")))
    }

    @Test
    fun signInTaskSignsInAtTheServerThenSaysDone() {
        main = AppHost.launchToMain()
        val f = tab()
        val gold = user().goldCoins
        // Clicking the sign-in row opens the sign dialog without an ad.
        val sign = dialogOn { handle(f, "1").performClick() }
        assertEquals(6, sign.rvSign.adapter!!.itemCount) // days 1-6; day 7 has its own picture
        // Confirming plays a video, and then the reward dialog opens.
        val d = dialogOn { sign.btnOk.performClick(); playAd() }
        val n = d.tvGoldBoxNumSuper.text.toString().toInt()
        // The sign date equals the pinned server day, and the streak starts at 1.
        assertEquals(LocalDate.of(2026, 3, 2), user().lastSignDate)
        assertEquals(1, user().signDays)
        assertEquals(gold + n, user().goldCoins)
        // The row turns to 已领取 only after the fragment reloads its tasks, hence the wait.
        AppHost.waitFor { AppHost.texts(row(f, "1")).last() == "已领取" }
        handle(f, "1").performClick()
        // A second click on a finished task shows this toast instead of a dialog.
        assertEquals("任务已完成", toast())
    }

    @Test
    fun superDoubleOfASignInRewardIsPaidByTheServer() {
        main = AppHost.launchToMain()
        val f = tab()
        val sign = dialogOn { handle(f, "1").performClick() }
        val d = dialogOn { sign.btnOk.performClick(); playAd() }
        // The sign reward dialog offers the double through its 做任务 button.
        assertEquals("做任务", d.btnOk.text.toString())
        val n = d.tvGoldBoxNumSuper.text.toString().toInt()
        // The balance is taken after the sign reward, so the next assert counts only the bonus n.
        val gold = user().goldCoins
        val bonus = dialogOn { d.btnOk.performClick(); playAd() }
        assertEquals("恭喜！获得物品", bonus.txDialogTitle.text.toString())
        assertEquals("$n", bonus.tvGoldBoxNum.text.toString())
        assertEquals(gold + n, user().goldCoins)
        assertEquals(user().goldCoins, MMKVUtils.getInt("gold_coin"))
    }

    @Test
    fun watchAVideoTaskPaysItsReward() {
        main = AppHost.launchToMain()
        val f = tab()
        val gold = user().goldCoins
        val d = dialogOn { handle(f, "2").performClick(); playAd() }
        assertEquals("恭喜！获得物品", d.txDialogTitle.text.toString())
        // The amount shown in the dialog has been added at the server.
        assertEquals(gold + d.tvGoldBoxNum.text.toString().toInt(), user().goldCoins)
        assertEquals(user().goldCoins, MMKVUtils.getInt("gold_coin"))
        // The row's subtitle counter goes from 0/3 to 1/3 once the tasks reload.
        AppHost.waitFor { AppHost.texts(row(f, "2"))[1].endsWith("（1/3）") }
    }

    @Test
    fun smashEggTaskSendsToTheEggTabUntilDoneThenPays() {
        main = AppHost.launchToMain()
        val f = tab()
        // The egg task first switches the pager to the egg tab (index 1).
        handle(f, "3").performClick()
        AppHost.waitFor { main.binding.viewPager.currentItem == 1 }
        call("egg/smash/nine", account, """{"classifyId":1}""") // nine eggs smashed today
        // Back on tab 2, the row shows 领取奖励 once it refreshes with the nine smashes counted.
        main.binding.tabLayout.getTabAt(2)!!.select()
        AppHost.waitFor { AppHost.texts(row(f, "3")).last() == "领取奖励" }
        val fu = user().fuCoins
        // Claiming pays fu coins directly, with no ad in between.
        val d = dialogOn { handle(f, "3").performClick() }
        assertEquals(fu + d.tvGoldBoxNum.text.toString().toInt(), user().fuCoins)
        AppHost.waitFor { AppHost.texts(row(f, "3")).last() == "已领取" }
    }

    @Test
    fun inviteFriendsRowOpensTheInviteScreen() {
        main = AppHost.launchToMain()
        val f = tab()
        handle(f, "4").performClick()
        // The invite row starts FellowActivity, which follow then starts as Android would.
        val fellow = AppHost.follow(FellowActivity::class.java)
        // The invite screen must show the code the server holds for this user.
        AppHost.waitFor { fellow.binding.tvInviteCode.text.toString() == user().inviteCode }
    }

    @Test
    fun invitationCodeLinksTheTwoUsers() {
        main = AppHost.launchToMain()
        val f = tab()
        // A second user, whose invite code this user will enter.
        val inviter = AppHost.server.user(login())
        var d = dialogOn { handle(f, "5").performClick() }
        // A code the test expects no user to hold, so the server answers with 邀请码不存在.
        d.etInviteInput.setText("QV0000")
        d.btnOk.performClick()
        AppHost.waitFor { toast() == "邀请码不存在" }
        // The dialog is opened again to enter the real code.
        d = dialogOn { handle(f, "5").performClick() }
        d.etInviteInput.setText(inviter.inviteCode)
        val gold = user().goldCoins
        // A valid code opens the reward dialog, and its amount is added to this user's gold.
        val reward = dialogOn { d.btnOk.performClick() }
        assertEquals(gold + reward.tvGoldBoxNum.text.toString().toInt(), user().goldCoins)
        // The link is stored on both sides: invitedBy on this user and invitees on the inviter.
        assertEquals(inviter.id, user().invitedBy)
        assertEquals(listOf(user().id), inviter.invitees)
        AppHost.waitFor { AppHost.texts(row(f, "5")).last() == "已领取" }
    }

    // ---- host helpers ----

    /** Selects the blind-box tab and waits for its task list. */
    private fun tab(): FragmentBlindBox {
        // The fragment is looked up only after the tab is selected.
        main.binding.tabLayout.getTabAt(2)!!.select()
        lateinit var f: FragmentBlindBox
        // Waits until the fragment has a view and at least one task row; the run block captures it
        // only then.
        AppHost.waitFor {
            val b = main.supportFragmentManager.fragments.filterIsInstance<FragmentBlindBox>().firstOrNull()
            b?.view != null && (b.binding.rvTask.adapter?.itemCount ?: 0) > 0 && run { f = b; true }
        }
        return f
    }

    /** The task row of [type], laid out in full. */
    private fun row(f: FragmentBlindBox, type: String): View {
        val rv = f.binding.rvTask
        // Measuring at 1080 pixels wide with unbounded height lays out the rows, so the holder for
        // the wanted position can be found.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        val models = (rv.adapter as BindingAdapter).models!!
        // Throws if no model has that type or its holder has not been laid out.
        return rv.findViewHolderForAdapterPosition(models.indexOfFirst { (it as BlindBoxTask).type == type })!!.itemView
    }

    /**
     * The row's action button, whose text is one of 去完成, 已领取 or 领取奖励 in the tests above.
     */
    private fun handle(f: FragmentBlindBox, type: String): View = row(f, type).findViewById<View>(R.id.tv_task_handle)!!

    /**
     * Plays the rewarded video to its end and hands its result to main.
     */
    private fun playAd() = AppHost.playAd(main)

    /** Runs [action] and waits for the dialog it opens. */
    private fun dialogOn(action: () -> Unit): DialogBaseBinding {
        // Counts the dialogs shown before the action, so only a new dialog ends the wait.
        val shown = ShadowDialog.getShownDialogs().size
        action()
        AppHost.waitFor { ShadowDialog.getShownDialogs().size > shown }
        // The newest dialog is taken as the one the action opened; the casts throw if it is not a
        // BaseDialog with this binding.
        return (ShadowDialog.getLatestDialog() as BaseDialog<*>).bindingDialog as DialogBaseBinding
    }

    /**
     * Text of the latest toast, or null when no toast was shown or its view is not a TextView.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** A second user, logged in at the server from another device; returns its account code. */
    private fun login(): String =
        call("auth/login", "", "{}", UUID.randomUUID().toString())["data"].asJsonObject["accountCode"].asString

    /** A request to the server as the user of [accountCode] (POST when there is a body). */
    private fun call(path: String, accountCode: String, body: String? = null, uuid: String = "") = AppHost.call(path, accountCode, body, uuid)
}
