/*
 * Drives the egg tab end to end in Robolectric against the stub server. Each test launches
 * MainActivity through EggHost, opens the egg tab, and taps the smash buttons on the tab or on the
 * prize screen. The seed set on the server before a tap fixes which prizes are drawn, so the
 * expected names and balances are exact. Results are checked on both sides: the tab's views and
 * the MMKV values fu_coin and gold_coin in the app, and user() at the server. Failures are
 * injected with server.failPath, using a message for a refusal or null for a dropped connection,
 * and are cleared in finally blocks. Screens the app starts are picked up with follow and left
 * with back or collect.
 */
package com.elvatix.eggluckybag.egg

import android.view.View
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.egg.EggHost.back
import com.elvatix.eggluckybag.egg.EggHost.collect
import com.elvatix.eggluckybag.egg.EggHost.eggTab
import com.elvatix.eggluckybag.egg.EggHost.follow
import com.elvatix.eggluckybag.egg.EggHost.launch
import com.elvatix.eggluckybag.egg.EggHost.server
import com.elvatix.eggluckybag.egg.EggHost.smash
import com.elvatix.eggluckybag.egg.EggHost.text
import com.elvatix.eggluckybag.egg.EggHost.until
import com.elvatix.eggluckybag.egg.EggHost.user
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.main.fragment.egg.EggGameTypeActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggMyPrizeActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggNoFuActivity
import com.quavavo.base_module.util.mmkv.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EggSmashTest {
    /** The balances, and tapping one leads to the blind-box tab. */
    @Test
    fun balancesShowAndLeadToTheBlindBoxTab() {
        val main = launch().get()
        val egg = eggTab(main).bindingFragment
        assertEquals(listOf("500", "100"), listOf(text(egg.txGoldCoin), text(egg.txFuCoin)))
        // Either balance switches the pager to page 2 when tapped. The pager is put back on page 1
        // without animation before the second tap, so the second wait proves the fu-coin label's
        // own tap.
        egg.txGoldCoin.performClick()
        AppHost.waitFor { main.binding.viewPager.currentItem == 2 }
        main.binding.viewPager.setCurrentItem(1, false)
        egg.txFuCoin.performClick()
        AppHost.waitFor { main.binding.viewPager.currentItem == 2 }
    }

    /** Prices and the server's fu coins, also when the egg tab comes before the shop stored the categories. */
    @Test
    fun configShowsPricesAndTheServersFuCoins() {
        val main = launch().get()
        // Waits until the shop has stored the categories, then removes them and plants a stale
        // fu_coin of 7. The egg tab must then load its config without them and overwrite the local
        // balance with the server's 100.
        AppHost.waitFor { MMKVUtils.getString("ClassifyType").isNotEmpty() }
        MMKVUtils.remove("ClassifyType")
        MMKVUtils.putInt("fu_coin", 7)
        val egg = eggTab(main).bindingFragment
        // One smash costs 10 and nine cost 80. These labels have three spaces, while the prize
        // screen's labels in prizeScreenSmashesAgainAndCollects have two.
        assertEquals("10   砸1次", text(egg.btnSmallContent))
        assertEquals("80   砸9次", text(egg.btnBigContent))
        assertEquals("100", text(egg.txFuCoin))
        assertEquals(100, MMKVUtils.getInt("fu_coin"))
        // With no stored categories, the category button still names the first one.
        assertEquals("迷你世界", text(egg.btnRefresh))
    }

    /** Smash one egg; the prize is credited and the strip shows the progress. */
    @Test
    fun smashOneCreditsThePrizeAndTheStripShowsIt() {
        val main = launch()
        val egg = eggTab(main.get())
        server.setSeed(21)
        egg.bindingFragment.btnSmallClick.performClick()
        // The tab's balance drops from 100 to 90 before the prize screen is followed, so the
        // charge of 10 shows on the tab by itself.
        AppHost.waitFor { text(egg.bindingFragment.txFuCoin) == "90" }
        val prize = follow(EggMyPrizeActivity::class.java).get()
        assertEquals(listOf("迷你世界 星空皮肤 碎片", "1"), AppHost.texts(prize.binding.dialogContent.root))
        assertEquals(90, user().fuCoins)
        // Seed 21 draws one fragment of prize 101, which the strip shows as 1/3 once the prize
        // screen is collected.
        assertEquals(1, user().prizeParts[101])
        collect(main, prize)
        AppHost.waitFor { AppHost.texts(egg.bindingFragment.recyclerview) == listOf("1/3", "0/2") }
    }

    /** Smash nine eggs; nine prizes shown, the app's balances and the server's agree. */
    @Test
    fun smashNineShowsNinePrizes() {
        val prize = smash(eggTab(launch().get()), 1, nine = true)
        // Rows alternate name and count, so the even indexes hold the nine names.
        val names = AppHost.texts(prize.binding.recyclerview).filterIndexed { i, _ -> i % 2 == 0 }
        assertEquals(listOf("熊猫坐骑", "熊猫坐骑", "金币", "福币", "金币", "福币", "金币", "福币", "星空皮肤"), names.map { it.removePrefix("迷你世界 ").removeSuffix(" 碎片") })
        // The nine-smash price of 80 takes 100 fu coins down to 20. The fu-coin prizes among the
        // nine raise it to 35, and the gold prizes take gold from 500 to 560.
        assertEquals(listOf(35, 560), listOf(MMKVUtils.getInt("fu_coin"), MMKVUtils.getInt("gold_coin")))
        assertEquals(listOf(35, 560, 2, 1), listOf(user().fuCoins, user().goldCoins, user().prizeParts[102], user().prizeParts[101]))
        assertEquals("1", user().order(102).status)
    }

    /** Smash again from the prize screen, then collect: the tab shows the new balance. */
    @Test
    fun prizeScreenSmashesAgainAndCollects() {
        val main = launch()
        val egg = eggTab(main.get())
        val prize = smash(egg, 21)
        // The prize screen shows the same prices as the tab, 10 and 80.
        assertEquals(listOf("10  砸1次", "80  砸9次"), listOf(text(prize.binding.btnOne), text(prize.binding.btnNine)))
        prize.binding.btnOne.performClick()
        // The second draw is 5 fu coins, so 90 minus 10 plus 5 leaves 85 at both the server and
        // MMKV.
        until { AppHost.texts(prize.binding.dialogContent.root) == listOf("福币", "5") }
        assertEquals(85, user().fuCoins)
        assertEquals(85, MMKVUtils.getInt("fu_coin"))
        collect(main, prize)
        // collect returns to the tab, which already shows the 85 without a further wait.
        assertEquals("85", text(egg.bindingFragment.txFuCoin))
    }

    /** Another category; the next smash draws from its prizes. */
    @Test
    fun switchCategory() {
        val main = launch()
        val egg = eggTab(main.get())
        egg.bindingFragment.btnRefresh.performClick()
        // Child 1 of the picker is the second category. Confirming it renames the button on the
        // tab.
        val types = follow(EggGameTypeActivity::class.java).get()
        assertEquals(listOf("迷你世界", "蛋仔派对", "王者荣耀"), AppHost.texts(types.binding.recyclerview))
        types.binding.recyclerview.getChildAt(1).findViewById<View>(R.id.tx)!!.performClick()
        types.binding.btnShowOk.performClick()
        assertEquals("蛋仔派对", text(egg.bindingFragment.btnRefresh))
        // This is the same seed 21 as in the single-smash test, but the draw now comes from the
        // second category, giving prize 201 instead of 101.
        val prize = smash(egg, 21)
        assertEquals(listOf("蛋仔 萌兔皮肤 碎片", "1"), AppHost.texts(prize.binding.dialogContent.root))
        assertEquals(1, user().prizeParts[201])
    }

    /** Too few fu coins, from the prize screen and from the tab, leads to the blind-box tab. */
    @Test
    fun notEnoughFuCoinsLeadsToTheBlindBoxTab() {
        val main = launch()
        val egg = eggTab(main.get())
        // Seed 1 with nine eggs leaves 35 fu coins, as in smashNineShowsNinePrizes, which is below
        // the nine-smash price of 80.
        server.setSeed(1)
        egg.bindingFragment.btnBigClick.performClick()
        val prize = follow(EggMyPrizeActivity::class.java)
        // At 35 fu coins, the prize screen's nine button opens EggNoFuActivity instead of
        // smashing.
        prize.get().binding.btnNine.performClick()
        var noFu = follow(EggNoFuActivity::class.java).get()
        assertEquals(noFu.getString(R.string.fu_no_enougth_tip), text(noFu.binding.txNoFu))
        noFu.binding.btnOk.performClick()
        // Confirming on the not-enough screen finishes the prize screen and puts the main screen's
        // pager on page 2.
        back(prize, noFu)
        assertTrue(prize.get().isFinishing)
        assertEquals(2, main.get().binding.viewPager.currentItem)
        back(main, prize.get())
        // Back on the egg page, the tab's own nine button takes the same path, and the server
        // balance stays 35 throughout.
        main.get().binding.viewPager.setCurrentItem(1, false)
        egg.bindingFragment.btnBigClick.performClick()
        noFu = follow(EggNoFuActivity::class.java).get()
        noFu.binding.btnOk.performClick()
        back(main, noFu)
        assertEquals(2, main.get().binding.viewPager.currentItem)
        assertEquals(35, user().fuCoins)
    }

    /** A smash the server refuses while the egg still breaks: its msg is shown, the buttons come back, nothing is spent. */
    @Test
    fun refusedSmashShowsTheServersMsg() {
        // With animations on, the egg is still breaking when the refusal arrives. This covers the
        // buttons and egg11Anim2 being restored mid-break.
        val main = launch(animations = true)
        val egg = eggTab(main.get()).bindingFragment
        // Ending the session at the server makes the next smash come back refused, with a msg the
        // app shows as a toast.
        AppHost.call("auth/quit", MMKVUtils.getString("account_code"), "{}")
        egg.btnSmallClick.performClick()
        AppHost.waitFor { EggHost.toast() == "登录已失效，请重新登录" }
        assertTrue(egg.btnSmallClick.isEnabled && egg.btnBigClick.isEnabled && egg.egg11Anim2.visibility == View.GONE)
        assertEquals(100, user().fuCoins)
        // Nothing was charged: the tab, MMKV and the server all still hold 100.
        assertEquals(listOf("100", 100), listOf(text(egg.txFuCoin), MMKVUtils.getInt("fu_coin")))
    }

    /** Smashes the server refuses on the prize screen: the tab shows the fu coins the server holds. */
    @Test
    fun refusedSmashesOnThePrizeScreenCostNothing() {
        val main = launch()
        val egg = eggTab(main.get())
        val prize = smash(egg, 21)
        try {
            // Both prize-screen buttons are tried in turn, each with its own path failing with the
            // same message.
            for ((path, button) in listOf("egg/smash/nine" to prize.binding.btnNine, "egg/smash/one" to prize.binding.btnOne)) {
                server.failPath(path, "服务繁忙")
                button.performClick()
                until { EggHost.toast() == "服务繁忙" }
                // Resetting the toast keeps the next round's wait from matching the earlier toast.
                ShadowToast.reset()
            }
        } finally {
            // The failures are cleared even if a wait throws.
            server.clearFailures()
        }
        collect(main, prize)
        // Only the first smash's 10 was spent, so 100 became 90 and the refused smashes left it
        // there.
        assertEquals(listOf("90", 90), listOf(text(egg.bindingFragment.txFuCoin), user().fuCoins))
    }

    /** Smashes while the connection drops, on the tab and on the prize screen: a short toast, the buttons come back, nothing is spent. */
    @Test
    fun smashesWithTheConnectionDroppedCostNothing() {
        val main = launch()
        val egg = eggTab(main.get())
        val prize = try {
            // A null message fails the path without a server answer, and the app shows its own
            // short toast instead of a server msg.
            server.failPath("egg/smash/one", null)
            egg.bindingFragment.btnSmallClick.performClick()
            until { EggHost.toast() == "砸蛋失败" }
            assertTrue(egg.bindingFragment.btnSmallClick.isEnabled && egg.bindingFragment.btnBigClick.isEnabled)
            assertEquals(listOf("100", 100), listOf(text(egg.bindingFragment.txFuCoin), MMKVUtils.getInt("fu_coin")))
            // Failures are cleared before the real smash so it can reach the prize screen. The
            // nine path is failed only afterwards.
            server.clearFailures()
            smash(egg, 21).also {
                // The reset drops the tab's failure toast, so the next wait sees only the prize
                // screen's toast.
                ShadowToast.reset()
                server.failPath("egg/smash/nine", null)
                it.binding.btnNine.performClick()
                until { EggHost.toast() == "砸蛋失败" }
            }
        } finally {
            server.clearFailures()
        }
        collect(main, prize)
        // 100 minus the one successful smash of 10 leaves 90. Both failed smashes spent nothing.
        assertEquals(listOf("90", 90), listOf(text(egg.bindingFragment.txFuCoin), user().fuCoins))
    }
}
