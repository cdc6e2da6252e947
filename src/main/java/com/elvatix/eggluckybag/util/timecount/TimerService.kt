/*
 * Bound service that hands in-process clients its own instance through LocalBinder, so they can
 * call it directly and set mOnTimeListener; any job held in job is cancelled on destroy.
 */
package com.elvatix.eggluckybag.util.timecount

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import kotlinx.coroutines.Job

class TimerService : Service() {
    private var job : Job? =null
    var mOnTimeListener :TimerViewModel.OnTimeListener ?= null
    // Binder 提供给客户端与Service交互的接口
    inner class LocalBinder : Binder() {
        fun getService(): TimerService = this@TimerService
    }

    override fun onBind(intent: Intent): IBinder {
        return LocalBinder()
    }

    override fun onDestroy() {
        job?.cancel()
        super.onDestroy()
    }
}
