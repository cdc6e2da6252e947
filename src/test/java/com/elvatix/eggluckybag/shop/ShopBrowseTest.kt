package com.elvatix.eggluckybag.shop

import android.os.Looper
import android.view.View
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.complaints.ComplaintActivity
import com.elvatix.eggluckybag.main.fragment.shop.ShopSearchActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Shop tab: balance, ticker, goods by category, search and feedback (J12–J16). */
@RunWith(RobolectricTestRunner::class)
class ShopBrowseTest {
    @After
    fun endTheScreens() = AppHost.closeAll()

    @Test
    fun balanceAndTickerShowTheServersState() {
        // another player exchanged a good before this launch
        val peer = "shop-ticker-peer"
        val account = AppHost.call("auth/login", body = "{}", uuid = peer)["data"].asJsonObject["accountCode"].asString
        callServer("mall/exchange/goldCoin", """{"goodsId":103}""", account)

        val (_, shop) = launchShop()
        assertEquals(me().goldCoins.toString(), shop.bindingFragment.txCoin.text.toString())
        AppHost.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); shop.bindingFragment.txNotice.text.isNotEmpty() }
        val nick = AppHost.server.userByUuid(peer).nickName
        assertEquals("用户$nick 兑换了 迷你世界 迷你币礼包", shop.bindingFragment.txNotice.text.toString())
    }

    @Test
    fun goodsListByCategoryRefreshAndLoadMore() {
        val (_, shop) = launchShop()
        assertEquals(listOf("迷你世界 星空皮肤", "迷你世界 熊猫坐骑", "迷你世界 迷你币礼包", "迷你世界 传说套装"), names(goodsList(shop, 0)))
        val tabs = shop.bindingFragment.tabLayout
        assertEquals(listOf("迷你世界", "蛋仔派对", "王者荣耀"), (0 until tabs.tabCount).map { AppHost.texts(tabs.getTabAt(it)!!.customView!!)[0] })

        val list = selectTab(shop, 1)
        val second = listOf("蛋仔 萌兔皮肤", "蛋仔 彩虹表情", "蛋仔 金色头像框", "蛋仔 限定表情")
        assertEquals(second, names(list))
        assertEquals("兑换", row(list, 1).btn.text.toString())

        // exchanged elsewhere: a pull to refresh shows it to be received
        callServer("mall/exchange/goldCoin", """{"goodsId":202}""")
        val pl = shop.fragments[1].bindingFragment.plShop
        pl.autoRefresh()
        AppHost.waitFor { frame(); list.adapter!!.itemCount == 4 && row(list, 1).btn.text.toString() == "领取" }
        assertEquals(second, names(list))

        // load-more asks for page 2, which is empty at 15 a page: nothing is added twice
        pl.autoLoadMore()
        AppHost.waitFor { frame(); pl.state == RefreshState.None }
        assertEquals(second, names(list))
    }

    @Test
    fun searchInTheCategoryThenNothingThenFeedback() {
        val (_, shop) = launchShop()
        selectTab(shop, 1)
        shop.bindingFragment.edtSearch.performClick()
        val search = AppHost.followKept(ShopSearchActivity::class.java)
        assertEquals(View.VISIBLE, search.binding.ad.visibility)

        search.binding.titleBar.edtSearch.setText("表情")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppHost.waitFor { search.goodDetailResponses.size == 2 }
        assertEquals(listOf("蛋仔 彩虹表情", "蛋仔 限定表情"), names(search.binding.recyclerView))
        assertEquals(View.GONE, search.binding.nothigGroup.visibility)

        search.binding.titleBar.edtSearch.setText("不存在")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppHost.waitFor { search.binding.nothigGroup.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, search.binding.recyclerView.visibility)

        search.binding.btnCommit.performClick()
        val complaint = AppHost.followKept(ComplaintActivity::class.java)
        complaint.binding.etComplaint.setText("找不到想要的表情")
        complaint.binding.etComplaintPhone.setText("13800000000")
        complaint.binding.tvSubmit.performClick()
        AppHost.waitFor { AppHost.server.feedback().any { it["content"] == "找不到想要的表情" } }
        assertEquals("13800000000", AppHost.server.feedback().last()["mobile"])
    }
}
