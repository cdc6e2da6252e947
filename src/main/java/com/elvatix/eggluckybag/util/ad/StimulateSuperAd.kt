/*
 * Runs rewarded video ads through the WindMill SDK for two placements, a regular one and a super
 * one, from one shared instance. Both placement IDs come from an ad config that is read once from
 * MMKV. load preloads both ads and reports one combined result to an AdLoadInterface. init either
 * only preloads one ad (isShow true) or attaches a reporting listener and plays that ad (isShow
 * false). Playing is a loop between playerAd or playerSuperAd and the listener's load-success
 * callback: an ad that is not ready gets loaded, and a finished load comes back to show it.
 */
package com.elvatix.eggluckybag.util.ad

import android.app.Activity
import android.util.Log

import com.elvatix.eggluckybag.util.TimeUtils
import com.elvatix.eggluckybag.util.ToastUtil
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.TypeToken
import com.sigmob.windad.rewardVideo.WindRewardVideoAd
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo

import kotlin.properties.Delegates

class StimulateSuperAd  {
    companion object {
        private var instance: StimulateSuperAd? = null
        /**
         * Creates the single shared instance on the first call and returns that same instance
         * afterwards, so all ad objects, IDs and callbacks live in one place.
         */
        fun getInstance(): StimulateSuperAd {
            if (instance == null) {
                instance = StimulateSuperAd()
            }
            return instance!!
        }
    }

    /**
     * Set only by init. playerAd and playerSuperAd show the ad on this activity, so init must run
     * before either of them shows anything.
     */
    private lateinit var mActivity:Activity
    private var windRewardVideoAd: WindRewardVideoAd? = null
    private val TAG = "StimulateSuperAd"
    /**
     * Passed as the first argument of every AdNetHelper.sendAdState report. Only init sets it.
     */
    private var adKey = ""

    /**
     * 激励视频广告
     */
    private lateinit var placementId:String
    private lateinit var superPlacementId:String
    /**
     * Lateinit, so load or init must build it before loadAd, playerAd or dismiss is called.
     */
    private lateinit var rewardVideoAd: WMRewardAd

    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is set. Only init
     * with isShow false sets it, and the listeners from setListener and setSuperListener read it.
     */
    private var adStateInterface: AdStateInterface by Delegates.notNull()
    private var adLoadInterface: AdLoadInterface by Delegates.notNull()

    /**
     * Holds the placement ID the current regular ad object was last loaded for. When placementId
     * differs from it, load or init builds a new WMRewardAd, and playerAd shows only when the two
     * match.
     */
    private var placementIdBefore:String = ""
    private var superPlacementIdBefore:String = ""

    private lateinit var request: WMRewardAdRequest
    private lateinit var superRequest: WMRewardAdRequest
    private lateinit var superRewardVideoAd: WMRewardAd


    /**
     * Picks both placement IDs and rebuilds an ad object only where its ID changed. It then
     * installs the shared counting listener on both ads and starts both loads. The counters are
     * reset first, so the combined result covers just these two loads.
     */
    fun load(
        activity: Activity,
        mAdStateInterface: AdLoadInterface
    ){
        loadSuccessCount = 0
        loadErrorCount = 0
        adLoadInterface = mAdStateInterface
        val rule = mAdConfigResponse.adRuleType
            // With adRuleType 2 and the current time inside the configured window, the ID comes
            // from superMotivationVideo. Any other rule value, or a time outside the window, uses
            // nSuperMotivationVideo. The regular ID below follows the same rule.
            if (rule==2&& TimeUtils.inTimeRange(mAdConfigResponse.timeRuleConfig.startTime,mAdConfigResponse.timeRuleConfig.endTime)){
                superPlacementId = mAdConfigResponse.policyInfo.superMotivationVideo
            }else{
                superPlacementId = mAdConfigResponse.policyInfo.nSuperMotivationVideo
            }
        if (superPlacementIdBefore != superPlacementId){
            superRequest = WMRewardAdRequest(superPlacementId, null, null)
            superRewardVideoAd = WMRewardAd(activity, superRequest)
        }
        superPlacementIdBefore = superPlacementId
        if (rule==2&&TimeUtils.inTimeRange(mAdConfigResponse.timeRuleConfig.startTime,mAdConfigResponse.timeRuleConfig.endTime)){
            placementId = mAdConfigResponse.policyInfo.motivationVideo
        }else{
            placementId = mAdConfigResponse.policyInfo.nMotivationVideo
        }
        if (placementIdBefore != placementId){
            request = WMRewardAdRequest(placementId, null, null)
            rewardVideoAd = WMRewardAd(activity, request)
        }
        placementIdBefore = placementId
        // This has to come before the two loadAd calls. Otherwise their results would reach a
        // listener set earlier by init instead of the counting listener.
        loadListener()
        rewardVideoAd.loadAd()
        superRewardVideoAd.loadAd()
    }

    private var loadSuccessCount = 0
    private var loadErrorCount = 0
    private fun loadListener(){
        rewardVideoAd.setRewardedAdListener(mWMRewardAdListener)
        superRewardVideoAd.setRewardedAdListener(mWMRewardAdListener)
    }


    /**
     * Counts the results from both ads and calls adLoadInterface once two have arrived. Two
     * successes give onLoadSuccess, and any other pair gives onLoadError. Success then error: the
     * success leaves the total at 1, so nothing fires; the error makes it 2 and fires onLoadError.
     * Error then success: loadSuccessCount is 1, not above 1, but the total is 2, so onLoadError
     * fires. The play callbacks do nothing.
     */
    private val mWMRewardAdListener = object : WMRewardAdListener {
        override fun onVideoAdLoadSuccess(placementId: String?) {
            Log.d(TAG,"onVideoAdLoadSuccess: $placementId")
            loadSuccessCount += 1
            if (loadSuccessCount > 1){
                adLoadInterface.onLoadSuccess()
            }else if (loadErrorCount + loadSuccessCount >1){
                adLoadInterface.onLoadError()
            }
        }

        override fun onVideoAdLoadError(error: WindMillError?, placementId: String?) {
            loadErrorCount+=1
            Log.d(TAG,"onVideoAdLoadError: ${error?.message}  $loadErrorCount  placementId:$placementId")

            // A single error while the other ad is still loading gives no callback yet.
            if (loadErrorCount + loadSuccessCount >1){
                adLoadInterface.onLoadError()
            }
        }

        override fun onVideoAdPlayStart(adInfo: AdInfo?) {

        }

        override fun onVideoAdPlayEnd(adInfo: AdInfo?) {

        }

        override fun onVideoAdPlayError(error: WindMillError?, placementId: String?) {

        }

        override fun onVideoAdClicked(adInfo: AdInfo?) {

        }

        override fun onVideoAdClosed(adInfo: AdInfo?) {

        }

        override fun onVideoRewarded(adInfo: AdInfo?, rewardInfo: WMRewardInfo?) {

        }

    }



    /**
     * With isShow true, it only starts a load and leaves the listeners and adStateInterface as
     * they were. With isShow false, it installs a reporting listener and tries to play at once.
     * isSuper picks the super placement only when the config's superTask is 2; otherwise the
     * regular placement is used.
     */
    fun init(
        activity: Activity,
        mAdKey: String,
        isSuper:Boolean = false,
        mAdStateInterface: AdStateInterface,
        isShow:Boolean = false
    ){
        mActivity = activity
        adKey = mAdKey

        if ((isSuper)&&(mAdConfigResponse.superTask == 2)){
            val rule = mAdConfigResponse.adRuleType
            if (rule==2&&TimeUtils.inTimeRange(mAdConfigResponse.timeRuleConfig.startTime,mAdConfigResponse.timeRuleConfig.endTime)){
                superPlacementId = mAdConfigResponse.policyInfo.superMotivationVideo
            }else{
                superPlacementId = mAdConfigResponse.policyInfo.nSuperMotivationVideo
            }
            if (superPlacementIdBefore != superPlacementId){
                superRequest = WMRewardAdRequest(superPlacementId, null, null)
                superRewardVideoAd = WMRewardAd(activity, superRequest)
            }
            // Recording superPlacementIdBefore here lets a later init with isShow false show this
            // preloaded ad without loading again, as long as the ID is unchanged.
            if (isShow){
                superPlacementIdBefore = superPlacementId
                superRewardVideoAd.loadAd()
            }else {
                adStateInterface = mAdStateInterface
                setSuperListener()
                // superPlacementIdBefore is not updated before this call, so a changed ID fails
                // the match in playerSuperAd and goes through a load first. For example, with
                // Before "A" and a new ID "B", a new ad is built for "B". playerSuperAd then sets
                // Before to "B" and loads, and the load-success callback calls playerSuperAd
                // again, which now shows the ad.
                playerSuperAd()

            }
        }else{
            val rule = mAdConfigResponse.adRuleType
            if (rule==2&&TimeUtils.inTimeRange(mAdConfigResponse.timeRuleConfig.startTime,mAdConfigResponse.timeRuleConfig.endTime)){
                placementId = mAdConfigResponse.policyInfo.motivationVideo
            }else{
                placementId = mAdConfigResponse.policyInfo.nMotivationVideo
            }
            if (placementIdBefore != placementId){
                request = WMRewardAdRequest(placementId, null, null)
                rewardVideoAd = WMRewardAd(activity, request)
            }
            if (isShow){
                placementIdBefore = placementId
                rewardVideoAd.loadAd()
            }else {
                adStateInterface = mAdStateInterface
                setListener()
                playerAd()
            }
        }

    }

    /**
     * Shows the super ad only when it is ready and was loaded for the current ID. Otherwise it
     * records the ID and loads, relying on setSuperListener's load-success callback to come back
     * here.
     */
    private fun playerSuperAd(){
        if (superRewardVideoAd.isReady&&superPlacementIdBefore == superPlacementId)
        {
            superRewardVideoAd.show(mActivity,null)
            Log.d(TAG, "playerAd: StimulateAd")
        }else{
            superPlacementIdBefore = superPlacementId
            superRewardVideoAd.loadAd()
        }
    }
    /**
     * 回调事件
     */
    private fun setSuperListener(){
        superRewardVideoAd.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadError(
                error: WindMillError,
                placementId: String
            ) {
                Log.d(TAG,"onVideoAdLoadError: ${error.message}")
                Log.d(TAG,"onVideoAdLoadError: ${error.errorCode}")
                // Only this error code shows the user a toast. Every load error is still reported
                // and passed to adStateInterface.onError.
                if(error.errorCode == 700000){
                    ToastUtil.showToast("没有合适的广告资源，请稍后再试")
                }
                AdNetHelper.sendAdState(
                    adKey,
                    1,
                    5,
                    leagueCodeId = placementId,
                    remark = error.message
                )
                adStateInterface.onError()
            }

            override fun onVideoAdLoadSuccess(placementId: String) {
                AdNetHelper.sendAdState(adKey, 0, 5, leagueCodeId = placementId)
                Log.d(TAG, "onVideoAdLoadSuccess: $placementId  " )
                playerSuperAd()
            }

            override fun onVideoAdPlayStart(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdPlayStart: $adInfo")
                // The report pairs the network's own placement ID from adInfo with
                // superPlacementId, and the eCPM is truncated to an Int. The third sendAdState
                // argument is 5 in every report in this class.
                AdNetHelper.sendAdState(adKey, 3, 5, adInfo.geteCPM().toInt(), adInfo.networkPlacementId,superPlacementId)
                adStateInterface.show()
            }
            override fun onVideoAdPlayEnd(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdPlayEnd: $adInfo 播放完毕")
                AdNetHelper.sendAdState(adKey, 5, 5, trueLeagueCodeId = adInfo.networkPlacementId, leagueCodeId = superPlacementId)
            }

            override fun onVideoAdPlayError(
                error: WindMillError,
                placementId: String
            ) {
                Log.d(TAG,"onVideoAdPlayError: ${error.message}")
                AdNetHelper.sendAdState(
                    adKey,
                    1,
                    5,
                    leagueCodeId = placementId,
                    remark = error.message
                )
                adStateInterface.onError()
            }

            override fun onVideoAdClicked(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdClicked: $adInfo")
                AdNetHelper.sendAdState(adKey, 4, 5, adInfo.geteCPM().toInt(), adInfo.networkPlacementId,superPlacementId)
                adStateInterface.onClick()
            }

            override fun onVideoAdClosed(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdClosed: $adInfo")
                AdNetHelper.sendAdState(adKey, 5, 5, adInfo.geteCPM().toInt(),adInfo.networkPlacementId, superPlacementId)
            }

            override fun onVideoRewarded(
                adInfo: AdInfo,
                rewardInfo: WMRewardInfo
            ) {
                Log.d(TAG, "onVideoRewarded: $adInfo")

                // The reward callback is the only one that calls onCompelete. Closing the ad only
                // sends a report, so callers that wait for completion hear nothing if the user
                // closes early.
                adStateInterface.onCompelete()
            }
        })
    }

    /**
     * 加载视频广告
     */
    fun loadAd(){
        rewardVideoAd.loadAd()
    }

    /**
     * 回调事件
     */
    fun setListener(){
        // Reports the same way as setSuperListener, but for the regular ad and placementId. Its
        // load-success callback calls playerAd, so a load started from playerAd ends in showing
        // the ad.
        rewardVideoAd.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadError(
                error: WindMillError,
                placementId: String
            ) {
                Log.d(TAG,"onVideoAdLoadError: ${error.message}")
                Log.d(TAG,"onVideoAdLoadError: ${error.errorCode}")
                if(error.errorCode == 700000){
                    ToastUtil.showToast("没有合适的广告资源，请稍后再试")
                }
                AdNetHelper.sendAdState(
                    adKey,
                    1,
                    5,
                    leagueCodeId = placementId,
                    remark = error.message
                )
                adStateInterface.onError()
            }

            override fun onVideoAdLoadSuccess(placementId: String) {
                AdNetHelper.sendAdState(adKey, 0, 5, leagueCodeId = placementId)
                Log.d(TAG, "onVideoAdLoadSuccess: $placementId  " )
                playerAd()
            }

            override fun onVideoAdPlayStart(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdPlayStart: $adInfo")
                AdNetHelper.sendAdState(adKey, 3, 5, adInfo.geteCPM().toInt(), adInfo.networkPlacementId,placementId)
                adStateInterface.show()
            }
            override fun onVideoAdPlayEnd(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdPlayEnd: $adInfo 播放完毕")
                AdNetHelper.sendAdState(adKey, 5, 5, trueLeagueCodeId = adInfo.networkPlacementId, leagueCodeId = placementId)
            }

            override fun onVideoAdPlayError(
                error: WindMillError,
                placementId: String
            ) {
                Log.d(TAG,"onVideoAdPlayError: ${error.message}")
                AdNetHelper.sendAdState(
                    adKey,
                    1,
                    5,
                    leagueCodeId = placementId,
                    remark = error.message
                )
                adStateInterface.onError()
            }

            override fun onVideoAdClicked(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdClicked: $adInfo")
                AdNetHelper.sendAdState(adKey, 4, 5, adInfo.geteCPM().toInt(), adInfo.networkPlacementId,placementId)
                adStateInterface.onClick()
            }

            override fun onVideoAdClosed(adInfo: AdInfo) {
                Log.d(TAG, "onVideoAdClosed: $adInfo")
                AdNetHelper.sendAdState(adKey, 5, 5, adInfo.geteCPM().toInt(),adInfo.networkPlacementId, placementId)
            }

            override fun onVideoRewarded(
                adInfo: AdInfo,
                rewardInfo: WMRewardInfo
            ) {
                Log.d(TAG, "onVideoRewarded: $adInfo")

                adStateInterface.onCompelete()
            }
        })
    }

    /**
     * Public, so it can show a regular ad preloaded by an earlier init. It needs mActivity and
     * rewardVideoAd to have been set by init.
     */
    fun playerAd(){
        if (rewardVideoAd.isReady&&placementIdBefore == placementId)
        {
            rewardVideoAd.show(mActivity,null)
            Log.d(TAG, "playerAd: StimulateAd")
        }else{
            placementIdBefore = placementId
            loadAd()
        }
    }

    fun dismiss(){
        // Only the regular ad is destroyed; superRewardVideoAd is left as is. The next init or
        // load builds a new regular ad.
        rewardVideoAd.destroy()
        placementIdBefore = ""
    }



    /**
     * Holds the callbacks for one play session, set by init: show on play start, onError on a load
     * or play failure, onCompelete on reward and onClick on a click.
     */
    interface AdStateInterface{
        fun show()
        fun onError()
        fun onCompelete()
        fun onClick()
    }

    /**
     * Receives the combined result of the two loads started by load, delivered once both have
     * reported.
     */
    interface AdLoadInterface{
        fun onLoadSuccess()
        fun onLoadError()
    }


    /**
     * Parsed on first use and then cached for the life of the instance, so a config stored later
     * is not seen. The !! throws if the stored JSON parses to null.
     */
    private val mAdConfigResponse:AdConfigResponse by lazy {
        MMKVUtils.getString("AdConfigResponse").let {
            MoshiUtils.moshiBuild.adapter<AdConfigResponse>(object : TypeToken<AdConfigResponse>() {}.type).fromJson(it)!!
        }
    }
}
