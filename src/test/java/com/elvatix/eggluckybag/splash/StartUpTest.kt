/*
 * Runs the app's start from SplashActivity against the test server. Covered are the agreement
 * dialog, the login that stores account, coins and configs in MMKV, and the optional and forced
 * updates with their all-files access screen and download. Also covered are the splash ad on later
 * launches, and network failures or server refusals at each step. launch() grants permissions,
 * sets up shared storage and an all-files access mode of MODE_DEFAULT before building the
 * activity, and dialogs are read through their bindings via shownDialog. Tests that change the
 * shared AppHost.server put it back in finally blocks, so later tests meet the same offer,
 * placement and no failures.
 */
package com.elvatix.eggluckybag.splash

import android.app.Activity
import android.app.AppOpsManager
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.databinding.DialogProtocolBinding
import com.elvatix.eggluckybag.databinding.DialogProtocolCancelBinding
import com.elvatix.eggluckybag.databinding.DialogUpdateBinding
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.splash.protocol.ProtocolActivity
import com.elvatix.eggluckybag.util.ad.AdNetHelper
import com.quavavo.base_module.BaseDialog
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.windmill.sdk.splash.WMSplashAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    /**
     * The same server the app talks to; changes made here outlive the test unless undone.
     */
    private val server = AppHost.server

    private fun launch(): SplashActivity {
        AppHost.grantPermissions()
        // The device's shared storage and its public folders inside it, as on a phone; all-files
        // access is not yet allowed, as on a new install.
        val storage = ShadowEnvironment.addExternalDir("emulated").toPath()
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        allFilesAccess(AppOpsManager.MODE_DEFAULT)
        // setup() takes the splash through create, start and resume before it is returned.
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> shownDialog(): B {
        // The cast to BaseDialog and then to B is unchecked, so asking for the wrong binding type
        // fails only where the caller uses it, as a ClassCastException.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return (ShadowDialog.getLatestDialog() as BaseDialog<*>).bindingDialog as B
    }

    /** All-files access of the app, under the uid Android runs its package as. */
    private fun allFilesAccess(mode: Int) {
        val app = RuntimeEnvironment.getApplication()
        // Ties the uid to the app's package, so the mode set next is found under the uid and
        // package the app asks about.
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)
    }

    /** The user sets all-files access in the settings screen the app opened and comes back. */
    private fun answerAllFilesAccessScreen(splash: SplashActivity, mode: Int) {
        var settings: Intent? = null
        // Keeps the settings intent so the result can be delivered for that request; other intents
        // taken from the queue while waiting are dropped.
        AppHost.waitFor { AppHost.nextIntent()?.takeIf { it.action == Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION }?.also { settings = it } != null }
        allFilesAccess(mode)
        // The result code is always RESULT_CANCELED, so only the mode set just before decides:
        // MODE_ALLOWED lets the update go on, while MODE_DEFAULT on a forced update ends in exit.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null)
    }

    /** A first launch that accepts the agreement and the offered update, allowing all-files access. */
    private fun acceptOfferedUpdate() {
        val splash = launch()
        shownDialog<DialogProtocolBinding>().btnOk.performClick()
        // The update dialog follows acceptance only because the calling test has set an update
        // offer first.
        shownDialog<DialogUpdateBinding>().btnOk.performClick()
        // Updates on Android 11+ need all-files access; the user allows it.
        answerAllFilesAccessScreen(splash, AppOpsManager.MODE_ALLOWED)
    }

    private fun tabTitles(main: MainActivity) =
        (0 until main.binding.tabLayout.tabCount).map { AppHost.texts(main.binding.tabLayout.getTabAt(it)!!.customView!!)[0] }

    @Test
    fun firstLaunchAcceptLogsInToTheFourTabsWithTheServersCoins() {
        launch()
        shownDialog<DialogProtocolBinding>().btnOk.performClick()
        val main = AppHost.follow(MainActivity::class.java)
        // Accepting stores "ok" under "protocol", and the stored account and coins must match the
        // server user found by the stored device UUID.
        assertEquals("ok", MMKVUtils.getString("protocol"))
        assertEquals(listOf("商城", "金蛋", "盲盒", "乐园"), tabTitles(main))
        val user = server.userByUuid(MMKVUtils.getString("UUID_STRING"))
        assertEquals(user.accountCode, MMKVUtils.getString("account_code"))
        assertEquals(user.goldCoins, MMKVUtils.getInt("gold_coin"))
        assertEquals(user.fuCoins, MMKVUtils.getInt("fu_coin"))
    }

    @Test
    fun declineAsksAgainThenReturnsOrExits() {
        val splash = launch()
        val protocol = shownDialog<DialogProtocolBinding>()
        // Declining opens a second dialog. Its OK goes back to the agreement, and its cancel
        // finishes the splash with nothing stored under "protocol".
        protocol.btnCancle.performClick()
        shownDialog<DialogProtocolCancelBinding>().btnOk.performClick()
        AppHost.waitFor { protocol.root.isShown }
        protocol.btnCancle.performClick()
        shownDialog<DialogProtocolCancelBinding>().btnCancle.performClick()
        assertTrue(splash.isFinishing)
        assertEquals("", MMKVUtils.getString("protocol"))
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        launch()
        val text = shownDialog<DialogProtocolBinding>().txContent
        // Clicks each clickable span of the agreement text in order. Each click opens
        // ProtocolActivity, whose WebView's last loaded URL is collected, and two URLs are
        // expected in span order.
        val urls = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.map { span ->
            span.onClick(text)
            val page = AppHost.follow(ProtocolActivity::class.java)
            shadowOf(page.binding.webview).lastLoadedUrl
        }
        assertEquals(listOf("http://www.app-site.example/yhxy.html", "http://www.app-site.example/yszc.html"), urls)
    }

    @Test
    fun loginStoresTheAdAndAppConfigAndPreloadsTheRewardVideo() {
        launch()
        shownDialog<DialogProtocolBinding>().btnOk.performClick()
        var preload: Intent? = null
        // Login sends an intent for StimulateAdActivity with IsShow false; the test starts it
        // itself so the reward video loads without being shown.
        AppHost.waitFor { AppHost.nextIntent()?.takeIf { it.component!!.className == StimulateAdActivity::class.java.name }?.also { preload = it } != null }
        assertEquals("0311", preload!!.getStringExtra(StimulateAdActivity.VideoId))
        assertEquals(false, preload!!.getBooleanExtra(StimulateAdActivity.IsShow, true))
        AppHost.start(preload!!)
        AppHost.waitFor { MMKVUtils.getString("config").isNotEmpty() }
        // The stored ad config must carry a policyId key, and AdNetHelper must have taken a
        // non-zero policyId from it.
        assertTrue(MMKVUtils.getString("AdConfigResponse").contains("\"policyId\""))
        assertTrue(AdNetHelper.policyId != 0)
        assertTrue(MMKVUtils.getString("config").contains("兑换须知"))
        AppHost.waitFor { server.adLogs().any { it.contains("\"action\":0") } }
    }

    @Test
    fun newerVersionIsDownloadedAndHandedToTheInstaller() {
        // The second argument false makes the offer optional; finally puts "9", not forced, back
        // even if an assertion fails.
        server.offerUpdate("10", false)
        try {
            acceptOfferedUpdate()
            // AppHost completes exactly one download, and its file must not be empty.
            val apk = AppHost.completeDownloads().single()
            assertTrue(apk.length() > 0)
            var install: Intent? = null
            AppHost.waitFor { AppHost.nextIntent()?.takeIf { it.action == Intent.ACTION_VIEW }?.also { install = it } != null }
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The installer intent carries the APK MIME type and points at the downloaded file by
            // name.
            assertEquals(apk.name, install!!.data!!.lastPathSegment)
        } finally {
            server.offerUpdate("9", false)
        }
    }

    @Test
    fun forcedUpdateWithAllFilesAccessLeftOffExits() {
        // With a forced offer no update dialog is tapped. After the agreement the app opens the
        // all-files screen directly, and leaving access at default makes it toast and finish.
        server.offerUpdate("11", true)
        try {
            val splash = launch()
            shownDialog<DialogProtocolBinding>().btnOk.performClick()
            answerAllFilesAccessScreen(splash, AppOpsManager.MODE_DEFAULT)
            assertEquals("权限被拒绝，即将退出软件", ShadowToast.getTextOfLatestToast())
            assertTrue(splash.isFinishing)
        } finally {
            server.offerUpdate("9", false)
        }
    }

    @Test
    fun skippingAnOptionalUpdateGoesOnIntoTheApp() {
        server.offerUpdate("10", false)
        try {
            launch()
            shownDialog<DialogProtocolBinding>().btnOk.performClick()
            // Skipping the optional update goes on to the main screen.
            shownDialog<DialogUpdateBinding>().btnCancle.performClick()
            assertEquals(4, AppHost.follow(MainActivity::class.java).binding.tabLayout.tabCount)
        } finally {
            server.offerUpdate("9", false)
        }
    }

    @Test
    fun laterLaunchShowsTheSplashAdThenLogsIn() {
        // The first run logs in and stores the ad config, so the second splash has a stored config
        // for its splash ad; login there keeps the same account code.
        val account = AppHost.launchToMain().let { MMKVUtils.getString("account_code") }
        AppHost.waitFor { MMKVUtils.getString("AdConfigResponse").isNotEmpty() }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = AppHost.follow(MainActivity::class.java)
        assertTrue(splash.isFinishing)
        assertEquals(account, MMKVUtils.getString("account_code"))
        assertEquals(4, main.binding.tabLayout.tabCount)
    }

    @Test
    fun laterLaunchWhoseSplashAdFailsToLoadLogsIn() {
        // The server's ad config leaves the splash placement empty, so no splash ad loads.
        server.setSplashPlacement("")
        try {
            AppHost.launchToMain()
            AppHost.waitFor { MMKVUtils.getString("AdConfigResponse").isNotEmpty() }
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            AppHost.follow(MainActivity::class.java)
            assertTrue(splash.isFinishing)
        } finally {
            server.setSplashPlacement(null)
        }
    }

    @Test
    fun laterLaunchWhoseSplashAdIsTappedLogsInOnReturn() {
        AppHost.launchToMain()
        AppHost.waitFor { MMKVUtils.getString("AdConfigResponse").isNotEmpty() }
        // The test waits for the flag to read false again before it acts as the returning user.
        WMSplashAd.tapNext = true
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
            AppHost.waitFor { !WMSplashAd.tapNext }
            // The ad's page covered the splash; the user comes back from it.
            splash.pause().stop().restart().resume()
            AppHost.follow(MainActivity::class.java)
            assertTrue(splash.get().isFinishing)
        } finally {
            WMSplashAd.tapNext = false
        }
    }

    @Test
    fun adConfigNetworkErrorIsShownAndTheAppStillOpens() {
        // A null message fails the ad-config request without a server text; the app shows its own
        // toast and still reaches main.
        server.failPath("api/channel_config", null)
        try {
            launch()
            shownDialog<DialogProtocolBinding>().btnOk.performClick()
            AppHost.follow(MainActivity::class.java)
            AppHost.waitFor { ShadowToast.showedToast("获取广告配置失败") }
        } finally {
            server.clearFailures()
        }
    }

    @Test
    fun versionCheckNetworkErrorIsShown() {
        server.failPath("sys/app/latest", null)
        try {
            val splash = launch()
            shownDialog<DialogProtocolBinding>().btnOk.performClick()
            AppHost.waitFor { ShadowToast.showedToast("检查更新失败") }
            // A failed version check is reported, and the splash stays open.
            assertFalse(splash.isFinishing)
        } finally {
            server.clearFailures()
        }
    }

    @Test
    fun refusedVersionCheckIsTriedAgainOnceThenStops() {
        // With a message the request is refused and that message is shown as the toast.
        server.failPath("sys/app/latest", "版本服务维护中")
        try {
            launch()
            shownDialog<DialogProtocolBinding>().btnOk.performClick()
            AppHost.waitFor { ShadowToast.showedToast("版本服务维护中") }
            // The login is run once more, which shows the message again; then nothing more comes.
            val twice = ShadowToast.shownToastCount() + 1
            AppHost.waitFor { ShadowToast.shownToastCount() == twice }
            // Real time passes and the looper idles, giving any further retry the chance to show a
            // third toast; the count must stay at two.
            Thread.sleep(1500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(twice, ShadowToast.shownToastCount())
        } finally {
            server.clearFailures()
        }
    }

    @Test
    fun refusedLoginShowsTheServersMessageAndDeniedPermissionExits() {
        // MMKV is started before the app so the device UUID can be stored ahead of launch, and the
        // server's ban on that UUID makes login refuse.
        MMKVUtils.init(RuntimeEnvironment.getApplication())
        MMKVUtils.putString("UUID_STRING", "banned-device")
        server.ban("banned-device")
        launch()
        shownDialog<DialogProtocolBinding>().btnOk.performClick()
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "该设备已被禁止登录" }

        // Second part: a new splash with READ_PHONE_STATE denied asks for it, and the test answers
        // denied for the request code the app used.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_PHONE_STATE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppHost.waitFor { shadowOf(splash).lastRequestedPermission != null }
        val asked = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("权限被拒绝，即将退出软件", ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun updateDownloadRemovedByTheUserEndsAsAFailure() {
        server.offerUpdate("10", false)
        try {
            acceptOfferedUpdate()
            // The user removes the download from its notification; Android broadcasts its end all the same.
            val app = RuntimeEnvironment.getApplication()
            val downloads = app.getSystemService(DownloadManager::class.java)!!
            // Reads the id from the first row of the download queue, which holds the update
            // started above.
            val id = downloads.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
            downloads.remove(id)
            val done = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // The end is broadcast with that id although the download was removed, as happens on a
            // device.
            app.sendBroadcast(Intent(done).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "下载失败，请重新下载" }
            // After handling the end, the app no longer has a receiver for
            // ACTION_DOWNLOAD_COMPLETE.
            assertEquals(false, shadowOf(app).hasReceiverForIntent(done))
        } finally {
            server.offerUpdate("9", false)
        }
    }
}
