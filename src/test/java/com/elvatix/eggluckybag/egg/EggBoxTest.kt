/*
 * Tests the egg tab's prize and blind-box flows through EggHost's helpers, imported by name so the
 * steps read short. A test launches the app, smashes eggs on the tab, collects the prize dialog,
 * and then opens the prize preview, a claim task or a blind box. Each video is played through
 * watch for a given number of seconds and passed back with back, and the checks go against the
 * server's user record and the views. The superTask and blind-box open type settings and the
 * forced failures change server behaviour; serverDefaults puts them back after every test.
 */
package com.elvatix.eggluckybag.egg

import android.view.View
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.AppHost.texts
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.egg.EggHost.back
import com.elvatix.eggluckybag.egg.EggHost.boxes
import com.elvatix.eggluckybag.egg.EggHost.collect
import com.elvatix.eggluckybag.egg.EggHost.eggTab
import com.elvatix.eggluckybag.egg.EggHost.follow
import com.elvatix.eggluckybag.egg.EggHost.idle
import com.elvatix.eggluckybag.egg.EggHost.launch
import com.elvatix.eggluckybag.egg.EggHost.server
import com.elvatix.eggluckybag.egg.EggHost.smash
import com.elvatix.eggluckybag.egg.EggHost.text
import com.elvatix.eggluckybag.egg.EggHost.toast
import com.elvatix.eggluckybag.egg.EggHost.until
import com.elvatix.eggluckybag.egg.EggHost.user
import com.elvatix.eggluckybag.egg.EggHost.watch
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggBlindBoxActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggGameTypeActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggMyPrizeActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggPrizePreviewActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggPrizePreviewTaskActivity
import com.elvatix.eggluckybag.util.ad.StimulateSuperAd
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.windmill.sdk.reward.WMRewardAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EggBoxTest {
    /**
     * Tests change these server settings, so each one is reset after every test, pass or fail.
     */
    @After
    fun serverDefaults() {
        server.setSuperTask(1)
        server.setBlindBoxOpenType(30)
        server.clearFailures()
    }

    /** [v] comes round to [line] (every 3 seconds the next line), and 3 seconds later shows [next]. */
    private fun ticks(v: View, line: String, next: String) {
        until { text(v).startsWith("用户") }
        repeat(20) { if (text(v) != line) idle(3000) }
        assertEquals(line, text(v))
        idle(3000)
        assertEquals(next, text(v))
    }

    /** Both tickers rotate; a shorter list after a category switch starts from its first line. */
    @Test
    fun tipsTickersRotate() {
        // A second account with a fixed device id does the smashing and opening, so every ticker
        // line names that user.
        val other = AppHost.call("auth/login", body = "{}", uuid = "egg-tips-device")["data"].asJsonObject["accountCode"].asString
        val who = "用户" + server.user(other).nickName
        // The server's seed is fixed so the asserted lines come out the same on every run.
        server.setSeed(57)
        AppHost.call("egg/smash/nine", other, """{"classifyId":1}""")
        repeat(2) { AppHost.call("blindBox/treasure/open", other, "{}") }
        AppHost.call("egg/smash/one", other, """{"classifyId":3}""")
        val egg = eggTab(launch().get()).bindingFragment
        ticks(egg.txEggTip, "$who 开启盲盒获得 福币×10", "$who 开启盲盒获得 金币×50")
        ticks(egg.txTip, "$who 砸中了 迷你世界 星空皮肤 碎片×1", "$who 砸中了 盲盒×1")
        // Picking the third category and confirming must switch the tip ticker to that category's
        // list, starting at its first line.
        egg.btnRefresh.performClick()
        val types = follow(EggGameTypeActivity::class.java).get()
        types.binding.recyclerview.getChildAt(2).findViewById<View>(R.id.tx)!!.performClick()
        types.binding.btnShowOk.performClick()
        AppHost.waitFor { text(egg.txTip) == "$who 砸中了 福币×5" }
    }

    /** The preview lists the prizes; the last part of one is claimed by a video watched for over 90 seconds (superTask 2). */
    @Test
    fun previewAndClaimByVideo() {
        // With superTask 2 a claim needs over 90 seconds of video.
        server.setSuperTask(2)
        val main = launch()
        val tab = eggTab(main.get())
        val egg = tab.bindingFragment
        // Two smashes of 21 are collected, so the first prize reads 2/3 parts.
        repeat(2) { collect(main, smash(tab, 21)) }
        egg.topBg.performClick()
        val preview = follow(EggPrizePreviewActivity::class.java)
        val list = preview.get().binding.recyclerview
        // Only the prize that can be claimed shows the claim button.
        AppHost.waitFor { texts(list) == listOf("迷你世界 星空皮肤", "2/3", "领取", "迷你世界 熊猫坐骑", "0/2") }
        assertEquals("迷你世界", text(preview.get().binding.btnRefresh))
        assertTrue(text(preview.get().binding.txNotice).endsWith("砸中了 迷你世界 星空皮肤 碎片×1"))
        list.getChildAt(0).findViewById<View>(R.id.btn)!!.performClick()
        val task = follow(EggPrizePreviewTaskActivity::class.java)
        assertEquals("迷你世界 星空皮肤", text(task.get().binding.item1.txName))
        assertEquals(View.VISIBLE, task.get().binding.groupSuperTask.visibility)
        task.get().binding.btnOk.performClick()
        back(task, watch(30))
        // 90 − 30 = 60 seconds still to watch, and nothing is claimed.
        assertEquals("还需要体验60秒，领取奖品", toast())
        task.get().binding.btnOk.performClick()
        back(task, watch(91))
        until { toast() == "领取成功" }
        // The 91-second video claims the last part: 2 + 1 = 3.
        assertEquals(3, user().prizeParts[101])
        back(preview, task.get())
        // Once claimed, the first prize reads 3/3 and its claim button is gone.
        AppHost.waitFor { texts(list) == listOf("迷你世界 星空皮肤", "3/3", "迷你世界 熊猫坐骑", "0/2") }
        back(main, preview.get().apply { finish() })
        // The tab's own list shows the new counts after the preview is finished.
        AppHost.waitFor { texts(egg.recyclerview) == listOf("3/3", "0/2") }
    }

    /** The preview's ticker stops when the preview is closed. */
    @Test
    fun previewTickerEndsWithThePreview() {
        val main = launch()
        val tab = eggTab(main.get())
        collect(main, smash(tab, 1, nine = true))
        tab.bindingFragment.topBg.performClick()
        val preview = follow(EggPrizePreviewActivity::class.java)
        val notice = preview.get().binding.txNotice
        until { text(notice).startsWith("用户") }
        // The whole lifecycle is run through destroy, so the ticker must stop with the screen.
        preview.pause().stop().destroy()
        val shown = text(notice)
        // 6 seconds is two ticks; the text must not move.
        idle(6000)
        assertEquals(shown, text(notice))
    }

    /** A claim that fails on the network says so and leaves the task open, to try again. */
    @Test
    fun claimFailingOnTheNetworkLeavesTheTaskOpen() {
        val main = launch()
        val tab = eggTab(main.get())
        collect(main, smash(tab, 21))
        tab.bindingFragment.topBg.performClick()
        val list = follow(EggPrizePreviewActivity::class.java).get().binding.recyclerview
        AppHost.waitFor { texts(list).contains("领取") }
        list.getChildAt(0).findViewById<View>(R.id.btn)!!.performClick()
        val task = follow(EggPrizePreviewTaskActivity::class.java)
        // The failure is set after the task screen opens, so only the claim call fails.
        server.failPath("egg/completed/superTask", null)
        task.get().binding.btnOk.performClick()
        back(task, watch())
        until { toast() == "领取失败" }
        // The task screen stays open for another try, and the parts stay at 1 from the single
        // smash.
        assertTrue(!task.get().isFinishing)
        assertEquals(1, user().prizeParts[101])
    }

    /** With open type 20 a box opens from the tab after a video; with none a tap does nothing. */
    @Test
    fun openABoxFromTheTab() {
        server.setBlindBoxOpenType(20)
        val main = launch()
        val tab = eggTab(main.get())
        val egg = tab.bindingFragment
        egg.imgEggTip.performClick()
        AppHost.waitFor { true }
        // Drains every pending intent; an intent without the IsShow extra counts as a video here,
        // so none at all may have been started.
        assertTrue("no box, no video", generateSequence { AppHost.nextIntent() }.none { it.getBooleanExtra(StimulateAdActivity.IsShow, true) })
        val prize = smash(tab, 4)
        // Smashing 4 gives a collector's blind box, count 1.
        assertEquals(listOf("典藏盲盒", "1"), texts(prize.binding.dialogContent.root))
        collect(main, prize)
        boxes(tab, 1)
        egg.imgEggTip.performClick()
        back(main, watch())
        val opened = follow(EggMyPrizeActivity::class.java).get()
        assertEquals(listOf("福币", "10"), texts(opened.binding.dialogContent.root))
        // The box is used up and the server holds 100 fu coins.
        assertEquals(listOf(0, 100), listOf(user().blindBoxes, user().fuCoins))
    }

    /** The blind-box screen shows the prizes and opens the box after a video. */
    @Test
    fun blindBoxScreenOpensTheBox() {
        val main = launch()
        val tab = eggTab(main.get())
        val egg = tab.bindingFragment
        collect(main, smash(tab, 4))
        boxes(tab, 1)
        egg.imgEggTip.performClick()
        val box = follow(EggBlindBoxActivity::class.java)
        val b = box.get().binding
        // The first two prize slots are VISIBLE (0) and the other three INVISIBLE (4).
        assertEquals(listOf(0, 0, 4, 4, 4), listOf(b.item1, b.item2, b.item3, b.item4, b.item5).map { it.imgBg.visibility })
        assertEquals(View.VISIBLE, b.groupNormal.visibility)
        b.btnOk.performClick()
        back(box, watch())
        val opened = follow(EggMyPrizeActivity::class.java).get()
        assertEquals(listOf("福币", "10"), texts(opened.binding.dialogContent.root))
        // After opening, both buttons are GONE, so the same box cannot be opened twice.
        assertEquals(listOf(View.GONE, View.GONE), listOf(b.btnOk.visibility, opened.binding.btnShowOk.visibility))
        assertEquals(listOf(0, 100), listOf(user().blindBoxes, user().fuCoins))
    }

    /** Another box from the prize screen; with superTask 2 only after 90 seconds away. */
    @Test
    fun openAnotherBox() {
        server.setSuperTask(2)
        val main = launch()
        val tab = eggTab(main.get())
        val egg = tab.bindingFragment
        // A nine-smash of 4 yields three boxes; the first is opened after a 91-second video.
        collect(main, smash(tab, 4, nine = true))
        boxes(tab, 3)
        egg.imgEggTip.performClick()
        val box = follow(EggBlindBoxActivity::class.java)
        box.get().binding.btnOk.performClick()
        back(box, watch(91))
        val opened = follow(EggMyPrizeActivity::class.java)
        val o = opened.get().binding
        assertEquals(listOf("金币", "50"), texts(o.dialogContent.root))
        o.btnShowOk.performClick()
        // Stopping and idling stands for time spent away in the video.
        opened.pause().stop()
        idle(30_000)
        opened.restart().resume()
        // After 30 seconds away the second box is not yet opened.
        until { toast() == "还需要体验60秒，领取奖品" }
        // Only the first box is gone, leaving 2.
        assertEquals(2, user().blindBoxes)
        opened.pause().stop()
        // 30 + 61 = 91 seconds away in all, past the 90 needed, so the second box opens.
        idle(61_000)
        opened.restart().resume()
        until { texts(o.dialogContent.root) == listOf("蛋仔 萌兔皮肤 碎片", "1") }
        // Two boxes used leaves 1, and the box gave part 201.
        assertEquals(listOf(1, 1), listOf(user().blindBoxes, user().prizeParts[201]))
    }

    /** An open the server refuses after the video: its msg shows once, and the button works again. */
    @Test
    fun refusedOpenLetsTheUserTryAgain() {
        val main = launch()
        val tab = eggTab(main.get())
        collect(main, smash(tab, 4, nine = true))
        boxes(tab, 3)
        tab.bindingFragment.imgEggTip.performClick()
        val box = follow(EggBlindBoxActivity::class.java)
        box.get().binding.btnOk.performClick()
        back(box, watch())
        val opened = follow(EggMyPrizeActivity::class.java)
        // The open is refused with a message after the video, so that message is what the toast
        // shows.
        server.failPath("blindBox/treasure/openRequire", "稍后再试")
        opened.get().binding.btnShowOk.performClick()
        opened.pause().stop()
        idle(1000)
        opened.restart().resume()
        until { toast() == "稍后再试" }
        val toasts = ShadowToast.shownToastCount()
        opened.pause().stop().restart().resume()
        // A real second passes, so any second request would have come back before the check.
        Thread.sleep(1000) // a second open would be on its way
        idle(100)
        // No new toast may appear on the second resume: the refusal is shown once only.
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertTrue(opened.get().binding.btnShowOk.isEnabled)
        // Both boxes are still held, and the button can be tapped again.
        assertEquals(2, user().blindBoxes)
    }

    /** A prize of the nine (20 gold, credited at the smash) is doubled to 40: 20 more, in the app as at the server. */
    @Test
    fun doubleAPrize() {
        val main = launch()
        val prize = smash(eggTab(main.get()), 1, nine = true)
        // The third prize of the nine is the 20-gold one; tapping its image doubles it.
        prize.binding.recyclerview.getChildAt(2).findViewById<View>(R.id.img_bg)!!.performClick()
        until { texts(prize.binding.dialogContent.root) == listOf("金币", "40") }
        // The gold reaches the same 580 in the app's store and at the server.
        until { MMKVUtils.getInt("gold_coin") == 580 }
        assertEquals(580, user().goldCoins)
    }

    /** The blind-box screen with superTask 2 and no ad to fill the super video: the video screen closes with an error and the box stays. */
    @Test
    fun blindBoxVideoWithNoAdKeepsTheBox() {
        server.setSuperTask(2)
        // A fresh app has no shared ad yet, so it reads this launch's superTask.
        val shared = StimulateSuperAd::class.java.getDeclaredField("instance").apply { isAccessible = true }
        shared.set(null, null)
        // This placement is marked as having no ad to show.
        WMRewardAd.noFill += "stub_n_super_video"
        try {
            val main = launch()
            val tab = eggTab(main.get())
            collect(main, smash(tab, 4))
            boxes(tab, 1)
            tab.bindingFragment.imgEggTip.performClick()
            val box = follow(EggBlindBoxActivity::class.java)
            box.get().binding.btnOk.performClick()
            // Picks the ad screen started with IsShow true, meaning the one meant to play a video.
            val ad = follow(StimulateAdActivity::class.java) { it.getBooleanExtra(StimulateAdActivity.IsShow, false) }.get()
            until { ad.isFinishing }
            // With no ad, the video screen finishes with the error result code.
            assertEquals(StimulateAdActivity.StimulateAdActivity_Result_Error, shadowOf(ad).resultCode)
            back(box, ad)
            assertEquals(1, user().blindBoxes)
        } finally {
            // Both the no-fill list and the shared ad are reset, so later tests get ads and a
            // fresh shared object.
            WMRewardAd.noFill.clear()
            shared.set(null, null)
        }
    }
}
