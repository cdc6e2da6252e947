package com.elvatix.eggluckybag.egg

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.main.fragment.FragmentEgg
import com.elvatix.eggluckybag.main.fragment.egg.EggMyPrizeActivity
import com.quavavo.base_module.util.mmkv.MMKVUtils
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.User

/** The egg tests' own host helpers, on top of AppHost. */
object EggHost {
    val server get() = AppHost.server

    /** The app's user at the server. */
    fun user(): User = server.user(MMKVUtils.getString("account_code"))

    /**
     * AppHost.launch on a device that runs with animations off, as test devices do: a Lottie egg
     * then breaks at once. With [animations] on, the window manager also shows the main window,
     * which Robolectric's window session leaves hidden at sdk 35 (a Lottie egg plays only on a shown
     * window, as time passes).
     */
    fun launch(animations: Boolean = false): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, if (animations) 1f else 0f)
        return AppHost.launch().also { main ->
            val root = main.get().window.decorView.parent
            if (animations) root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(root, true)
        }
    }

    /** Taps the egg tab and waits for its config and prize strip. */
    fun eggTab(main: MainActivity): FragmentEgg {
        main.binding.tabLayout.getTabAt(1)!!.view.performClick()
        AppHost.waitFor { main.supportFragmentManager.fragments.any { it is FragmentEgg } }
        val egg = main.supportFragmentManager.fragments.first { it is FragmentEgg } as FragmentEgg
        AppHost.waitFor { egg.bindingFragment.btnSmallContent.text.length > 4 && egg.bindingFragment.recyclerview.childCount == 2 }
        return egg
    }

    /** Smashes one (or nine) eggs with [seed]; returns the prize screen once it credited the prizes. */
    fun smash(egg: FragmentEgg, seed: Long, nine: Boolean = false): EggMyPrizeActivity {
        server.setSeed(seed)
        (if (nine) egg.bindingFragment.btnBigClick else egg.bindingFragment.btnSmallClick).performClick()
        val prize = follow(EggMyPrizeActivity::class.java).get()
        until { MMKVUtils.getInt("fu_coin") == user().fuCoins && MMKVUtils.getInt("gold_coin") == user().goldCoins }
        return prize
    }

    /** Collects the prizes: the prize screen closes and the tab is in front again. */
    fun collect(main: ActivityController<MainActivity>, prize: EggMyPrizeActivity) {
        prize.binding.btnCancle.performClick()
        back(main, prize)
    }

    /** Waits until the tab holds and shows [n] blind boxes (a tap while it reloads the count is ignored). */
    fun boxes(egg: FragmentEgg, n: Int) = AppHost.waitFor { egg.blindBoxNum == n && text(egg.bindingFragment.txEggTipNum) == "$n" }

    /** Waits for the app to start a screen of [type] (passing [accept]) and starts it. */
    fun <T : Activity> follow(type: Class<T>, accept: (Intent) -> Boolean = { true }): ActivityController<T> {
        var intent: Intent? = null
        until { AppHost.nextIntent()?.takeIf { it.component?.className == type.name && accept(it) }?.also { intent = it } != null }
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** [child] finished: [parent] gets its result and comes back to the front. */
    fun back(parent: ActivityController<*>, child: Activity) {
        parent.pause().stop()
        AppHost.returnResult(parent.get(), child)
        parent.restart().resume()
        AppHost.waitFor { true }
    }

    /**
     * A rewarded video the app asked to show (the splash's preload is passed over): the ad's own
     * window covers the screen for [seconds], then it resumes and finishes.
     */
    fun watch(seconds: Long = 30): StimulateAdActivity {
        val ad = follow(StimulateAdActivity::class.java) { it.getBooleanExtra(StimulateAdActivity.IsShow, false) }
        ad.pause().stop()
        idle(seconds * 1000)
        ad.restart().resume()
        return ad.get()
    }

    /** Runs the main looper, with time going by, until [done]; requests run on their own threads. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            idle(100)
            Thread.sleep(10)
        }
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun toast(): String? = ShadowToast.getTextOfLatestToast() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    fun text(v: View) = (v as TextView).text.toString()
}
