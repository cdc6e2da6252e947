/*
 * Switches the main screen's four tabs in a fixed order that leaves and re-enters each of them.
 * After each switch it waits until the entered tab has resumed and shows its data. On the first
 * shop visit it records how many category tabs there are and requires the same count on every
 * later visit, so re-entry must neither drop nor add categories. Coin labels are compared with the
 * server user's goldCoins.
 */
package com.elvatix.eggluckybag.splash

import android.os.Looper
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.main.fragment.FragmentBlindBox
import com.elvatix.eggluckybag.main.fragment.FragmentEden
import com.elvatix.eggluckybag.main.fragment.FragmentEgg
import com.elvatix.eggluckybag.main.fragment.FragmentShop
import com.quavavo.base_module.util.mmkv.MMKVUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's four tabs, left and re-entered in any order. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /**
     * single() throws when no fragment, or more than one, of type T is attached.
     */
    private inline fun <reified T> MainActivity.tab(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun everyTabShowsItsContentWhenEnteredAgain() {
        val main = AppHost.launchToMain()
        val user = AppHost.server.user(MMKVUtils.getString("account_code"))
        var categories = 0
        // Visits every tab at least twice and the shop three times, each time coming from another
        // tab.
        for (position in listOf(2, 0, 3, 0, 1, 3, 0, 2, 1)) {
            main.binding.tabLayout.getTabAt(position)!!.view.performClick()
            // Lets one second of main-looper time pass, so work posted by the switch runs before
            // the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            AppHost.waitFor {
                when (position) {
                    0 -> main.tab<FragmentShop>().let { shop ->
                        val page = shop.bindingFragment.viewPager.currentItem
                        // Set inside the wait. It stays 0 until the shop has its tabs, so the
                        // first non-zero count becomes the reference for later visits.
                        if (categories < 1) categories = shop.bindingFragment.tabLayout.tabCount
                        shop.isResumed && shop.bindingFragment.txCoin.text == user.goldCoins.toString() &&
                            categories > 0 && shop.bindingFragment.tabLayout.tabCount == categories &&
                            shop.fragments[page].isAdded && shop.fragments[page].goodDetailResponses.isNotEmpty()
                    }
                    // The egg tab is ready once its small-content text is longer than four
                    // characters and its list has exactly two children.
                    1 -> main.tab<FragmentEgg>().let { it.isResumed && it.bindingFragment.btnSmallContent.text.length > 4 && it.bindingFragment.recyclerview.childCount == 2 }
                    2 -> main.tab<FragmentBlindBox>().let { it.isResumed && it.binding.rvTask.adapter?.itemCount == 5 }
                    else -> main.tab<FragmentEden>().let { it.isResumed && it.binding.tvGoldNum.text == user.goldCoins.toString() }
                }
            }
        }
        // Re-entering the tabs leaves exactly four tabs.
        assertEquals(4, main.binding.tabLayout.tabCount)
    }
}
