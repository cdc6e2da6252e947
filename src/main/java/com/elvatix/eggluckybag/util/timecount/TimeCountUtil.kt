/*
 * Counts ten seconds in a coroutine, then notifies the listener passed to start. As a lifecycle
 * observer it cancels the count when its owner pauses or is destroyed, and each new start cancels
 * any running count first.
 */
package com.elvatix.eggluckybag.util.timecount

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimeCountUtil : DefaultLifecycleObserver {

    private var time: Int = 0
    private var job: Job? = null
    private lateinit var mTimeCountListener: TimeCountListener

    interface TimeCountListener {
        fun countComplete()
    }

    fun start(timeCountListener: TimeCountListener) {
        this.mTimeCountListener = timeCountListener
        job?.cancel()
        time = 0
        println("TimeCountUtil start: ")
        job = MainScope().launch(Dispatchers.IO) {
            time++
            delay(1000)
            // Time is 1 after the first delay, and the loop breaks once it reaches 10, so
            // countComplete runs about ten seconds after start, on an IO thread rather than the
            // main thread.
            while (true) {
                println("TimeCountUtil time: $time")
                if (time >= 10) {
                    break
                }
                time++
                delay(1000)
            }
            mTimeCountListener.countComplete()
        }
        job!!.start()
    }

    override fun onPause(owner: LifecycleOwner) {
        job?.cancel()
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job?.cancel()
        job = null
        super.onDestroy(owner)
    }
}
