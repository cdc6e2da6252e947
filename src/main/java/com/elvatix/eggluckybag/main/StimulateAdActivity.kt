/*
 * Runs a rewarded ad in a transparent, edge-to-edge activity and reports the outcome to the
 * launcher as result code 50 or 51. The caller starts it through startStimulateAdActivity.
 * onCreate reads the extras, then either shows the ad via StimulateSuperAd.init or, when IsShow is
 * false, only calls load and finishes. The ad callbacks record progress in videoState and in the
 * TimerViewModel's jobState and state fields, and onResume reads these on return to choose OK or
 * error. Whether the timer path or the completion path applies depends on videoType and the stored
 * superTask setting.
 */
package com.elvatix.eggluckybag.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Window

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider

import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.TypeToken
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.ad.StimulateSuperAd
import com.elvatix.eggluckybag.util.timecount.TimerViewModel
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.squareup.moshi.JsonAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
class StimulateAdActivity : AppCompatActivity() {

    companion object {
        const val VideoId = "VideoId"
        const val VideoType = "VideoType"
        const val IsShow = "IsShow"

        const val StimulateAdActivity_Result_Ok = 50
        const val StimulateAdActivity_Result_Error = 51

        /**
         * Launches through the given launcher so the caller receives the result code; isShow
         * defaults to true, which is the show path.
         */
        fun startStimulateAdActivity(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            videoId: String,
            videoType: Boolean,
            isShow: Boolean = true
        ) {
            val intent = Intent(context, StimulateAdActivity::class.java)
            intent.putExtra(VideoId, videoId)
            intent.putExtra(VideoType, videoType)
            intent.putExtra(IsShow, isShow)
            launcher.launch(intent)
        }
    }

    val TAG = "StimulateAdActivity"

    private lateinit var videoId: String
    private lateinit var timerViewModel: TimerViewModel

    private var isShow = false
    private var videoType = false

    private var videoState = 0  // 0:TODO, 1:STOP, 2:SHOW, 3:OK

    /**
     * Parsed with Moshi on first use from the JSON stored under "AdConfigResponse"; the !! throws
     * if parsing yields null, so the setting must be saved before seeVideo reads superTask.
     */
    private val mAdConfigResponse: AdConfigResponse by lazy {
        MMKVUtils.getString("AdConfigResponse").let {
            val adapter: JsonAdapter<AdConfigResponse> =
                MoshiUtils.moshiBuild.adapter(object : TypeToken<AdConfigResponse>() {}.type)
            adapter.fromJson(it)!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent system bars, content drawn edge to edge
        this.window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        window.navigationBarColor = Color.TRANSPARENT

        setContentView(R.layout.activity_stimulate_ad)

        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)

        initData()

        // True plays the ad here; false only loads one, and then no result code is set, because
        // both result helpers check isShow.
        if (isShow) {
            seeVideo()
        } else {
            MainScope().launch(Dispatchers.IO) {
                StimulateSuperAd.getInstance()
                    .load(this@StimulateAdActivity, object : StimulateSuperAd.AdLoadInterface {
                        override fun onLoadSuccess() {
                            Log.d(TAG, "onLoadSuccess: ")
                            setOkResultBack()
                        }

                        override fun onLoadError() {
                            Log.d(TAG, "onLoadError: ")
                            setErrorResultBack()
                        }
                    })
                // finish runs on the main thread once the load call has returned.
                withContext(Dispatchers.Main) {
                    Log.d(TAG, "onCreate: finish 108")
                    finish()
                }
            }
        }
    }

    private fun seeVideo() {
        Log.d(
            TAG,
            "seeVideo: ${videoType} ${mAdConfigResponse.superTask == 2}"
        )

        timerViewModel.initState()

        StimulateSuperAd.getInstance()
            .init(this, videoId, videoType, object : StimulateSuperAd.AdStateInterface {
                override fun onError() {
                    setErrorResultBack()
                }

                override fun onClick() {
                }

                override fun show() {
                    videoState = 2
                    Log.d(TAG, "show: ")

                    // Timed mode: with videoType true and superTask 2, jobState 1 marks the timer
                    // as running, which onResume checks before anything else.
                    if (videoType && mAdConfigResponse.superTask == 2) {
                        timerViewModel.jobState = 1
                        timerViewModel.startTimer()
                    }
                }

                override fun onCompelete() {
                    // Completion counts directly when videoType is false or superTask is 1;
                    // videoType true with superTask 2 skips this and relies on the timer instead.
                    if (!videoType || mAdConfigResponse.superTask == 1) {
                        // The flag is set alongside videoState because onStop overwrites
                        // videoState with 1, and this flag lets onResume still return OK after the
                        // user has left the screen.
                        timerViewModel.state = true
                        videoState = 3
                    }
                }
            })
    }

    private fun initData() {
        intent.let {
            // The !! throws if VideoId is missing, so the activity must be started with that
            // extra, as startStimulateAdActivity does.
            videoId = it.getStringExtra(VideoId)!!
            videoType = it.getBooleanExtra(VideoType, false)
            isShow = it.getBooleanExtra(IsShow, false)
        }
    }

    override fun onPause() {
        // In video-type mode, startTimer is called again when the timer model reports
        // isSuperRunning.
        if (videoType) {
            if (timerViewModel.isSuperRunning()) {
                timerViewModel.startTimer()
            }
        }
        Log.d(TAG, "onPause: ")
        super.onPause()
    }

    override fun onStop() {
        Log.d(TAG, "onStop: ")
        // Records that the user left the screen; an ad that has not completed then ends as an
        // error on the next onResume.
        videoState = 1
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        if (::timerViewModel.isInitialized) {
            // A running timer takes priority over the completion flag and videoState, so only one
            // result path runs per resume.
            if (timerViewModel.jobState == 1) {
                timerViewModel.stopTimer()
                if (timerViewModel.complete()) {
                    Log.d(TAG, "onResume: compelete")
                    setOkResultBack()
                } else {
                    Log.d(TAG, "onResume: 领取失败")
                    // The remaining count is 90 minus timerViewModel.time, so a time of 60 shows
                    // 30.
                    ToastUtil.showToast("还需要体验" + (90 - timerViewModel.time) + "秒，领取奖品")
                    setErrorResultBack()
                }
            } else if (timerViewModel.state) {
                Log.d(TAG, "onResume: true")
                setOkResultBack()
            } else if (videoState > 0) {
                Log.d(TAG, "onResume: false $videoState")
                // 1 (left the screen) and 2 (shown but not finished) end as errors, and 3 ends as
                // OK; 0 never reaches here.
                when (videoState) {
                    1 -> {
                        setErrorResultBack()
                    }

                    2 -> {
                        setErrorResultBack()
                    }

                    3 -> {
                        setOkResultBack()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        super.onDestroy()
    }

    private fun setOkResultBack() {
        // Both helpers set a result only in show mode; the isFinishing check keeps a second
        // callback from calling finish again.
        if (isShow) {
            setResult(StimulateAdActivity_Result_Ok)
        }
        if (!isFinishing) {
            Log.d(TAG, "setOkResultBack: ")
            finish()
        }
    }

    private fun setErrorResultBack() {
        if (isShow) {
            setResult(StimulateAdActivity_Result_Error)
        }
        if (!isFinishing) {
            Log.d(TAG, "setErrorResultBack: ")
            finish()
        }
    }
}
