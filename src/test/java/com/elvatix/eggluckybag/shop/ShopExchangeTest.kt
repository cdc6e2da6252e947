/*
 * Covers what happens before a good is claimed: its detail, collecting and uncollecting it, the
 * rules dialog, and exchanging gold from the list, the detail or search. The user starts with 500
 * gold, the baseline behind the assertions: the 50-coin good 103 can be paid, the 800-coin good
 * 104 cannot. An exchange that cannot be paid ends on ExchangeNoCoinActivity, whose button sends
 * results back through the open screens until main moves its pager to item 2. The server balance
 * read through me() and the shop's coin label are checked separately, so the tests can tell the
 * two apart.
 */
package com.elvatix.eggluckybag.shop

import android.os.Looper
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.main.fragment.shop.ExchangeActivity
import com.elvatix.eggluckybag.main.fragment.shop.ExchangeNoCoinActivity
import com.elvatix.eggluckybag.main.fragment.shop.ExchangeTipActivity
import com.elvatix.eggluckybag.main.fragment.shop.ReceiveWithQQActivity
import com.elvatix.eggluckybag.main.fragment.shop.ShopDetailActivity
import com.elvatix.eggluckybag.main.fragment.shop.ShopSearchActivity
import com.quavavo.base_module.util.mmkv.MMKVUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Good detail, collecting, rules, exchange and the way to the blind-box tab. */
@RunWith(RobolectricTestRunner::class)
class ShopExchangeTest {
    /**
     * Closes the screens each test opened, even after a failed assertion.
     */
    @After
    fun endTheScreens() = AppHost.closeAll()

    @Test
    fun detailCollectUncollectAndRules() {
        val (_, shop) = launchShop()
        // Tapping row 0's image (good 101) opens its detail instead of exchanging it.
        row(goodsList(shop), 0).imgBg.performClick()
        val detail = AppHost.followKept(ShopDetailActivity::class.java)
        val b = detail.binding
        assertEquals("皮肤详情", b.titleBar.tvTitle.text.toString())
        // An unexchanged good shows its current price, its second price and the exchange label.
        assertEquals(listOf("100", "300", "立即兑换"), listOf(b.txCoin, b.txCoinDel, b.btnExchange).map { it.text.toString() })

        b.cboxStar.performClick()
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        // Collections are keyed by good id. After one tap only 101 is held, and the second tap
        // removes it, so the star toggles.
        assertEquals(listOf(101), me().collections.keys.toList())
        b.cboxStar.performClick()
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "已取消收藏" }
        assertTrue(me().collections.isEmpty())

        b.btnQuestion.performClick()
        val tip = AppHost.followKept(ExchangeTipActivity::class.java)
        assertEquals("兑换规则", tip.binding.txDialogTitle.text.toString())
        assertTrue(tip.binding.txTxTipContent.text.startsWith("奖励将通过游戏CDK兑奖码"))
        // The rules dialog's only button closes it.
        tip.binding.btnKonw.performClick()
        assertTrue(tip.isFinishing)
    }

    @Test
    fun exchangeSpendsGoldAndTheGoodIsToBeReceived() {
        val (main, shop) = launchShop()
        val list = goodsList(shop)
        // Row 2 is good 103 at 50 coins, and the confirm text names that price and the good.
        row(list, 2).btn.performClick()
        val exchange = AppHost.followKept(ExchangeActivity::class.java)
        assertEquals("确定使用50金币兑换迷你世界 迷你币礼包吗", exchange.binding.txTipContent.text.toString())
        exchange.binding.btnOk.performClick()

        val detail = AppHost.followKept(ShopDetailActivity::class.java)
        // Confirming opens the detail of the now-exchanged good; 500 - 50 = 450 on the server and
        // on the shop's label, and the order waits at status "1".
        assertEquals(450, me().goldCoins)
        assertEquals("1", me().order(103).status)
        assertEquals("450", shop.bindingFragment.txCoin.text.toString())
        assertEquals("领取", detail.binding.btnExchange.text.toString())
        // the detail fetches the claim route itself before its button acts
        AppHost.waitFor { detail.binding.btnExchange.isEnabled }
        detail.binding.btnExchange.performClick()
        val qq = AppHost.followKept(ReceiveWithQQActivity::class.java)
        // Cancelling the QQ screen leaves the good unclaimed, so after the screens unwind the row
        // still offers claiming.
        qq.binding.btnCancle.performClick()
        AppHost.returnResult(detail, qq)
        detail.binding.titleBar.ivBack.performClick()
        AppHost.returnResult(exchange, detail)
        AppHost.returnResult(main, exchange)
        assertEquals("领取", row(list, 2).btn.text.toString())
    }

    @Test
    fun notEnoughGoldOffersToDrawGoldOnTheBlindBoxTab() {
        val (main, shop) = launchShop()
        row(goodsList(shop), 3).btn.performClick() // 800 coins, the user has 500
        val noCoin = AppHost.followKept(ExchangeNoCoinActivity::class.java)
        assertEquals("去抽金币", noCoin.binding.btnOk.text.toString())
        assertEquals(listOf("金币不足，去抽金币吧"), AppHost.texts(noCoin.binding.txTxTipContent))
        noCoin.binding.btnOk.performClick()
        // The no-coin result reaches main, which moves the pager to item 2. Nothing was spent, and
        // no order for 104 exists.
        AppHost.returnResult(main, noCoin)
        AppHost.waitFor { main.binding.viewPager.currentItem == 2 }
        assertEquals(500, me().goldCoins)
        assertNull(me().order(104))
    }

    @Test
    fun balanceGoneWhileConfirmingStillLeadsToTheBlindBoxTab() {
        val (main, shop) = launchShop()
        row(goodsList(shop), 2).btn.performClick()
        val exchange = AppHost.followKept(ExchangeActivity::class.java)
        MMKVUtils.putInt("gold_coin", 20) // spent meanwhile
        // The local balance of 20 is below the price of 50, so confirming opens the no-coin screen
        // over the still-open confirm screen, and no exchange reaches the server.
        exchange.binding.btnOk.performClick()
        val noCoin = AppHost.followKept(ExchangeNoCoinActivity::class.java)
        assertFalse(exchange.isFinishing)
        noCoin.binding.btnOk.performClick()
        // The no-coin result finishes the confirm screen, whose own result then reaches main and
        // switches the tab.
        AppHost.returnResult(exchange, noCoin)
        assertTrue(exchange.isFinishing)
        AppHost.returnResult(main, exchange)
        AppHost.waitFor { main.binding.viewPager.currentItem == 2 }
        assertNull(me().order(103))
    }

    @Test
    fun fromSearchNotEnoughGoldGoesToTheBlindBoxTab() {
        val (main, shop) = launchShop()
        // Called only to wait until tab 0 has loaded before search opens; the list it returns is
        // not used.
        goodsList(shop)
        shop.bindingFragment.edtSearch.performClick()
        val search = AppHost.followKept(ShopSearchActivity::class.java)
        // This text matches a single good that 500 gold cannot pay for, so its button leads
        // straight to the no-coin screen.
        search.binding.titleBar.edtSearch.setText("传说")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppHost.waitFor { search.goodDetailResponses.size == 1 }
        row(search.binding.recyclerView, 0).btn.performClick()
        val noCoin = AppHost.followKept(ExchangeNoCoinActivity::class.java)
        noCoin.binding.btnOk.performClick()
        AppHost.returnResult(search, noCoin)
        // The search screen finishes on that result and passes it on to main.
        assertTrue(search.isFinishing)
        AppHost.returnResult(main, search)
        AppHost.waitFor { main.binding.viewPager.currentItem == 2 }
    }

    @Test
    fun failedExchangeShowsTheServersMessage() {
        val (_, shop) = launchShop()
        val list = goodsList(shop)
        // the coins were spent on another device: 200 + 300 of 500
        callServer("mall/exchange/goldCoin", """{"goodsId":102}""")
        callServer("mall/exchange/goldCoin", """{"goodsId":203}""")
        row(list, 2).btn.performClick()
        val exchange = AppHost.followKept(ExchangeActivity::class.java)
        exchange.binding.btnOk.performClick()
        // The server checks its own balance, now 0 after 200 + 300, and its message gives the
        // shortfall for the 50-coin good.
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "金币不足，还差50金币" }
        assertNull(me().order(103))
        assertEquals(0, me().goldCoins)
        assertEquals("500", shop.bindingFragment.txCoin.text.toString()) // the 50 taken on confirm are back
        // The confirm screen stays open after a refused exchange.
        assertFalse(exchange.isFinishing)
    }

    @Test
    fun exchangeWithoutNetworkKeepsTheCoins() {
        val (_, shop) = launchShop()
        val list = goodsList(shop)
        AppHost.server.failPath("mall/exchange/goldCoin", null)
        row(list, 2).btn.performClick()
        val exchange = AppHost.followKept(ExchangeActivity::class.java)
        exchange.binding.btnOk.performClick()
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "兑换失败" }
        // With no answer the toast is the generic one, and the label keeps 500.
        assertEquals("500", shop.bindingFragment.txCoin.text.toString())
        assertFalse(exchange.isFinishing)
    }

    @Test
    fun collectingWithoutNetworkSaysItFailed() {
        val (_, shop) = launchShop()
        row(goodsList(shop), 0).imgBg.performClick()
        val detail = AppHost.followKept(ShopDetailActivity::class.java)
        AppHost.server.failPath("mall/goods/collection", null)
        detail.binding.cboxStar.performClick()
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "收藏失败" }
        // A failed collect call leaves the server with no collections.
        assertTrue(me().collections.isEmpty())
    }
}
