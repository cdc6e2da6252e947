/*
 * Drives the claim flow for goods already exchanged, end to end against the test server. Each test
 * first exchanges a good at the server with callServer and refreshes the shop list so the row
 * shows its claim button. It then taps through whichever detail, video-task, QQ-number or
 * external-link screens AppHost.followKept hands back. Results are checked on both sides: the
 * server's order for the good (status, contactWay, unCompletedNum) through me(), and the rows left
 * in the list through names(). Failures staged with failPath before a tap must leave the order at
 * status "1" and the current screen open.
 */
package com.elvatix.eggluckybag.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.main.fragment.FragmentShop
import com.elvatix.eggluckybag.main.fragment.shop.ReceiveTaskActivity
import com.elvatix.eggluckybag.main.fragment.shop.ReceiveWithQQActivity
import com.elvatix.eggluckybag.main.fragment.shop.ShopDetailActivity
import com.elvatix.eggluckybag.main.fragment.shop.ShopSearchActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Claiming an exchanged good: routing, QQ/phone, videos, external link. */
@RunWith(RobolectricTestRunner::class)
class ShopClaimTest {
    /**
     * Runs after each test, whether it passed or failed, so screens one test left open do not
     * carry into the next.
     */
    @After
    fun endTheScreens() = AppHost.closeAll()

    @Test
    fun claimWithAQqNumber() {
        // main is kept because the chain of claim screens finally returns its result to it, which
        // is when the list is read again.
        val (main, shop) = launchShop()
        val list = goodsList(shop)
        val qq = openQqClaim(shop, list)

        // With the field empty the claim is refused, and order 103 stays at status "1", the
        // exchanged-but-unclaimed state.
        qq.binding.btnOk.performClick() // nothing typed: the server refuses
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "请填写联系方式" }
        assertEquals("1", me().order(103).status)

        qq.binding.edInput.setText("12345678")
        qq.binding.btnOk.performClick()
        AppHost.waitFor { qq.isFinishing }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        // A successful claim moves the order to status "2" and records the typed number as its
        // contactWay.
        assertEquals(listOf("2", "12345678"), me().order(103).let { listOf(it.status, it.contactWay) })
        // Once the QQ screen's result reaches main, the list holds three names, and good 103's row
        // is no longer among them.
        AppHost.returnResult(main, qq)
        assertEquals(listOf("迷你世界 星空皮肤", "迷你世界 熊猫坐骑", "迷你世界 传说套装"), names(list))
    }

    @Test
    fun claimByWatchingVideosThenAQqNumber() {
        val (main, shop) = launchShop()
        val list = goodsList(shop)
        callServer("mall/exchange/goldCoin", """{"goodsId":101}""") // two videos to watch
        shop.fragments[0].bindingFragment.plShop.autoRefresh()
        // frame() advances the main looper 20 ms per check, so the wait can end only once the
        // refreshed list has four rows and row 0 (good 101) offers the claim button.
        AppHost.waitFor { frame(); list.adapter!!.itemCount == 4 && row(list, 0).btn.text.toString() == "领取" }
        row(list, 0).btn.performClick()
        // For this good the list's claim button opens the detail rather than a claim screen, and
        // only the detail's button leads on to the video task.
        val detail = AppHost.followKept(ShopDetailActivity::class.java)
        detail.binding.btnExchange.performClick()
        val task = AppHost.followKept(ReceiveTaskActivity::class.java)
        assertTrue(task.binding.txTxTipContent.text.contains("需要观看2个广告才可以领取"))

        task.binding.btnOk.performClick()
        // Each watched video lowers unCompletedNum by one. Here 2 becomes 1 with a toast naming
        // the one left, and the second video brings it to 0 and opens the QQ screen.
        watchVideo(task)
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "还需要看 1 个视频" }
        assertEquals(1, me().order(101).unCompletedNum)
        task.binding.btnOk.performClick()
        watchVideo(task)
        val qq = AppHost.followKept(ReceiveWithQQActivity::class.java)
        assertEquals(0, me().order(101).unCompletedNum)
        qq.binding.edInput.setText("13900000000")
        qq.binding.btnOk.performClick()
        AppHost.waitFor { qq.isFinishing }
        assertEquals(listOf("2", "13900000000"), me().order(101).let { listOf(it.status, it.contactWay) })
        // Results are handed back innermost first, QQ to task, task to detail and detail to main,
        // in reverse of the order the screens opened.
        AppHost.returnResult(task, qq)
        AppHost.returnResult(detail, task)
        AppHost.returnResult(main, detail)
        assertFalse(names(list).contains("迷你世界 星空皮肤"))
    }

    @Test
    fun claimThroughTheExternalLinkOpensItOnce() {
        val (_, shop) = launchShop()
        // Tab 1 holds goods 201 and 204; selectTab waits for tab 0 before tapping, then returns
        // tab 1's list.
        val list = selectTab(shop, 1)
        callServer("mall/exchange/goldCoin", """{"goodsId":204}""")
        shop.fragments[1].bindingFragment.plShop.autoRefresh()
        AppHost.waitFor { frame(); list.adapter!!.itemCount == 4 && row(list, 3).btn.text.toString() == "领取" }
        // Drains the intents already queued, so the list gathered after the tap holds only what
        // the claim itself started.
        while (AppHost.nextIntent() != null) Unit
        // Good 204's button claims at once without another screen, and its row leaves the list, so
        // the item count falls from 4 to 3.
        row(list, 3).btn.performClick()
        AppHost.waitFor { list.adapter!!.itemCount == 3 }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("2", "跳转外部链接"), me().order(204).let { listOf(it.status, it.contactWay) })
        val opened = generateSequence { AppHost.nextIntent() }.toList()
        // Exactly one ACTION_VIEW intent, carrying good 204's link, must have been sent; a second
        // one would fail the equality, which is what "once" means here.
        assertEquals(listOf("https://example.com/receive/204"), opened.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString })
        assertFalse(names(list).contains("蛋仔 限定表情"))
    }

    @Test
    fun claimFromSearchResultsByAVideoAndTheLink() {
        val (main, shop) = launchShop()
        val list = selectTab(shop, 1)
        callServer("mall/exchange/goldCoin", """{"goodsId":201}""") // one video, then the link
        // Tapping the shop's search field opens the search screen instead of taking text in place.
        shop.bindingFragment.edtSearch.performClick()
        val search = AppHost.followKept(ShopSearchActivity::class.java)
        search.binding.titleBar.edtSearch.setText("萌兔")
        // Moves the main looper's clock 500 ms ahead, so work the search screen posts with a delay
        // after typing can run before the results are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppHost.waitFor { search.goodDetailResponses.size == 1 }
        assertEquals("领取", row(search.binding.recyclerView, 0).btn.text.toString())
        // From the results, good 201 goes straight to the video task; after its one video the task
        // finishes itself and the order is claimed with the link route's contactWay.
        row(search.binding.recyclerView, 0).btn.performClick()
        val task = AppHost.followKept(ReceiveTaskActivity::class.java)
        task.binding.btnOk.performClick()
        watchVideo(task)
        AppHost.waitFor { task.isFinishing }
        assertEquals(listOf("2", "跳转外部链接"), me().order(201).let { listOf(it.status, it.contactWay) })
        AppHost.returnResult(search, task)
        // The claimed good drops out of the results, and it was the only match, so the result list
        // is empty.
        assertEquals(0, search.binding.recyclerView.adapter!!.itemCount)
        search.binding.titleBar.ivBack.performClick()
        AppHost.returnResult(main, search)
        // The shop's tab 1 now shows three rows without good 201.
        assertEquals(listOf("蛋仔 彩虹表情", "蛋仔 金色头像框", "蛋仔 限定表情"), names(list))
    }

    /**
     * Each call stands for one reward ad played through to its end on the task screen.
     */
    private fun watchVideo(task: Activity) = AppHost.playAd(task)

    /** Exchanges good 103 (claimed with a QQ number) at the server and opens its claim screen from [list]. */
    private fun openQqClaim(shop: FragmentShop, list: RecyclerView): ReceiveWithQQActivity {
        callServer("mall/exchange/goldCoin", """{"goodsId":103}""")
        shop.fragments[0].bindingFragment.plShop.autoRefresh()
        // Row 2 of tab 0 is good 103; waiting for its claim label keeps the tap from landing on
        // the row as it was before the refresh.
        AppHost.waitFor { frame(); list.adapter!!.itemCount == 4 && row(list, 2).btn.text.toString() == "领取" }
        row(list, 2).btn.performClick()
        return AppHost.followKept(ReceiveWithQQActivity::class.java)
    }

    @Test
    fun claimWithAQqNumberWithoutNetworkKeepsTheScreen() {
        val (_, shop) = launchShop()
        val qq = openQqClaim(shop, goodsList(shop))
        // failPath with a null message fails the claim request without a server message, so the
        // screen shows its own failure toast.
        AppHost.server.failPath("mall/exchange/receive", null)
        qq.binding.edInput.setText("12345678")
        qq.binding.btnOk.performClick()
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "领取失败" }
        // The QQ screen stays open with the order still at "1", so the user can try again.
        assertFalse(qq.isFinishing)
        assertEquals("1", me().order(103).status)
    }

    @Test
    fun claimByAVideoAndTheLinkWithoutNetworkKeepsTheTask() {
        val (_, shop) = launchShop()
        val list = selectTab(shop, 1)
        callServer("mall/exchange/goldCoin", """{"goodsId":201}""") // one video, then the link
        shop.fragments[1].bindingFragment.plShop.autoRefresh()
        AppHost.waitFor { frame(); list.adapter!!.itemCount == 4 && row(list, 0).btn.text.toString() == "领取" }
        // Tapping the image rather than the button opens the detail. Its exchange button becomes
        // enabled only after the detail's own check returns, hence the wait.
        row(list, 0).imgBg.performClick()
        val detail = AppHost.followKept(ShopDetailActivity::class.java)
        AppHost.waitFor { detail.binding.btnExchange.isEnabled }
        detail.binding.btnExchange.performClick()
        val task = AppHost.followKept(ReceiveTaskActivity::class.java)

        // First phase: reporting the watched video fails, so the video is not counted and
        // unCompletedNum stays at 1.
        AppHost.server.failPath("mall/exchange/executeVideo", null)
        task.binding.btnOk.performClick()
        watchVideo(task)
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "领取失败" }
        assertEquals(1, me().order(201).unCompletedNum)

        AppHost.server.clearFailures()
        AppHost.server.failPath("mall/exchange/receive", null)
        // Second phase: the video report succeeds (the count reaches 0) but the claim itself
        // fails. Toasts are reset first because the latest one already shows the failure text, and
        // without the reset the wait below would pass at once.
        ShadowToast.reset()
        task.binding.btnOk.performClick()
        watchVideo(task)
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "领取失败" }
        // The order keeps status "1" although no videos remain, and the task screen stays open.
        assertEquals(listOf(0, "1"), me().order(201).let { listOf(it.unCompletedNum, it.status) })
        assertFalse(task.isFinishing)
    }

    @Test
    fun claimFromTheDetailWithoutNetworkKeepsTheDetail() {
        val (_, shop) = launchShop()
        val list = selectTab(shop, 1)
        callServer("mall/exchange/goldCoin", """{"goodsId":204}""") // the link at once
        shop.fragments[1].bindingFragment.plShop.autoRefresh()
        AppHost.waitFor { frame(); list.adapter!!.itemCount == 4 && row(list, 3).btn.text.toString() == "领取" }
        // Failing the pre-check before the detail opens leaves its button disabled after the
        // load-error toast.
        AppHost.server.failPath("mall/exchange/receivePreCheck", null)
        row(list, 3).imgBg.performClick()
        val unchecked = AppHost.followKept(ShopDetailActivity::class.java)
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "获取数据失败" }
        assertFalse(unchecked.binding.btnExchange.isEnabled)

        AppHost.server.clearFailures()
        AppHost.server.failPath("mall/exchange/receive", null)
        // A second detail is opened with only the claim itself failing. Its button enables, but
        // the tap fails, so the order stays "1" and the detail stays open.
        row(list, 3).imgBg.performClick()
        val detail = AppHost.followKept(ShopDetailActivity::class.java)
        AppHost.waitFor { detail.binding.btnExchange.isEnabled }
        detail.binding.btnExchange.performClick()
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "领取失败" }
        assertEquals("1", me().order(204).status)
        assertFalse(detail.isFinishing)
    }

    @Test
    fun claimWithoutNetworkSaysItFailed() {
        val (_, shop) = launchShop()
        val list = selectTab(shop, 1)
        callServer("mall/exchange/goldCoin", """{"goodsId":204}""") // the external link
        shop.fragments[1].bindingFragment.plShop.autoRefresh()
        AppHost.waitFor { frame(); list.adapter!!.itemCount == 4 && row(list, 3).btn.text.toString() == "领取" }
        while (AppHost.nextIntent() != null) Unit
        // Each pass fails one of the two requests a direct claim makes, the pre-check first and
        // the claim second. clearFailures drops the previous pass's failure so that only one path
        // fails at a time.
        for (path in listOf("mall/exchange/receivePreCheck", "mall/exchange/receive")) {
            AppHost.server.clearFailures()
            AppHost.server.failPath(path, null)
            // Toasts are counted rather than matched by text, since both passes show the same
            // failure text and a text match would already succeed on the first pass's toast.
            val toasts = ShadowToast.shownToastCount()
            row(list, 3).btn.performClick()
            AppHost.waitFor { ShadowToast.shownToastCount() > toasts }
            assertEquals("领取失败", ShadowToast.getTextOfLatestToast())
        }
        assertEquals("1", me().order(204).status)
        // No intent at all means neither failed attempt opened the link; the queue was drained
        // before the loop.
        assertEquals(null, AppHost.nextIntent())
        assertEquals("领取", row(list, 3).btn.text.toString())
    }

    @Test
    fun claimFromSearchWithoutNetworkSaysItFailed() {
        val (_, shop) = launchShop()
        selectTab(shop, 1)
        callServer("mall/exchange/goldCoin", """{"goodsId":204}""")
        shop.bindingFragment.edtSearch.performClick()
        val search = AppHost.followKept(ShopSearchActivity::class.java)
        // This text finds only good 204, which was exchanged beforehand, so row 0 is its claim
        // button.
        search.binding.titleBar.edtSearch.setText("限定")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppHost.waitFor { search.goodDetailResponses.size == 1 }
        for (path in listOf("mall/exchange/receivePreCheck", "mall/exchange/receive")) {
            AppHost.server.clearFailures()
            AppHost.server.failPath(path, null)
            val toasts = ShadowToast.shownToastCount()
            row(search.binding.recyclerView, 0).btn.performClick()
            AppHost.waitFor { ShadowToast.shownToastCount() > toasts }
            assertEquals("领取失败", ShadowToast.getTextOfLatestToast())
        }
        assertEquals("1", me().order(204).status)
        // Both failures leave the order unclaimed and the search screen open.
        assertFalse(search.isFinishing)
    }
}
