/*
 * Hosts the ad screen. onCreate sets the layout, asks the WindMill SDK for its permissions, then
 * calls initAd to load a banner and a video placement. onRequestPermissionsResult handles two
 * request codes. Code 0 reruns initAd when every result is granted, and READ_PHONE_STATE_CODE
 * loads the shared interstitial when all results are granted.
 */
package com.elvatix.eggluckybag.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.util.ad.BannerAd
import com.elvatix.eggluckybag.util.ad.InsertAd
import com.elvatix.eggluckybag.util.ad.SplashAd
import com.elvatix.eggluckybag.util.ad.StimulateAd
import com.windmill.sdk.WindMillAd

class SplashAdActivity : AppCompatActivity() {
    companion object {
        /**
         * Request code that onRequestPermissionsResult matches before it calls initInsertAd.
         */
        const val READ_PHONE_STATE_CODE = 12
    }

    private val TAG = "SplashAdActivity"
    /**
     * checkPermissions scans these permissions, and any one that is not granted makes it return
     * false.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ad)
        //广告
        WindMillAd.requestPermission(this)
        // initAd runs straight after the permission request without waiting for its answer. A
        // later all-granted result under request code 0 calls initAd again.
        initAd()
    }

    private fun initAd() {
        initBannerAd()
        initInsertAdCache()
    }

    private fun initNativeAd() {

    }

    //插屏视频广告
    private fun initInsertAdCache() {
        // Builds a video placement with false as the third argument and starts playback at once
        // with playerAd.
        val stimulateAd = StimulateAd()
        stimulateAd.init(
            this,
            "0306",
            false,
            object : StimulateAd.AdStateInterface {
                override fun onCompelete() {
                }

                override fun onClick() {
                    TODO("Not yet implemented")
                }

                override fun show() {
                }
            }
        )
        stimulateAd.playerAd()
    }

    //横幅广告，Banner
    private fun initBannerAd() {
        BannerAd().init(this, "1246169932228276")
    }

    /**
     * Stops at the first permission that is not granted, and returns true only if every listed
     * permission is granted.
     */
    private fun checkPermissions(): Boolean {
        var result = true
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                result = false
                break
            }
        }
        return result
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array passes this loop, so initAd also runs in that case.
        if (requestCode == 0) {
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult: 0 没允许")
                    return
                }
            }
            Log.d(TAG, "onRequestPermissionsResult: 0")
            initAd()
        } else if (requestCode == READ_PHONE_STATE_CODE) {
            // Uses the same all-granted check as above. For example, results [GRANTED, DENIED] set
            // granted to false and skip initInsertAd.
            var granted = true
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false
                    break
                }
            }
            if (granted) {
                initInsertAd()
            }
        }
    }

    //开屏广告
    private fun initSplashAd() {
        SplashAd().init(this)
    }

    /**
     * 初始化插屏广告，并加载广告
     */
    private fun initInsertAd() {
        // The shared instance is given its placement id and listener before loadAd requests an ad.
        val insertAd = InsertAd.getInstance()
        insertAd.init(this, "6522726734571442")
        insertAd.setListener()
        //加载广告
        insertAd.loadAd()
    }

    /**
     * 激励视频广告
     */
    private fun initStimulateAd() {
        val stimulateAd = StimulateAd()
        stimulateAd.init(
            this,
            "0301",
            true,
            object : StimulateAd.AdStateInterface {
                override fun onCompelete() {
                    // Reads getReward and discards the value before the toast reports that the
                    // video was watched.
                    stimulateAd.getReward
                    Toast.makeText(this@SplashAdActivity, "看完视频", Toast.LENGTH_SHORT).show();
                }

                override fun onClick() {
                    TODO("Not yet implemented")
                }

                override fun show() {
                    TODO("Not yet implemented")
                }
            }
        )
    }
}
