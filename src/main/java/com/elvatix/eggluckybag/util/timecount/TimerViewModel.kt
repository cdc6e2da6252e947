/*
 * Holds timer state and adds whole elapsed seconds to time between startTimer and stopTimer, using
 * the since-boot clock; complete and isSuperRunning compare that total with 90 while jobState is
 * 1.
 */
package com.elvatix.eggluckybag.util.timecount

import android.os.SystemClock
import com.quavavo.base_module.BaseViewModel
import kotlinx.coroutines.Job

open class TimerViewModel : BaseViewModel() {

    // 声明一个Job
    private var job: Job? = null
    var mapState = mutableMapOf<String, Boolean>()
    var jobState = 0
    var time = 0
    var state = false
    private var beforeTime = 0L

    /**
     * 判断是否超过了某个时间
     */
    fun complete() = jobState == 1 && time > 90

    fun initState(){
        jobState = 0
        state = false
        time = 0
    }

    /**
     * At exactly time 90 neither this nor complete() is true.
     */
    fun isSuperRunning() = jobState == 1 && time < 90

    fun startTimer() {
        beforeTime = SystemClock.elapsedRealtime()
    }

    fun stopTimer() {
        // beforeTime becomes the elapsed milliseconds. For example, starting at 5000 and stopping
        // at 17500 gives 12500, so time grows by 12.
        beforeTime = SystemClock.elapsedRealtime() - beforeTime
        time += beforeTime.toInt() / 1000
    }

    override fun onCleared() {
        stopTimer()// 停止计时
        super.onCleared()
    }

    interface OnTimeListener{

        /**
         * 通知时长
         */
        fun timeOver()
    }

}
