/*
 * Checks the shop tab against the stub server. It covers the balance and exchange ticker, goods
 * per category with refresh and load-more, search with its nothing-found state and feedback form,
 * and how failed or abandoned requests end. Tests reach the shop through launchShop or
 * AppHost.launch and read the fragments' bindings. Server state is changed through callServer or
 * AppHost.call, and faults are set through failPath, using a message for a refusal and null for no
 * answer. Waits call frame or idle the main looper so timers and list layouts advance between
 * checks.
 */
package com.elvatix.eggluckybag.shop

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.complaints.ComplaintActivity
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.main.fragment.FragmentShop
import com.elvatix.eggluckybag.main.fragment.shop.ShopSearchActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shop tab: balance, ticker, goods by category, search and feedback. */
@RunWith(RobolectricTestRunner::class)
class ShopBrowseTest {
    /**
     * Runs after every test, passed or failed, so no screen from one test stays open into the
     * next.
     */
    @After
    fun endTheScreens() = AppHost.closeAll()

    @Test
    fun balanceAndTickerShowTheServersState() {
        // another player exchanged a good before this launch
        val peer = "shop-ticker-peer"
        // A second account, logged in under its own uuid, exchanges good 103 before the shop
        // opens. This gives the ticker an entry whose nickname is not this app's user.
        val account = AppHost.call("auth/login", body = "{}", uuid = peer)["data"].asJsonObject["accountCode"].asString
        callServer("mall/exchange/goldCoin", """{"goodsId":103}""", account)

        val (_, shop) = launchShop()
        assertEquals(me().goldCoins.toString(), shop.bindingFragment.txCoin.text.toString())
        // Each wait round lets two seconds of main-looper time pass, so the ticker can load and
        // show its first line.
        AppHost.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); shop.bindingFragment.txNotice.text.isNotEmpty() }
        val nick = AppHost.server.userByUuid(peer).nickName
        // The nickname is read from the server by the peer's uuid, so the expected line does not
        // depend on how nicknames are made.
        assertEquals("用户$nick 兑换了 迷你世界 迷你币礼包", shop.bindingFragment.txNotice.text.toString())
    }

    @Test
    fun goodsListByCategoryRefreshAndLoadMore() {
        val (_, shop) = launchShop()
        // The first category's four goods show on launch. The tabs list the same three categories
        // as the egg tab's picker.
        assertEquals(listOf("迷你世界 星空皮肤", "迷你世界 熊猫坐骑", "迷你世界 迷你币礼包", "迷你世界 传说套装"), names(goodsList(shop, 0)))
        val tabs = shop.bindingFragment.tabLayout
        assertEquals(listOf("迷你世界", "蛋仔派对", "王者荣耀"), (0 until tabs.tabCount).map { AppHost.texts(tabs.getTabAt(it)!!.customView!!)[0] })

        val list = selectTab(shop, 1)
        val second = listOf("蛋仔 萌兔皮肤", "蛋仔 彩虹表情", "蛋仔 金色头像框", "蛋仔 限定表情")
        assertEquals(second, names(list))
        // Before anything is exchanged, row 1 offers an exchange.
        assertEquals("兑换", row(list, 1).btn.text.toString())

        // exchanged elsewhere: a pull to refresh shows it to be received
        callServer("mall/exchange/goldCoin", """{"goodsId":202}""")
        // The second category's own plShop is refreshed. The wait holds until there are still four
        // rows and row 1's button has turned to the receive label.
        val pl = shop.fragments[1].bindingFragment.plShop
        pl.autoRefresh()
        AppHost.waitFor { frame(); list.adapter!!.itemCount == 4 && row(list, 1).btn.text.toString() == "领取" }
        // Refresh keeps the count and order of the goods; only the button changes.
        assertEquals(second, names(list))

        // load-more asks for page 2, which is empty at 15 a page: nothing is added twice
        pl.autoLoadMore()
        AppHost.waitFor { frame(); pl.state == RefreshState.None }
        // The names are the same four: the empty page added nothing, and the spinner is back to
        // None.
        assertEquals(second, names(list))
    }

    @Test
    fun searchInTheCategoryThenNothingThenFeedback() {
        val (_, shop) = launchShop()
        selectTab(shop, 1)
        shop.bindingFragment.edtSearch.performClick()
        val search = AppHost.followKept(ShopSearchActivity::class.java)
        // The search screen opens with its ad view shown.
        assertEquals(View.VISIBLE, search.binding.ad.visibility)

        search.binding.titleBar.edtSearch.setText("表情")
        // After typing, 500 ms of main-looper time pass before the wait. Only the two matching
        // goods of the selected category are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppHost.waitFor { search.goodDetailResponses.size == 2 }
        assertEquals(listOf("蛋仔 彩虹表情", "蛋仔 限定表情"), names(search.binding.recyclerView))
        assertEquals(View.GONE, search.binding.nothigGroup.visibility)

        search.binding.titleBar.edtSearch.setText("不存在")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppHost.waitFor { search.binding.nothigGroup.visibility == View.VISIBLE }
        // With no results the list is made INVISIBLE, not GONE, while the nothing-found group
        // shows.
        assertEquals(View.INVISIBLE, search.binding.recyclerView.visibility)

        // In the nothing-found state, the commit button opens ComplaintActivity. The text and
        // phone sent from it must reach the server's feedback list.
        search.binding.btnCommit.performClick()
        val complaint = AppHost.followKept(ComplaintActivity::class.java)
        complaint.binding.etComplaint.setText("找不到想要的表情")
        complaint.binding.etComplaintPhone.setText("13800000000")
        complaint.binding.tvSubmit.performClick()
        AppHost.waitFor { AppHost.server.feedback().any { it["content"] == "找不到想要的表情" } }
        // The phone is checked on the last feedback entry, the one just sent.
        assertEquals("13800000000", AppHost.server.feedback().last()["mobile"])
    }

    @Test
    fun tickerFailureLeavesTheShopRunning() {
        // With the ticker path failing, launching and idling three seconds must leave
        // uncaughtDuring with nothing collected.
        AppHost.server.failPath("mall/exchange/tips", null)
        val uncaught = AppHost.uncaughtDuring {
            val (_, shop) = launchShop()
            goodsList(shop)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun searchTappedWithoutCategoriesOpensNothing() {
        // With the category list failing, the shop shows its failure toast and has no category to
        // search in.
        AppHost.server.failPath("mall/classify/list", null)
        val (_, shop) = launchShop()
        AppHost.waitFor { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "获取类别失败" }
        // Drains every intent started so far, so the null afterwards shows that the tap itself
        // started nothing.
        while (AppHost.nextIntent() != null) Unit
        shop.bindingFragment.edtSearch.performClick()
        assertNull(AppHost.nextIntent())
    }

    @Test
    fun leavingWhileTheGoodsLoadEndsTheirRequest() {
        val screen = AppHost.launch()
        // The single FragmentShop is taken straight from the main screen's fragments instead of
        // through launchShop.
        val shop = screen.get().supportFragmentManager.fragments.filterIsInstance<FragmentShop>().single()
        goodsList(shop)
        AppHost.server.failPath("mall/goods/page", "服务繁忙")
        val uncaught = AppHost.uncaughtDuring {
            // The refresh starts and the whole screen is destroyed inside answersHeldDuring while
            // the page path refuses. No throwable may escape.
            answersHeldDuring {
                shop.fragments[0].bindingFragment.plShop.autoRefresh()
                screen.pause().stop().destroy()
            }
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun leavingWhileTheShopLoadsEndsItsRequests() {
        AppHost.launchToMain()
        AppHost.server.failPath("mall/exchange/tips", "服务繁忙")
        val uncaught = AppHost.uncaughtDuring {
            // A second MainActivity is built and torn down straight after setup while the ticker
            // path refuses.
            answersHeldDuring { Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy() }
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun goodsLoadFailureEndsTheSpinner() {
        val (_, shop) = launchShop()
        goodsList(shop)
        val pl = shop.fragments[0].bindingFragment.plShop
        AppHost.server.failPath("mall/goods/page", null)
        pl.autoLoadMore()
        // A null failure's toast only starts with the failure text, so startsWith is used. The
        // spinner must still end.
        AppHost.waitFor { frame(); ShadowToast.getTextOfLatestToast()?.startsWith("获取数据失败") == true }
        AppHost.waitFor { frame(); pl.state == RefreshState.None }
        // a refusal ends it too
        AppHost.server.failPath("mall/goods/page", "服务繁忙")
        pl.autoLoadMore()
        // A refusal shows the server's message exactly.
        AppHost.waitFor { frame(); ShadowToast.getTextOfLatestToast() == "服务繁忙" }
        AppHost.waitFor { frame(); pl.state == RefreshState.None }
    }

    @Test
    fun searchLoadMoreFailsThenFindsNoMoreThenANewWord() {
        val (_, shop) = launchShop()
        selectTab(shop, 1)
        shop.bindingFragment.edtSearch.performClick()
        val search = AppHost.followKept(ShopSearchActivity::class.java)
        search.binding.titleBar.edtSearch.setText("表情")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppHost.waitFor { search.goodDetailResponses.size == 2 }
        val pl = search.binding.plShop

        // no network: the spinner ends and the same page is asked for next time
        AppHost.server.failPath("mall/goods/page", null)
        pl.autoLoadMore()
        // The toast text ends in a space, so it is matched whole.
        AppHost.waitFor { frame(); ShadowToast.getTextOfLatestToast() == "获取数据失败 " }
        AppHost.waitFor { frame(); pl.state == RefreshState.None }
        // pageNum stays 1 after the failure, so the next load-more asks for page 2 again.
        assertEquals(1, search.pageNum)
        AppHost.server.clearFailures()

        // page 2 is empty: the results stay
        pl.autoLoadMore()
        AppHost.waitFor { frame(); pl.state == RefreshState.None }
        // Both earlier results remain, and the nothing-found group stays hidden.
        assertEquals(listOf("蛋仔 彩虹表情", "蛋仔 限定表情"), names(search.binding.recyclerView))
        assertEquals(View.GONE, search.binding.nothigGroup.visibility)

        // a new word searches from its first page
        search.binding.titleBar.edtSearch.setText("萌兔")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The new word yields its single match, and the earlier results are gone.
        AppHost.waitFor { search.goodDetailResponses.size == 1 }
        assertEquals(listOf("蛋仔 萌兔皮肤"), names(search.binding.recyclerView))
    }
}
