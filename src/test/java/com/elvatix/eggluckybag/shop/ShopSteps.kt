package com.elvatix.eggluckybag.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.databinding.ItemShopWorldBinding
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.main.fragment.FragmentShop
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.mmkv.MMKVUtils
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.User

// Steps shared by the shop tests (private to this area; AppHost stays the lead's).

/** The app's bus outlives an app run inside one JVM; a fresh app starts with none of its values. */
internal fun freshBus() {
    val f = LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
    (f.get(null) as MutableMap<*, *>).clear()
}

/** Launch to the main screen; its shop tab (tab 0). */
internal fun launchShop(): Pair<MainActivity, FragmentShop> {
    freshBus()
    val main = AppHost.launchToMain()
    return main to main.supportFragmentManager.fragments.filterIsInstance<FragmentShop>().single()
}

private val opened = mutableListOf<ActivityController<*>>()

/** As AppHost.follow, keeping the screen so that [closeAll] can end it. */
internal fun <T : Activity> follow(type: Class<T>): T {
    var intent: Intent? = null
    AppHost.waitFor { AppHost.nextIntent()?.also { intent = it }?.component?.className == type.name }
    return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
}

/** Ends the screens the test opened, newest first (their timers would run into later tests). */
internal fun closeAll() {
    opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
    freshBus()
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
