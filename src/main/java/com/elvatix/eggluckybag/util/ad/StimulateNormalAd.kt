/*
 * Loads and shows a rewarded video through the WindMill SDK, and reports each stage to AdNetHelper
 * and to a caller-supplied AdStateInterface. init must run first: it stores the activity, key and
 * callback, picks a placement id from the ad config cached in MMKV, builds the WMRewardAd,
 * attaches the listener and calls playerAd. playerAd shows the ad when it is ready and otherwise
 * loads it. The load-success callback calls playerAd again, so one init call ends in a show once
 * loading succeeds.
 */
package com.elvatix.eggluckybag.util.ad

import android.app.Activity
import android.util.Log

import com.elvatix.eggluckybag.util.TimeUtils
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.TypeToken
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo

import kotlin.properties.Delegates

class StimulateNormalAd {
    private val TAG = javaClass.simpleName
    private var adKey: String = ""

    /**
     * These lateinit fields are set only by init, so calling loadAd, playerAd or dismiss before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var rewardVideoAd: WMRewardAd
    private lateinit var mActivity: Activity
    private lateinit var request: WMRewardAdRequest
    private lateinit var placementId: String
    /**
     * The caller's hooks: show runs on play start, onClick on a click, and onCompelete when the
     * SDK grants the reward.
     */
    interface AdStateInterface{
        fun onCompelete();
        fun show();
        fun onClick();
    }

    private var adStateInterface by Delegates.notNull<AdStateInterface>()

    /**
     * Parsed once per instance, on first use in init; if fromJson yields null, the !! throws
     * there.
     */
    private val mAdConfigResponse by lazy {
        MoshiUtils.moshiBuild.adapter<AdConfigResponse>(object : TypeToken<AdConfigResponse>() {}.type)
            .fromJson(MMKVUtils.getString("AdConfigResponse"))!!
    }

    var getReward = true;

    fun init(activity: Activity, mAdKey: String, isSuper:Boolean = false, mAdStateInterface: AdStateInterface) {
        this.mActivity = activity
        this.adKey = mAdKey
        this.adStateInterface = mAdStateInterface

        val hashMap = HashMap<String, Any>()

        // The super pair of ids is used only when isSuper is true and superTask is 2, so isSuper
        // true with superTask 1 takes the normal pair. Within either pair, the first id applies
        // when adRuleType is 2 and the current time is inside timeRuleConfig's range; otherwise
        // the n-prefixed id applies.
        if(isSuper && mAdConfigResponse.superTask == 2){
            if (mAdConfigResponse.adRuleType == 2 && TimeUtils.inTimeRange(
                    startTime = mAdConfigResponse.timeRuleConfig.startTime,
                    endTime = mAdConfigResponse.timeRuleConfig.endTime
                )
            ) {
                this.placementId = mAdConfigResponse.policyInfo.superMotivationVideo
            } else {
                this.placementId = mAdConfigResponse.policyInfo.nSuperMotivationVideo
            }
        }else{
            if (mAdConfigResponse.adRuleType == 2 && TimeUtils.inTimeRange(
                    startTime = mAdConfigResponse.timeRuleConfig.startTime,
                    endTime = mAdConfigResponse.timeRuleConfig.endTime
                )
            ) {
                this.placementId = mAdConfigResponse.policyInfo.motivationVideo
            } else {
                this.placementId = mAdConfigResponse.policyInfo.nMotivationVideo
            }
        }


        // hashMap stays empty, so the request carries only the chosen placement id.
        request = WMRewardAdRequest(
            placementId,
            null, hashMap
        )

        rewardVideoAd = WMRewardAd(activity, request)

        // The listener is attached before playerAd, so a load started there reports back to this
        // object.
        setListener()

        playerAd()
    }

    fun loadAd() {
        rewardVideoAd.loadAd()
    }


    /**
     * 看视频激励广告          一定要设置，不然不会有任何回调
     */
    fun setListener() {

        //激励视频加载成功,可以在此回调中调用广告展示

        rewardVideoAd.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadSuccess(placeId: String) {
                AdNetHelper.sendAdState(adKey,0, 5, 0, null,placeId)
                Log.d(TAG, "onVideoAdLoadSuccess: $placeId  ")

                // This call ends the cycle begun in init: the first playerAd found the ad not
                // ready and loaded it, and now it shows.
                playerAd()
            }

            override fun onVideoAdPlayEnd(info: AdInfo) {
                Log.d(TAG, "onVideoAdPlayEnd: $info 播放完毕")
                AdNetHelper.sendAdState(adKey,5, 5, 0, info.networkPlacementId,placementId)
            }

            override fun onVideoAdPlayStart(info: AdInfo) {
                Log.d(TAG, "onVideoAdPlayStart: $info")
                // eCPM is truncated to Int for the report, while load and error reports send 0 in
                // its place.
                AdNetHelper.sendAdState(adKey,3, 5, info.geteCPM().toInt(), info.networkPlacementId,placementId)
                adStateInterface.show()
            }

            override fun onVideoAdClicked(info: AdInfo) {
                Log.d(TAG, "onVideoAdClicked: $info")
                AdNetHelper.sendAdState(adKey,4, 5, info.geteCPM().toInt(), info.networkPlacementId,placementId)
                adStateInterface.onClick()
            }

            override fun onVideoRewarded(info: AdInfo, rewardInfo: WMRewardInfo) {
                Log.d(TAG, "onVideoRewarded: $info")
                adStateInterface.onCompelete()
            }

            override fun onVideoAdClosed(info: AdInfo) {
                Log.d(TAG, "onVideoAdClosed: $info")
                AdNetHelper.sendAdState(adKey,5, 5, info.geteCPM().toInt(), info.networkPlacementId,placementId)
            }

            override fun onVideoAdLoadError(error: WindMillError, placeId: String) {
                Log.d(TAG, "onVideoAdLoadError: " + error.message)
                Log.d(TAG, "onVideoAdLoadError: " + error.errorCode)
                // Only error code 700000 shows a toast, but every load error is still reported
                // with its message.
                if (error.errorCode == 700000) ToastUtil.showToast("没有合适的广告资源，请稍后再试")
                AdNetHelper.sendAdState(adKey,1, 5, 0, null,placeId,error.message)
            }

            override fun onVideoAdPlayError(error: WindMillError, placeId: String) {
                Log.d(TAG, "onVideoAdPlayError: " + error.message)
                AdNetHelper.sendAdState(adKey,1, 5, 0, null,placeId,error.message)
            }
        })
    }

    fun playerAd() {
        // When the ad is not ready, loadAd starts a load whose success callback calls back into
        // this method.
        if (rewardVideoAd.isReady) {
            val options: MutableMap<String, String> = HashMap()
            rewardVideoAd.show(mActivity, options)
            Log.d(TAG, "playerAd: StimulateAd")
        } else {
            loadAd()
        }

    }


    /**
     * init builds a new WMRewardAd, so another init is needed before this instance can show again.
     */
    fun dismiss() {
        rewardVideoAd.destroy()
    }
}
