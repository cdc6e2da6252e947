/*
 * Opens the system installer on a downloaded APK.
 */
package com.quavavo.base_module.update

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a downloaded APK to the system installer through the app's FileProvider.
 */
object InstallUtil {
    fun install(context: Context, filePath: String) {
        // The authority must match a FileProvider declared for the app, and the file must lie in
        // one of its paths, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(filePath))
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
