/*
 * Plays rewarded video ads with placements read from an ad config that is stored as JSON in MMKV
 * under "AdConfigResponse". init picks a placement, builds a WindMill reward ad, registers its
 * listener and calls playerAd right away. When the ad is not ready, playerAd loads it, and
 * onVideoAdLoadSuccess calls playerAd again to show it. Each listener event is reported through
 * AdNetHelper.sendAdState, and play start, click and reward are passed to AdStateInterface.
 * initPrivate sets up a separate Sigmob ad whose listener does nothing, played via playPrivate.
 * init must run before loadAd, playerAd or dismiss, because they read lateinit fields.
 */
package com.elvatix.eggluckybag.util.ad

import android.app.Activity
import android.util.Log

import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.TimeUtils
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.TypeToken
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.sigmob.windad.WindAdError
import com.sigmob.windad.rewardVideo.WindRewardAdRequest
import com.sigmob.windad.rewardVideo.WindRewardInfo
import com.sigmob.windad.rewardVideo.WindRewardVideoAd
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo

import java.util.HashMap

import kotlin.properties.Delegates

/**
 * 激励广告类
 */
class StimulateAd {

    private val TAG: String = this.javaClass.simpleName
    /**
     * Set only by init. Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var request: WMRewardAdRequest
    /**
     * Set only by initPrivate, so setListenerPrivate and playPrivate need initPrivate first.
     */
    private lateinit var windRewardVideoAd: WindRewardVideoAd
    private lateinit var placementId: String
    private lateinit var rewardVideoAd: WMRewardAd
    private lateinit var mActivity: Activity
    /**
     * Sent with every report. It stays empty when only initPrivate has been called, since only
     * init sets it.
     */
    private var adKey: String = ""
    /**
     * notNull makes any read before init, for example from a listener callback, throw
     * IllegalStateException.
     */
    private var adStateInterface: AdStateInterface by Delegates.notNull()
    var getReward = true
    /**
     * Parsed once per instance on first access, so later MMKV changes are not seen. The !! throws
     * NullPointerException when fromJson yields null.
     */
    private val mAdConfigResponse: AdConfigResponse by lazy {
        MoshiUtils.moshiBuild.adapter<AdConfigResponse>(object : TypeToken<AdConfigResponse>() {}.type)
            .fromJson(MMKVUtils.getString("AdConfigResponse"))!!
    }

    /**
     * 初始化广告
     */
    fun init(
        activity: Activity,
        mAdKey: String,
        isSuper: Boolean = false,
        mAdStateInterface: AdStateInterface
    ) {
        mActivity = activity
        adKey = mAdKey
        adStateInterface = mAdStateInterface
        val userId: String? = null //optional
        val extra: Map<String, Any?> = HashMap<String, Any?>()
        // Regular placements are used unless isSuper is true and superTask is 2. Within each
        // branch, adRuleType 2 inside the configured time range picks the first id, otherwise the
        // n-prefixed one. Example: isSuper true, superTask 2, adRuleType 1 gives
        // nSuperMotivationVideo.
        if (!isSuper || mAdConfigResponse.superTask != 2) {
            placementId = if ((mAdConfigResponse.adRuleType == 2 && TimeUtils.inTimeRange(
                    mAdConfigResponse.timeRuleConfig.startTime,
                    mAdConfigResponse.timeRuleConfig.endTime
                ))
            ) mAdConfigResponse.policyInfo.motivationVideo else mAdConfigResponse.policyInfo.nMotivationVideo
        } else {
            placementId = if ((mAdConfigResponse.adRuleType == 2 && TimeUtils.inTimeRange(
                    mAdConfigResponse.timeRuleConfig.startTime,
                    mAdConfigResponse.timeRuleConfig.endTime
                ))
            ) mAdConfigResponse.policyInfo.superMotivationVideo else mAdConfigResponse.policyInfo.nSuperMotivationVideo
        }
        // The request has a null user id and an empty extra map.
        request = WMRewardAdRequest(placementId, userId, extra)
        rewardVideoAd = WMRewardAd(activity, request)
        setListener()
        // On a fresh ad isReady is usually false, so this starts a load and the ad is shown from
        // onVideoAdLoadSuccess.
        playerAd() //播放广告
    }


    /**
     * 初始化广告
     */
    fun initPrivate(activity: Activity, isSuper: Boolean = true) {

        mActivity = activity
        val userId: String? = null //optional
        val extra: Map<String, Any?> = HashMap<String, Any?>()

        // Same selection as in init, but isSuper defaults to true here, so a call without the flag
        // can get a super placement.
        if (!isSuper || mAdConfigResponse.superTask != 2) {
            placementId = if ((mAdConfigResponse.adRuleType == 2 && TimeUtils.inTimeRange(
                    mAdConfigResponse.timeRuleConfig.startTime,
                    mAdConfigResponse.timeRuleConfig.endTime
                ))
            ) mAdConfigResponse.policyInfo.motivationVideo else mAdConfigResponse.policyInfo.nMotivationVideo
        } else {
            placementId = if ((mAdConfigResponse.adRuleType == 2 && TimeUtils.inTimeRange(
                    mAdConfigResponse.timeRuleConfig.startTime,
                    mAdConfigResponse.timeRuleConfig.endTime
                ))
            ) mAdConfigResponse.policyInfo.superMotivationVideo else mAdConfigResponse.policyInfo.nSuperMotivationVideo
        }
        // This local request shadows the WindMill request field and passes null extras instead of
        // an empty map.
        val request = WindRewardAdRequest(placementId, userId, null)
        windRewardVideoAd = WindRewardVideoAd(request)
        // Registering the listener also starts the first load.
        setListenerPrivate()
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        rewardVideoAd.loadAd()
    }

    /**
     * 广告播放状态监听
     */
    fun setListenerPrivate() {
        // Every callback is empty, so this path sends no reports, calls no AdStateInterface method
        // and never shows after loading.
        windRewardVideoAd.setWindRewardVideoAdListener(object : WindRewardVideoAdListener {
            override fun onRewardAdLoadSuccess(placementId: String?) {
            }

            override fun onRewardAdPreLoadSuccess(placementId: String?) {
            }

            override fun onRewardAdPreLoadFail(placementId: String?) {
            }

            override fun onRewardAdLoadError(error: WindAdError?, placementId: String?) {
            }

            override fun onRewardAdPlayStart(placementId: String?) {
            }

            override fun onRewardAdPlayEnd(placementId: String?) {

            }

            override fun onRewardAdPlayError(error: WindAdError?, placementId: String?) {

            }

            override fun onRewardAdClosed(placementId: String?) {

            }

            override fun onRewardAdRewarded(rewardInfo: WindRewardInfo?, placementId: String?) {

            }

            override fun onRewardAdClicked(placementId: String?) {

            }
        })
        // The load starts only after the listener is set, so load results reach it.
        windRewardVideoAd.loadAd()
    }


    fun playPrivate() {

        // Because the load callbacks do nothing, the caller must call playPrivate again once
        // loading finishes to actually show the ad.
        if (windRewardVideoAd.isReady) {
            windRewardVideoAd.show(null, null)
        } else {
            windRewardVideoAd.loadAd()
        }
    }

    fun setListener() {
        rewardVideoAd.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadSuccess(placementId: String) {
                // Action codes used here: 0 load success, 1 load or play error, 3 play start, 4
                // click, 5 play end and close. adType is 5 in every report. This placementId is
                // the callback parameter, which shadows the field.
                AdNetHelper.sendAdState(
                    adKey = adKey,
                    action = 0,
                    adType = 5,
                    leagueCodeId = placementId
                )
                Log.d(TAG, "onVideoAdLoadSuccess: " + placementId + "  ")
                // This closes the loop begun by playerAd's loadAd: a successful load shows the ad
                // at once.
                playerAd()
            }

            override fun onVideoAdPlayEnd(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdPlayEnd: " + adInfo + " 播放完毕")
                // Play end and close both report action 5, but only close includes ecpm.
                AdNetHelper.sendAdState(
                    adKey = adKey,
                    action = 5,
                    adType = 5,
                    trueLeagueCodeId = adInfo.networkPlacementId,
                    leagueCodeId = placementId,
                )


            }

            override fun onVideoAdPlayStart(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdPlayStart: " + adInfo)
                AdNetHelper.sendAdState(
                    adKey = adKey,
                    action = 3,
                    adType = 5,
                    ecpm = adInfo.geteCPM().toInt(),
                    trueLeagueCodeId = adInfo.networkPlacementId,
                    leagueCodeId = placementId
                )
                // show fires only after the start report is sent.
                adStateInterface.show()
            }

            override fun onVideoAdClicked(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdClicked: " + adInfo)
                AdNetHelper.sendAdState(
                    adKey = adKey,
                    action = 4,
                    adType = 5,
                    ecpm = adInfo.geteCPM().toInt(),
                    trueLeagueCodeId = adInfo.networkPlacementId,
                    leagueCodeId = placementId
                )
                adStateInterface.onClick()
            }

            override fun onVideoRewarded(adInfo: AdInfo, rewardInfo: WMRewardInfo) {
                Log.d(TAG, "onVideoRewarded: " + adInfo)
                // The reward is not reported to AdNetHelper. Only the interface is told, through
                // onCompelete.
                adStateInterface.onCompelete()
            }

            override fun onVideoAdClosed(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdClosed: " + adInfo)
                AdNetHelper.sendAdState(
                    adKey = adKey,
                    action = 5,
                    adType = 5,
                    ecpm = adInfo.geteCPM().toInt(),
                    trueLeagueCodeId = adInfo.networkPlacementId,
                    leagueCodeId = placementId
                )

            }

            override fun onVideoAdLoadError(error: WindMillError, placementId: String) {
                Log.d(TAG, "onVideoAdLoadError: " + error.message)
                Log.d(TAG, "onVideoAdLoadError: " + error.errorCode)
                // Only this error code shows a toast. Every load error is still reported with
                // action 1 and its message as remark.
                if (error.errorCode == 700000) {
                    ToastUtil.showToast("没有合适的广告资源，请稍后再试")
                }
                AdNetHelper.sendAdState(
                    adKey = adKey,
                    action = 1,
                    adType = 5,
                    remark = error.message,
                    leagueCodeId = placementId

                )
            }

            // Play errors reuse action 1 and do not notify adStateInterface, so the caller gets no
            // callback for them.
            override fun onVideoAdPlayError(error: WindMillError, placementId: String) {
                Log.d(TAG, "onVideoAdPlayError: " + error.message)
                AdNetHelper.sendAdState(
                    adKey = adKey,
                    action = 1,
                    adType = 5,
                    remark = error.message,
                    leagueCodeId = placementId
                )
            }
        })
    }

    /**
     * Called from init and from onVideoAdLoadSuccess. If loading keeps succeeding without the ad
     * becoming ready, it alternates with loadAd. The options map passed to show is empty.
     */
    fun playerAd() {
        if (rewardVideoAd.isReady) {
            val options = java.util.HashMap<String, String>()
            rewardVideoAd.show(mActivity, options)
            Log.d(TAG, "playerAd: StimulateAd")
        } else {
            loadAd()
        }
    }

    /**
     * 销毁播放器
     */
    fun dismiss() {
        // Destroys only the WindMill ad. The Sigmob ad from initPrivate is not released here.
        rewardVideoAd.destroy()
    }


    /**
     * 广告播放状态监听
     */
    interface AdStateInterface {
        //点击
        fun onClick()

        //完成回调
        fun onCompelete()

        //显示回调
        fun show()
    }

}
