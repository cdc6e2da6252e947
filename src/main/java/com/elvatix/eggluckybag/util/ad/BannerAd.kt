/*
 * Shows a banner ad inside the activity's view with id ad. init stores the activity and placement,
 * finds the container, then calls setListener. setListener creates the banner view, registers its
 * callbacks and starts the load right away. On a successful load with a ready view, the banner
 * replaces whatever the container held, and closing the ad empties the container. The other
 * callbacks only log under the adtrace tag.
 */
package com.elvatix.eggluckybag.util.ad

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvatix.eggluckybag.R
import com.windmill.sdk.WindMillError
import com.windmill.sdk.banner.WMBannerAdListener
import com.windmill.sdk.banner.WMBannerAdRequest
import com.windmill.sdk.banner.WMBannerView
import com.windmill.sdk.models.AdInfo

class BannerAd : AdInterface() {

    private lateinit var mPlacementId: String
    private lateinit var adContainer: ConstraintLayout
    private lateinit var mBannerView: WMBannerView

    override fun init(
        activity: AppCompatActivity, placementId: String
    ) {
        // Must come first, because setListener builds the WMBannerView from mActivity.
        super.init(activity,placementId)
        // Must be set before setListener, because the load request reads it.
        mPlacementId = placementId
        // The layout needs a ConstraintLayout with id ad. Otherwise the !! throws on null, or the
        // cast to ConstraintLayout fails.
        adContainer = activity.findViewById(R.id.ad)!!
        setListener()
    }

    /**
     * Each call creates a new banner view and starts a new load, replacing the view held in
     * mBannerView.
     */
    override fun setListener() {
        // 创建Banner View
        mBannerView = WMBannerView(mActivity)
        // 设置Banner触发监听事件
        mBannerView.setAdListener(object : WMBannerAdListener {
            override fun onAdLoadSuccess(placementId: String) {
                Log.d("adtrace", "------onAdLoadSuccess------" + placementId)
                // Loaded but not ready leaves the container untouched. Clearing it first keeps at
                // most one banner inside.
                if (mBannerView.isReady()) {
                    adContainer.removeAllViews()
                    adContainer.addView(mBannerView)
                }
            }

            override fun onAdClicked(info: AdInfo) {
                Log.d("adtrace", "------onAdClicked------" + info.placementId)
            }

            override fun onAdShown(info: AdInfo) {
                Log.d("adtrace", "------onAdShown------" + info.placementId)
            }


            override fun onAdLoadError(error: WindMillError, placementId: String) {
                Log.d("adtrace", "------onAdLoadError------$error:$placementId")
            }

            override fun onAdAutoRefreshed(info: AdInfo) {
                Log.d("adtrace", "------onAdAutoRefreshed------" + info.placementId)
            }

            override fun onAdAutoRefreshFail(error: WindMillError, placementId: String) {
                Log.d("adtrace", "------onAdAutoRefreshFail------$error:$placementId")
            }

            override fun onAdClosed(info: AdInfo) {
                Log.d("adtrace", "------onAdClosed------" + info.placementId)
                // Removes the banner so the container no longer shows a closed ad.
                adContainer.removeAllViews()
            }
        })
        mBannerView.setAutoAnimation(true)
        mBannerView.loadAd(WMBannerAdRequest(mPlacementId, null, null))

    }

    override fun loadAd() {
        TODO("Not yet implemented")
    }

    override fun playerAd() {
        TODO("Not yet implemented")
    }
}
