/*
 * Runs DownloadActivity and UpdateUtil against AppHost's local server under Robolectric's
 * DownloadManager. Each download test starts a download, lets AppHost.completeDownloads finish the
 * queued request into a file, and then compares that file's bytes with a direct fetch of the same
 * server URL. The first test needs its clicks in order: start, stop, then look, because stop works
 * on the id that the start click stored in mDownloadId. The notification test checks that a
 * notification click reaches the screen only while it is resumed.
 */
package com.elvatix.eggluckybag.unstarted

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import com.elvatix.eggluckybag.AppHost
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.main.DownloadActivity
import com.elvatix.eggluckybag.util.UpdateUtil
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.update.DownloadProgressListener
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** DownloadActivity and UpdateUtil: downloads from the server replacement through DownloadManager. */
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    /**
     * A getter, not a stored value, so each access returns the application of the test run in
     * progress.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(DownloadManager::class.java)!!

    @Test
    fun downloadScreenStartsShowsStopsAndLooksUpADownload() {
        AppHost.grantPermissions()
        // Android numbers downloads from 1 (the screen reads 0 as none); Robolectric's starts at 0.
        manager.remove(manager.enqueue(DownloadManager.Request(Uri.parse(AppHost.server.url()))))
        val screen = AppHost.start(Intent(app, DownloadActivity::class.java)) as DownloadActivity
        // The start click queues exactly one request, so single() below fails if it queues none or
        // more than one.
        screen.findViewById<android.view.View>(R.id.start)!!.performClick()
        val file = AppHost.completeDownloads().single()
        // Completion is handled on the main looper, so it has to be idled before the first toast
        // can be read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2.zip", file.name)
        // The expected bytes come straight from the server path the screen downloads from, so the
        // check does not depend on what the file holds.
        assertArrayEquals(URL(AppHost.server.url() + "androidautoupdate/apks/2.zip").readBytes(), file.readBytes())
        assertEquals("get file complete: ${Uri.fromFile(file)}", ShadowToast.getTextOfLatestToast())
        // The second toast comes about a second after completion, so the looper is advanced by
        // that much before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Download finished", ShadowToast.getTextOfLatestToast())

        screen.findViewById<android.view.View>(R.id.stop)!!.performClick()
        // After stop, a query by the stored id finds no rows, which means the download was removed
        // from DownloadManager and not just paused.
        assertEquals(0, manager.query(DownloadManager.Query().setFilterById(screen.mDownloadId)).count)
        // No toast may appear in the three seconds after stop, so nothing keeps reporting on the
        // removed download.
        val shown = ShadowToast.shownToastCount()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(shown, ShadowToast.shownToastCount())

        // Look hands off to the system's download list and does not show anything in the screen
        // itself.
        screen.findViewById<android.view.View>(R.id.look)!!.performClick()
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, AppHost.nextIntent()!!.action)
    }

    @Test
    fun downloadNotificationOpensTheListOnlyWhileTheScreenIsShown() {
        // setup() drives the screen through create, start and resume.
        val screen = Robolectric.buildActivity(DownloadActivity::class.java).setup()
        val clicked = Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        // The screen is paused and stopped first, so the first broadcast arrives while it is in
        // the background.
        screen.pause().stop()
        app.sendBroadcast(clicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AppHost.nextIntent())
        // Back in the resumed state, the same broadcast must now start the downloads list.
        screen.restart().resume()
        app.sendBroadcast(clicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, AppHost.nextIntent()!!.action)
        // Exactly one activity is started for one click.
        assertNull(AppHost.nextIntent())
    }

    @Test
    fun updateUtilDownloadsTheOfferedApkAndOpensItsInstaller() {
        AppHost.grantPermissions()
        // Version "10" makes the server offer an update, which gives getLatestVersion an apkUrl.
        // The finally block puts back "9" even if the call throws, so later tests see the server's
        // usual offer.
        AppHost.server.offerUpdate("10", false)
        val update = try {
            runBlocking { UserRepository.noHeaderService.getLatestVersion() }.data!!
        } finally {
            AppHost.server.offerUpdate("9", false)
        }
        // As MainActivity.startDownload does, with the offered apkUrl.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val util = UpdateUtil(caller)
        util.downloadProgressListener = object : DownloadProgressListener {
            override fun onDownloadProgressChanged(progress: Int) { events += "progress $progress" }
            override fun onDownloadCompleted(apkUri: Uri) { events += "completed $apkUri" }
            override fun onDownloadFailed(errorMessage: String) { events += "failed $errorMessage" }
        }
        util.downloadNewApk(update.apkUrl)
        // The download is completed only after UpdateUtil has registered for
        // ACTION_DOWNLOAD_COMPLETE. Completing it earlier would send the broadcast before anyone
        // listens, and no event would follow.
        AppHost.waitFor { shadowOf(app).hasReceiverForIntent(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) }
        val file = AppHost.completeDownloads().single()
        // The listener is called asynchronously after the completion broadcast, so the test waits
        // for the first event.
        AppHost.waitFor { events.isNotEmpty() }

        // The apk goes under a fixed name in the caller's external Downloads directory.
        assertEquals(File(caller.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "your-app.apk"), file)
        assertArrayEquals(URL(update.apkUrl).readBytes(), file.readBytes())
        val install = AppHost.nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The single event is a completion, with no progress or failure event, and it carries the
        // same URI that the installer intent opens.
        assertEquals(listOf("completed ${install.data}"), events)
    }
}
