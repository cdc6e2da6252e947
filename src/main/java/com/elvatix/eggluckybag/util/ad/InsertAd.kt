/*
 * Shows WindMill interstitial ads through a lazily created singleton. init picks a placement id
 * from the ad config cached in MMKV, builds the interstitial for it and registers the listener.
 * Registering the listener calls playerAd at once, which shows the ad if ready or else starts a
 * load. A successful load calls playerAd again, so init alone drives loading and showing. Each
 * lifecycle event is reported through AdNetHelper.sendAdState with the stored adKey. init must run
 * before loadAd or playerAd, because interstitialAd is lateinit.
 */
package com.elvatix.eggluckybag.util.ad

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.TimeUtils
import com.elvatix.eggluckybag.util.TypeToken
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.windmill.sdk.WindMillError
import com.windmill.sdk.interstitial.WMInterstitialAd
import com.windmill.sdk.interstitial.WMInterstitialAdListener
import com.windmill.sdk.interstitial.WMInterstitialAdRequest
import com.windmill.sdk.models.AdInfo

class InsertAd private constructor() : AdInterface() {

    companion object {
        @Volatile
        private var instance: InsertAd? = null

        /**
         * The volatile read skips locking once the instance is set, and the second null check
         * inside synchronized stops two threads from each creating one.
         */
        fun getInstance(): InsertAd {
            return instance ?: synchronized(this) {
                instance ?: InsertAd().also { instance = it }
            }
        }
    }

    private lateinit var interstitialAd: WMInterstitialAd

    private var adKey = ""
    /**
     * Parsed once, on first access, from the JSON string stored under "AdConfigResponse"; the !!
     * throws if the adapter yields null.
     */
    private val mAdConfigResponse: AdConfigResponse by lazy {
        MoshiUtils.moshiBuild.adapter<AdConfigResponse>(object :
            TypeToken<AdConfigResponse>() {}.type).fromJson(MMKVUtils.getString("AdConfigResponse"))!!
    }
    private var placementId: String = ""

    override fun init(activity: AppCompatActivity, mAdKey: String) {
        println("插屏广告")
        adKey = mAdKey


        // Rule type 2 inside the configured time window selects the fullScreen placement; any
        // other rule type, or a time outside the window, selects nFullScreen.
        if (mAdConfigResponse.adRuleType == 2 && TimeUtils.inTimeRange(
                mAdConfigResponse.timeRuleConfig.startTime,
                mAdConfigResponse.timeRuleConfig.endTime
            )
        ) {
            placementId = mAdConfigResponse.policyInfo.fullScreen
        } else {
            placementId = mAdConfigResponse.policyInfo.nFullScreen
        }

        // The parent receives the chosen placement id, not mAdKey, which is kept in adKey for
        // reporting.
        super.init(activity, placementId)

        val adRequest = WMInterstitialAdRequest(placementId, null, null)
        interstitialAd =
            WMInterstitialAd(activity, adRequest)
        // setListener ends by calling playerAd, so init itself triggers the first load.
        setListener()


    }


    override fun setListener() {


        interstitialAd.setInterstitialAdListener(object : WMInterstitialAdListener {
            override fun onInterstitialAdLoadSuccess(placementId: String) {
                Log.d(TAG, "onInterstitialAdLoadSuccess: $placementId")
                // Status 0 is reported both on load success and again at play start.
                AdNetHelper.sendAdState(adKey, 0, 6, leagueCodeId = placementId)
                if (interstitialAd.isReady) {
                    playerAd()
                } else {
                    interstitialAd.loadAd()
                }
            }

            override fun onInterstitialAdPlayStart(adInfo: AdInfo) {
                AdNetHelper.sendAdState(adKey, 0, 6, leagueCodeId = placementId)

                Log.d(TAG, "onInterstitialAdPlayStart: ")
            }

            override fun onInterstitialAdPlayEnd(adInfo: AdInfo) {
                AdNetHelper.sendAdState(adKey, 5, 6, leagueCodeId = placementId)
                Log.d(TAG, "onInterstitialAdPlayEnd: 播放完毕")
            }

            override fun onInterstitialAdClicked(adInfo: AdInfo) {
                AdNetHelper.sendAdState(adKey, 4, 6, leagueCodeId = placementId)
                Log.d(TAG, "onInterstitialAdClicked: ")
            }

            override fun onInterstitialAdClosed(adInfo: AdInfo) {
                AdNetHelper.sendAdState(adKey, 5, 6, leagueCodeId = placementId)
                Log.d(TAG, "onInterstitialAdClosed: 关闭广告")
            }

            // The callback's placementId parameter shadows the field here, so the report carries
            // the SDK's id, and another load is requested right away.
            override fun onInterstitialAdLoadError(error: WindMillError, placementId: String) {
                AdNetHelper.sendAdState(adKey, 10, 6, leagueCodeId = placementId, remark = error.message)
                Log.d(TAG, "onInterstitialAdLoadError: " + error.message)
                interstitialAd.loadAd()
            }

            override fun onInterstitialAdPlayError(error: WindMillError, placementId: String) {
                AdNetHelper.sendAdState(adKey, 1, 6, leagueCodeId = placementId, remark = error.message)
                Log.d(TAG, "onInterstitialAdPlayError: " + error.message + " 没完成")

            }
        })
        playerAd()
    }

    override fun loadAd() {
        interstitialAd.loadAd()
    }


    /**
     * Shows only when the SDK reports ready; otherwise it loads, and the load-success callback
     * calls back here.
     */
    override fun playerAd() {
        if (interstitialAd.isReady) {
            interstitialAd.show(mActivity, null)

            Log.d(TAG, "playerAd: ")
        } else {
            interstitialAd.loadAd()
        }

    }


}
