/*
 * Builds a Handler whose posted work runs on the main thread.
 */
package com.elvatix.eggluckybag.main.fragment

import android.os.Handler
import android.os.Looper

internal fun createMainHandler(): Handler {
    return Handler(Looper.getMainLooper())
}
