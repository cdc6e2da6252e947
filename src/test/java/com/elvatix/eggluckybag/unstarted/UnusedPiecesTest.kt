/*
 * Calls public classes directly, in the way their code implies: the timer service and worker,
 * FileUtil, the ad helpers, ViewPagerAdapter and RetrofitApi. Ad tests start from
 * AppHost.launchToMain and observe the results through callbacks, the server's ad logs or views
 * placed under R.id.ad. Several helpers keep shared state between calls, and the tests depend on
 * it: TimerWorker.timeListener is set before the work is enqueued, StimulateSuperAd is dismissed
 * before it is initialised again, and OriginalAd shows its ad in whichever screen it was
 * initialised with last.
 */
package com.elvatix.eggluckybag.unstarted

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.main.ViewPagerAdapter
import com.elvatix.eggluckybag.util.ad.OriginalAd
import com.elvatix.eggluckybag.util.ad.StimulateAd
import com.elvatix.eggluckybag.util.ad.StimulateNormalAd
import com.elvatix.eggluckybag.util.ad.StimulateSuperAd
import com.elvatix.eggluckybag.util.timecount.TimerService
import com.elvatix.eggluckybag.util.timecount.TimerViewModel
import com.elvatix.eggluckybag.util.timecount.TimerWorker
import com.google.gson.JsonParser
import com.quavavo.base_data.api.RetrofitApi
import com.quavavo.base_data.data.LoginData
import com.quavavo.base_module.net.NetWorkManager
import com.quavavo.base_module.util.FileUtil
import com.quavavo.base_module.util.mmkv.MMKVUtils
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The public pieces nothing in the app calls, each called as its code implies. */
@RunWith(RobolectricTestRunner::class)
class UnusedPiecesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun timerServiceIsRegisteredAndHandsItselfToItsClient() {
        val intent = Intent(app, TimerService::class.java)
        // A non-null result shows that the manifest declares the service for this intent.
        assertNotNull(app.packageManager.resolveService(intent, 0))
        val controller = Robolectric.buildService(TimerService::class.java, intent).create()
        // onBind returns a LocalBinder, and getService on it gives back the very service that was
        // created.
        val bound = (controller.get().onBind(intent) as TimerService.LocalBinder).getService()
        assertSame(controller.get(), bound)
        controller.destroy()
    }

    @Test
    fun timerWorkerCountsPastNinetySecondsThenTellsItsListener() {
        // WorkManager is initialised here with a default configuration before getInstance is used.
        WorkManager.initialize(app, Configuration.Builder().build())
        var over = false
        // The listener is static on TimerWorker, so it must be set before the work runs. Otherwise
        // nothing would observe timeOver.
        TimerWorker.timeListener = object : TimerViewModel.OnTimeListener {
            override fun timeOver() { over = true }
        }
        // A start value of 89 puts the count just under ninety, so the worker only has to count
        // briefly before it calls its listener.
        val work = OneTimeWorkRequestBuilder<TimerWorker>().setInputData(workDataOf("time" to 89)).build()
        WorkManager.getInstance(app).enqueue(work)
        // get() blocks on the future from WorkManager. The wait ends once the work reports
        // SUCCEEDED.
        AppHost.waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.SUCCEEDED }
        assertTrue(over)
    }

    @Test
    fun fileUtilSavesTheDataAfterItsWarningLine() {
        FileUtil().saveDataToFile(app, "account_code=abc")
        val lines = File(app.getExternalFilesDir(null), "my_data.txt").readLines()
        // Exactly two lines are written: the warning line first, then the data unchanged.
        assertEquals(2, lines.size)
        assertEquals("account_code=abc", lines[1])
    }

    @Test
    fun stimulateNormalAdPlaysARewardVideoAndReportsIt() {
        val main = AppHost.launchToMain()
        val seen = mutableListOf<String>()
        StimulateNormalAd().init(main, "0301", false, object : StimulateNormalAd.AdStateInterface {
            override fun onCompelete() { seen += "complete" }
            override fun show() { seen += "show" }
            override fun onClick() { seen += "click" }
        })
        // The same filter as UnstartedScreensTest.adActions, applied here to key "0301" for the
        // current account.
        AppHost.waitFor {
            AppHost.server.adLogs().map { JsonParser.parseString(it).asJsonObject }
                .filter { it["adKey"].asString == "0301" && it["accountCode"].asString == MMKVUtils.getString("account_code") }
                .map { it["action"].asInt }.containsAll(listOf(0, 3, 5))
        }
        // The ad is shown and then completed, with no click, and the callbacks arrive in that
        // order.
        assertEquals(listOf("show", "complete"), seen)
    }

    @Test
    fun viewPagerAdapterShowsEachAddedFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The pager is attached with a full-size layout so that it can lay out and create its
        // fragments.
        val pager = ViewPager2(activity)
        activity.setContentView(pager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val adapter = ViewPagerAdapter(activity.supportFragmentManager, activity.lifecycle)
        pager.adapter = adapter
        val pages = listOf(Fragment(), Fragment())
        // The fragments are added after the adapter is set. Idling lets the pager react to the
        // change and create the first page.
        pages.forEach { adapter.addFragment(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, adapter.itemCount)
        assertTrue(pages[0].isResumed)
        // Moving to page 1 creates and resumes the second fragment.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pages[1].isResumed)
    }

    @Test
    fun retrofitApiLogsInAndListsTheCategories() {
        AppHost.grantPermissions()
        // NetWorkManager builds RetrofitApi against the base URL, which AppHost points at its
        // local server.
        val api = NetWorkManager.create(RetrofitApi::class.java)
        val login = runBlocking {
            api.login("100001", "retrofit-api", LoginData("official", "retrofit-api", "9", "2", "idfa", "null", "oaid", app.packageName, "1"))
        }
        assertEquals(200, login.code)
        // The server stored the uuid sent in login, which shows the request body reached it.
        assertEquals("retrofit-api", AppHost.server.user(login.data!!.accountCode).uuid)
        // The account code returned by login is used for the category request.
        val categories = runBlocking { api.getClassifyList(login.data!!.accountCode) }
        assertEquals(200, categories.code)
        assertTrue(categories.data!!.isNotEmpty())
    }

    @Test
    fun stimulateAdLoadsItsPrivateVideoAndPlaysIt() {
        val ad = StimulateAd()
        ad.initPrivate(AppHost.launchToMain())
        AppHost.waitFor { true }
        // There are no assertions, so the test passes as long as loading and playing do not throw.
        ad.playPrivate()
    }

    @Test
    fun stimulateSuperAdPlaysAgainAfterADismiss() {
        val main = AppHost.launchToMain()
        var shown = 0
        val state = object : StimulateSuperAd.AdStateInterface {
            override fun show() { shown++ }
            override fun onError() {}
            override fun onCompelete() {}
            override fun onClick() {}
        }
        StimulateSuperAd.getInstance().init(main, "0311", false, state)
        AppHost.waitFor { shown == 1 }
        // The dismiss between the two inits lets the second init show the ad again, which raises
        // the count to 2.
        StimulateSuperAd.getInstance().dismiss()
        StimulateSuperAd.getInstance().init(main, "0311", false, state)
        AppHost.waitFor { shown == 2 }
    }

    @Test
    fun originalAdShowsInTheScreenItWasLastInitialisedWith() {
        AppHost.launchToMain()
        // Two screens, each with its own frame under R.id.ad, so the test can see which frame
        // receives the ad.
        val screens = List(2) { Robolectric.buildActivity(AppCompatActivity::class.java).setup() }
        val frames = screens.map { s -> FrameLayout(s.get()).apply { id = R.id.ad }.also { s.get().setContentView(it) } }
        OriginalAd.init(screens[0].get(), "9001")
        OriginalAd.loadDrawAd()
        AppHost.waitFor { frames[0].childCount == 1 }
        // The first screen is destroyed before the second init, so the ad must not end up in it.
        screens[0].pause().stop().destroy()
        OriginalAd.init(screens[1].get(), "9001")
        OriginalAd.loadDrawAd()
        AppHost.waitFor { frames[1].childCount == 1 }
        // The ad view's context is the second screen, so OriginalAd uses the activity from its
        // latest init.
        assertSame(screens[1].get(), frames[1].getChildAt(0).context)
    }
}
