/*
 * Reads the cached ad config from MMKV, picks a splash placement from it, and loads a WindMill
 * splash ad into the given activity. The ad is shown as soon as the load succeeds. Each SDK
 * callback is passed on to the optional AdListener. splashAd is lateinit and is assigned only
 * inside init.
 */
package com.elvatix.eggluckybag.util.ad

import android.app.Activity
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.TimeUtils
import com.elvatix.eggluckybag.util.TypeToken
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.splash.WMSplashAd
import com.windmill.sdk.splash.WMSplashAdListener
import com.windmill.sdk.splash.WMSplashAdRequest

/**
 * 开屏广告: loads the splash placement of the cached ad config and shows it as soon as it is loaded.
 */
class SplashAd {
    private lateinit var splashAd: WMSplashAd

    fun init(activity: Activity, listener: AdListener? = null) {
        // The !! throws if the stored JSON parses to null, so the config must be saved under
        // "AdConfigResponse" before init runs.
        val adConfig = MoshiUtils.moshiBuild.adapter<AdConfigResponse>(object :
            TypeToken<AdConfigResponse>() {}.type).fromJson(MMKVUtils.getString("AdConfigResponse"))!!
        // Rule 2 inside the configured time window uses openScreen, otherwise nOpenScreen.
        val placementId = if (adConfig.adRuleType == 2 && TimeUtils.inTimeRange(
                adConfig.timeRuleConfig.startTime,
                adConfig.timeRuleConfig.endTime
            )
        ) adConfig.policyInfo.openScreen else adConfig.policyInfo.nOpenScreen
        // The callbacks read splashAd, which this statement assigns before loadAd can fire any of
        // them.
        splashAd = WMSplashAd(activity, WMSplashAdRequest(placementId, null, null), object : WMSplashAdListener {
            override fun onSplashAdSuccessLoad(placementId: String) {
                listener?.adLoaded()
                // The listener hears adLoaded before showAd is called.
                splashAd.showAd()
            }

            override fun onSplashAdFailToLoad(error: WindMillError, placementId: String) {
                listener?.adError()
            }

            override fun onSplashAdSuccessPresent(adInfo: AdInfo) {
                listener?.adSuccess()
            }

            override fun onSplashAdClicked(adInfo: AdInfo) {
                listener?.adClick()
            }

            override fun onSplashAdClosed(adInfo: AdInfo) {
                listener?.adClose()
            }
        })
        splashAd.loadAd()
    }
}
