/*
 * Loads one native ad per call and places it in a screen's container, reporting each step through
 * AdNetHelper.sendAdState. The placement id comes from the AdConfigResponse JSON stored in MMKV
 * and parsed with Moshi. When the ad loads, the first one returned gets an interaction listener,
 * is connected to a fresh WMNativeAdContainer and is rendered. The listener is set before render
 * runs.
 */
package com.elvatix.eggluckybag.util.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.TypeToken
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.natives.WMNativeAd
import com.windmill.sdk.natives.WMNativeAdContainer
import com.windmill.sdk.natives.WMNativeAdData
import com.windmill.sdk.natives.WMNativeAdRequest

/**
 * Native (information-flow) ad of a screen, as OriginalAd: each call loads one ad for the
 * configured placement, shows it in the screen's R.id.ad frame or in the given container, and
 * reports its state (ad type 3) under adKey.
 */
class OriginalSuperAd private constructor() {
    companion object {
        /**
         * Without JvmName, the property getter and getInstance() would both be getInstance on the
         * JVM and clash. The lazy delegate builds the single instance on first use and is
         * synchronized by default.
         */
        @get:JvmName("instance")
        val instance: OriginalSuperAd by lazy { OriginalSuperAd() }

        fun getInstance(): OriginalSuperAd = instance
    }

    fun initOriginalSuperAd(activity: Activity, adKey: String) {
        // If the activity has no R.id.ad view, nothing is loaded or reported.
        activity.findViewById<ViewGroup>(R.id.ad)?.let { initOriginalSuperAd(activity, it, adKey) }
    }

    fun initOriginalSuperAd(activity: Activity, adContainerView: ViewGroup, adKey: String) {
        // The !! throws if the stored JSON parses to null, so the config must be saved before this
        // runs.
        val adConfig = MoshiUtils.moshiBuild.adapter<AdConfigResponse>(object : TypeToken<AdConfigResponse>() {}.type)
            .fromJson(MMKVUtils.getString("AdConfigResponse"))!!
        // Only adRuleType 1 selects nInformationFlow, as in OriginalAd.
        val placementId =
            if (adConfig.adRuleType == 1) adConfig.policyInfo.nInformationFlow else adConfig.policyInfo.informationFlow
        val options = mutableMapOf<String, Any?>("ad_key_width" to 326f, "ad_key_height" to 242f)
        val nativeAd = WMNativeAd(activity, WMNativeAdRequest(placementId, null, 1, options))
        nativeAd.loadAd(object : WMNativeAd.NativeAdLoadListener {
            override fun onError(error: WindMillError, id: String) {
                // Action 1 marks a failure. With no ad yet, an eCPM of 0 and a null network
                // placement are sent along with the error message.
                AdNetHelper.sendAdState(adKey, 1, 3, 0, null, placementId, error.message)
            }

            override fun onFeedAdLoad(id: String) {
                AdNetHelper.sendAdState(adKey, 0, 3, 0, null, placementId)
                // Only the first ad is shown. A null list ends the call here, after the load has
                // already been reported as action 0.
                val data: WMNativeAdData = nativeAd.getNativeADDataList()?.get(0) ?: return
                data.setInteractionListener(object : WMNativeAdData.NativeAdInteractionListener {
                    override fun onADExposed(adInfo: AdInfo) = report(3, adInfo)

                    override fun onADClicked(adInfo: AdInfo) = report(4, adInfo)

                    override fun onADRenderSuccess(adInfo: AdInfo, view: View, width: Float, height: Float) =
                        report(5, adInfo)

                    override fun onADError(adInfo: AdInfo, error: WindMillError) {
                        AdNetHelper.sendAdState(adKey, 1, 3, 0, adInfo.getNetworkPlacementId(), placementId, error.message)
                    }

                    fun report(action: Int, adInfo: AdInfo) = AdNetHelper.sendAdState(
                        adKey, action, 3, adInfo.geteCPM().toInt(), adInfo.getNetworkPlacementId(), placementId
                    )
                })
                // As in OriginalAd, the ad is connected to a fresh container shown first.
                val windContainer = WMNativeAdContainer(activity)
                data.connectAdToView(activity, windContainer, NativeAdDrawRender())
                // Clearing first means a repeated call replaces the earlier ad instead of stacking
                // a second one.
                adContainerView.removeAllViews()
                adContainerView.addView(windContainer)
                data.render()
                // The express view, when there is one, replaces whatever the container holds.
                data.getExpressAdView()?.let {
                    (it.parent as ViewGroup?)?.removeView(it)
                    adContainerView.removeAllViews()
                    // addView needs a view with no parent, which is why the view is removed from
                    // its old parent just before.
                    adContainerView.addView(it)
                }
            }
        })
    }
}
