/*
 * Background work that counts seconds upward from the "time" input until the count passes 90, then
 * calls the shared timeListener, which must be assigned before the worker runs.
 */
package com.elvatix.eggluckybag.util.timecount

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.delay

class TimerWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    companion object{
        lateinit var timeListener: TimerViewModel.OnTimeListener
    }
    override suspend fun doWork(): Result {
        var time = inputData.getInt("time",0)
        delay(1000)
        // Starting from 0 this takes about 91 seconds, and a start of 91 or more still waits one
        // second.
        while (true) {
            time++
            println("Timer: $time seconds")
            if (time>90) break
            delay(1000)
        }
        timeListener.timeOver()
        println("TimerWorker 结束计时")
        return Result.success()
    }

}
