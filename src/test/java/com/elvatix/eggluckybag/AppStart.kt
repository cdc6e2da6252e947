package com.elvatix.eggluckybag

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.elvatix.eggluckybag.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * README's start command, not a test (its name keeps it out of `mvn test`): starts the app as Android
 * does (MyApplication, then the launcher), follows the screens it opens, and prints the screen
 * reached with its texts; a PNG of it goes to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppHost.grantPermissions()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            var next = AppHost.nextIntent()
            runCatching { AppHost.waitFor(5_000) { next != null || ShadowDialog.getLatestDialog()?.isShowing == true } }
            next = next ?: AppHost.nextIntent()
            activity = if (next != null) AppHost.start(next) else break
        }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val screen: View = dialog?.window?.decorView ?: activity.window.decorView
        println("Activity reached: ${activity.javaClass.name}" + (dialog?.let { " (with a dialog open)" } ?: ""))
        AppHost.texts(screen).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/app-start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
        AppHost.server.stop()
    }
}
