package com.elvatix.eggluckybag

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvatix.eggluckybag.main.MainActivity
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.splash.SplashActivity
import com.quavavo.base_module.net.NetConstant
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * What Android and the network give the app in tests and in README's start: the server replacement
 * on loopback (one per JVM, as NetWorkManager reads the base URL once), granted permissions, and the
 * starting of each screen the app asks for.
 */
object AppHost {
    val server: StubServer by lazy {
        StubServer.start(0).also {
            NetConstant.BASE_URL = it.url()
            NetConstant.BASE_AD_URL = it.url()
        }
    }

    fun grantPermissions() {
        server
        val app = RuntimeEnvironment.getApplication()
        // A device has an ANDROID_ID; Robolectric's settings have none, and don't hand System's
        // reads of it on to Secure as Android does.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /** Runs the main looper until [done] holds; the app's requests run on their own threads. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The next screen the app started, or null. */
    fun nextIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits for the app to start a screen of [type] and returns its intent, without starting it. */
    fun started(type: Class<*>): Intent {
        var intent: Intent? = null
        waitFor { nextIntent()?.also { intent = it }?.component?.className == type.name }
        return intent!!
    }

    /** Starts [intent]'s screen as Android would. */
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits for the app to start a screen of [type] and starts it. */
    fun <T : Activity> follow(type: Class<T>): T = type.cast(start(started(type)))

    private val kept = mutableListOf<ActivityController<*>>()

    /** Keeps [screen]'s controller, so that [closeAll] can end it. */
    fun <T : ActivityController<*>> keep(screen: T): T = screen.also { kept += it }

    /** As [follow], keeping the screen's controller. */
    fun <T : Activity> followKept(type: Class<T>): T = keep(Robolectric.buildActivity(type, started(type)).setup()).get()

    /**
     * Ends the screens kept, newest first (their timers and bus observers would run into later
     * tests), empties the bus and ends the server's failures.
     */
    fun closeAll() {
        kept.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        kept.clear()
        freshBus()
        server.clearFailures()
    }

    /** The app's bus outlives an app run inside one JVM; a fresh app starts with none of its values. */
    fun freshBus() =
        (LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveDataBus) as MutableMap<*, *>).clear()

    /**
     * A later launch of a fresh app (agreement accepted): splash, login at the server, then the main
     * screen, whose controller is returned.
     */
    fun launch(): ActivityController<MainActivity> {
        freshBus()
        grantPermissions()
        MMKVUtils.init(RuntimeEnvironment.getApplication())
        MMKVUtils.putString("protocol", "ok")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java)).setup()
    }

    fun launchToMain(): MainActivity = launch().get()

    /** Hands [child]'s result to [parent], as Android does when the child finishes. */
    fun returnResult(parent: Activity, child: Activity) {
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /**
     * Android's download service: fetches every download the app queued (from the loopback
     * server) into its destination and broadcasts its completion. Returns the files written.
     */
    fun completeDownloads(): List<File> {
        val app = RuntimeEnvironment.getApplication()
        val downloads = app.getSystemService(DownloadManager::class.java)!!
        val manager = shadowOf(downloads)
        val ids = downloads.query(DownloadManager.Query()).use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) else null }.toList()
        }
        return ids.mapNotNull { id ->
            val request = shadowOf(manager.getRequest(id))
            if (request.status == DownloadManager.STATUS_SUCCESSFUL) return@mapNotNull null
            val file = File(request.destination.path!!)
            file.parentFile!!.mkdirs()
            URL(request.uri.toString()).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            request.totalSize = file.length()
            request.bytesSoFar = file.length()
            request.status = DownloadManager.STATUS_SUCCESSFUL
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            shadowOf(Looper.getMainLooper()).idle()
            file
        }
    }

    /**
     * The rewarded video: the app starts StimulateAdActivity; the ad's own window covers it while it
     * plays and then closes, so the screen resumes, finishes and hands its result to [parent].
     */
    fun playAd(parent: Activity): StimulateAdActivity {
        val ad = Robolectric.buildActivity(StimulateAdActivity::class.java, started(StimulateAdActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        ad.pause().stop().restart().resume()
        waitFor { ad.get().isFinishing }
        returnResult(parent, ad.get())
        ad.pause().stop().destroy()
        return ad.get()
    }

    /** A request to the server as another device sends it (POST when there is a body). */
    fun call(path: String, account: String? = null, body: String? = null, uuid: String? = null): JsonObject {
        val c = URL(server.url() + path).openConnection() as HttpURLConnection
        account?.let { c.setRequestProperty("account_code", it) }
        uuid?.let { c.setRequestProperty("uuid", it) }
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** What [block] left uncaught on the app's other threads: on a device each one ends the app. */
    fun uncaughtDuring(block: () -> Unit): List<Throwable> {
        val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
        return uncaught
    }

    /** Every text shown under [view], in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
