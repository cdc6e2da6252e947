package com.elvatix.eggluckybag.shop

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.databinding.ItemShopWorldBinding
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.main.fragment.FragmentShop
import com.quavavo.base_module.util.mmkv.MMKVUtils
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubserver.User

// Steps shared by the shop tests (private to this area; AppHost stays the lead's).

/** Launch to the main screen; its shop tab (tab 0). */
internal fun launchShop(): Pair<MainActivity, FragmentShop> {
    val main = AppHost.launchToMain()
    return main to main.supportFragmentManager.fragments.filterIsInstance<FragmentShop>().single()
}

internal fun me(): User = AppHost.server.user(MMKVUtils.getString("account_code"))

/** The goods list of category tab [tab] once it shows rows. */
internal fun goodsList(shop: FragmentShop, tab: Int = 0): RecyclerView {
    AppHost.waitFor { shop.fragments.size > tab && shop.fragments[tab].isAdded && shop.fragments[tab].goodDetailResponses.isNotEmpty() }
    return shop.fragments[tab].bindingFragment.recyclerView
}

/** A tap on category tab [tab] once the tabs are there; its goods list. */
internal fun selectTab(shop: FragmentShop, tab: Int): RecyclerView {
    goodsList(shop, 0)
    shop.bindingFragment.tabLayout.getTabAt(tab)!!.view.performClick()
    return goodsList(shop, tab)
}

/** The row at [pos] as shown (scrolled into view). */
internal fun row(list: RecyclerView, pos: Int): ItemShopWorldBinding {
    list.scrollToPosition(pos)
    AppHost.waitFor { frame(); list.findViewHolderForAdapterPosition(pos) != null }
    return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(pos)!!.itemView)!!
}

internal fun names(list: RecyclerView): List<String> =
    (0 until list.adapter!!.itemCount).map { row(list, it).txName.text.toString() }

internal fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

/** What another device of this user does at the server: a call with this user's account code. */
internal fun callServer(path: String, json: String, accountCode: String = MMKVUtils.getString("account_code")) {
    val body = AppHost.call(path, accountCode, json)
    check(body["code"].asInt == 200) { body }
}

/** Runs [block] while the server holds back its answers (each request waits for its lock), then lets them go. */
internal fun answersHeldDuring(block: () -> Unit) {
    val lock = AppHost.server.javaClass.getDeclaredField("backend").apply { isAccessible = true }.get(AppHost.server)
    synchronized(lock) { block() }
    repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}
