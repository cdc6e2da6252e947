package com.elvatix.eggluckybag.splash

import com.elvatix.eggluckybag.AppHost
import com.quavavo.base_module.util.mmkv.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @Test
    fun laterLaunchLogsInAndShowsTheFourTabs() {
        val main = AppHost.launchToMain()
        val tabs = main.binding.tabLayout
        assertEquals(listOf("商城", "金蛋", "盲盒", "乐园"), (0 until tabs.tabCount).map { AppHost.texts(tabs.getTabAt(it)!!.customView!!)[0] })
        val user = AppHost.server.user(MMKVUtils.getString("account_code"))
        assertEquals(user.goldCoins, MMKVUtils.getInt("gold_coin"))
        assertEquals(user.fuCoins, MMKVUtils.getInt("fu_coin"))
    }
}
