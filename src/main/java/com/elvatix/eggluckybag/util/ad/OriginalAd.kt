/*
 * Shows one native ad from the WindMill SDK inside the FrameLayout with id ad, which sits either
 * in an activity layout or in a dialog. init stores the host activity, key, size and target layout
 * in the object's shared fields, and picks the placement from a config parsed once from MMKV.
 * loadDrawAd then requests an ad with those values. When the load callback fires, the first
 * returned ad gets an interaction listener, is connected to a fresh container, is rendered and
 * replaces whatever the target layout held; an express view takes over if the SDK supplies one.
 * Each load stage and interaction is reported through AdNetHelper.sendAdState with the stored key
 * and placement.
 */
package com.elvatix.eggluckybag.util.ad

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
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
import kotlin.properties.Delegates

/**
 * As a singleton, every field is shared by all callers. A second init replaces the target, key and
 * placement for every later load, and also for callbacks still pending from an earlier load.
 */
object OriginalAd{
    /**
     * Delegates.notNull fields throw IllegalStateException when read before they are assigned, so
     * init must run before loadDrawAd.
     */
    private var activity : AppCompatActivity by Delegates.notNull()
    private  var mAdKey : String by  Delegates.notNull()
    /**
     * adWidth and adHeight stay 0 until init sets them, and each load copies them into options as
     * the requested size.
     */
    private var adWidth : Float = 0f
    private var adHeight : Float = 0f
    private var placementId : String by  Delegates.notNull()
    private var viewGroup  : FrameLayout by Delegates.notNull()
    private  var windContainer : WMNativeAdContainer by Delegates.notNull()
    private  var adRender :NativeAdDrawRender by Delegates.notNull()
    
     /**
      * Width and height default to 326 and 242 and are stored as floats, so init(act, key) gives
      * adWidth 326.0 and adHeight 242.0. R.id.ad is looked up in the activity's view hierarchy,
      * and the !! throws NullPointerException if no view matches.
      */
     fun init(mainActivity : AppCompatActivity, adKey : String, width : Int = 326, height : Int = 242){
        this.activity = mainActivity
        this.mAdKey = adKey
        this.adWidth = width.toFloat()
        this.adHeight = height.toFloat()
        // The first read of mAdConfigResponse happens here and triggers the parse. An adRuleType
        // of 1 selects nInformationFlow, and any other value selects informationFlow.
        if(mAdConfigResponse.adRuleType == 1){
            placementId = mAdConfigResponse.policyInfo.nInformationFlow
        }else{
            placementId = mAdConfigResponse.policyInfo.informationFlow
        }
        viewGroup = activity.findViewById(R.id.ad)!!
    }
    /**
     * Works like the other init but for an ad slot inside a dialog. The size is fixed at 326 by
     * 242, and R.id.ad is found through the dialog, while the activity is still kept as the
     * context for building the ad and its container.
     */
    fun init(mainActivity : AppCompatActivity, adKey: String, dialog: Dialog){
        this.activity = mainActivity
        this.mAdKey = adKey
        this.adWidth = 326f
        this.adHeight = 242f
        if(mAdConfigResponse.adRuleType == 1){
            placementId = mAdConfigResponse.policyInfo.nInformationFlow
        }else{
            placementId = mAdConfigResponse.policyInfo.informationFlow
        }
        viewGroup = dialog.findViewById(R.id.ad)!!
    }
    /**
     * Parsed once from the string stored under AdConfigResponse on first access, then cached for
     * the object's lifetime, so later changes to that stored value are not seen. A null parse
     * result makes the !! throw NullPointerException.
     */
    private val mAdConfigResponse : AdConfigResponse by lazy {
        MoshiUtils.moshiBuild.adapter<AdConfigResponse>(object : TypeToken<AdConfigResponse>() {}.type)
            .fromJson(MMKVUtils.getString("AdConfigResponse"))!!
    }
    /**
     * Converts the screen width from pixels to dips, rounded to the nearest whole number. For
     * example, 1080 px at density 2.75 gives 392.73; adding 0.5 gives 393.23, which truncates to
     * 393.
     */
    fun screenWidthAsIntDips(context: Context): Int {
        return ((context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density) + 0.5f).toInt()
    }
    /**
     * The same map is reused by every load; each loadDrawAd overwrites the two size keys before
     * passing it into the request.
     */
    private val options = mutableMapOf<String, Any?>()
    /**
     * Built by each loadDrawAd from the activity, placementId and size of the last init.
     */
    private var nativeUnifiedAd : WMNativeAd by Delegates.notNull()
     /**
      * Needs a prior init. Each call builds a new WMNativeAd with its own load listener and stores
      * it in nativeUnifiedAd, replacing the previous reference.
      */
     fun loadDrawAd(){
         Log.d("ollie", "-----------loadDrawAd-----------")
         options["ad_key_width"] = adWidth
         options["ad_key_height"] = adHeight
         Log.d("OriginalAd", "adWidth:${adWidth} adHeight:${adHeight}")
         nativeUnifiedAd = WMNativeAd(activity, WMNativeAdRequest(placementId, null, 1, options))
         nativeUnifiedAd.loadAd(object : WMNativeAd.NativeAdLoadListener{
            // The callback parameter placementId shadows the object's field, so the reports use
            // OriginalAd.placementId to send the placement chosen in init.
            override fun onError(error: WindMillError, placementId: String) {
                Log.d("ollie", "----------onError----------:${error}:${placementId}")
                // A load failure reports state 1 with eCPM 0, no network placement id and the SDK
                // error message.
                AdNetHelper.sendAdState(
                    mAdKey,
                    1,
                    3,
                    0,
                    null,
                    OriginalAd.placementId,
                    error.message
                )
            }

            // State 0 is reported as soon as the load callback fires, before any check on whether
            // ad data came back.
            override fun onFeedAdLoad(placementId: String) {
                AdNetHelper.sendAdState(
                    mAdKey,
                    0,
                    3,
                    0,
                    null,
                    OriginalAd.placementId
                )
                // A null list ends handling here without touching any view, so the target keeps
                // its previous content.
                if(nativeUnifiedAd.getNativeADDataList() == null){
                    return
                }
                // Only the first ad in the list is shown.
                val data: WMNativeAdData = nativeUnifiedAd.getNativeADDataList().get(0)
                println("加载完毕 "+data.isExpressAd())

                // Both branches attach the same kind of listener and build the views the same way.
                // Only the express branch also detaches the new container from a parent before
                // adding it.
                if(data.isExpressAd){
                    data.setInteractionListener(object : WMNativeAdData.NativeAdInteractionListener{
                            // Exposure, click and render success report states 3, 4 and 5, with
                            // the eCPM converted by toInt and the network's placement id. mAdKey
                            // and placementId are read when the callback fires, not when the load
                            // started.
                            override fun onADExposed(adInfo: AdInfo) {
                                Log.d("ollie", "----------onADExposed----------${adInfo.geteCPM()}")
                                AdNetHelper.sendAdState(
                                    mAdKey,
                                    3,
                                    3,
                                    adInfo.geteCPM().toInt(),
                                    adInfo.getNetworkPlacementId(),
                                    OriginalAd.placementId
                                )
                            }

                            override fun onADClicked(adInfo: AdInfo) {
                                AdNetHelper.sendAdState(
                                    mAdKey,
                                    4,
                                    3,
                                    adInfo.geteCPM().toInt(),
                                    adInfo.getNetworkPlacementId(),
                                    OriginalAd.placementId
                                )
                                Log.d("ollie", "----------onADClicked----------")
                            }

                            override fun onADRenderSuccess(adInfo: AdInfo, view: View, width: Float, height: Float) {
                                AdNetHelper.sendAdState(
                                    mAdKey,
                                    5,
                                    3,
                                    adInfo.geteCPM().toInt(),
                                    adInfo.getNetworkPlacementId(),
                                    OriginalAd.placementId
                                )
                                Log.d("ollie", "----------onRenderSuccess----------:${width}:${height}")
                            }

                            // Render or display errors report state 1 like load errors, but they
                            // also carry the network placement id.
                            override fun onADError(adInfo: AdInfo, error: WindMillError) {
                                Log.d("ollie", "----------onADError----------:${error}")
                                AdNetHelper.sendAdState(
                                    mAdKey,
                                    1,
                                    3,
                                    0,
                                    adInfo.getNetworkPlacementId(),
                                    OriginalAd.placementId,
                                    error.message
                                )
                            }
                        })
                        // Each load gets a new container and NativeAdDrawRender, and
                        // connectAdToView binds the ad data to them using the activity as context.
                        windContainer = WMNativeAdContainer(activity)
                        adRender = NativeAdDrawRender()
                        data.connectAdToView(activity, windContainer, adRender)
                        // A view can have only one parent, and addView throws
                        // IllegalStateException otherwise, so the container is removed from any
                        // current parent first.
                        val parent : ViewGroup? = windContainer.getParent() as ViewGroup?
                        parent?.removeView(windContainer)
                        // Clearing the target first leaves this ad as its only content, dropping
                        // any earlier ad.
                        viewGroup.removeAllViews()
                        viewGroup.addView(windContainer)
                        // render is called only after the container is in the layout; the result
                        // is then checked for an express view.
                        data.render()
                        val expressAdView: View? = data.getExpressAdView()
                        // When an express view exists, it is detached from any parent under the
                        // same one-parent rule and then replaces the container as the target's
                        // only child.
                        if (expressAdView != null) {
                            val parent1: ViewGroup? = expressAdView.getParent() as ViewGroup?
                            parent1?.removeView(expressAdView)
                            viewGroup.removeAllViews()
                            viewGroup.addView(expressAdView)
                        }
                }else{
                    // The non-express listener reports the same states as the express one; on
                    // exposure it logs after reporting rather than before.
                    data.setInteractionListener(object : WMNativeAdData.NativeAdInteractionListener{
                            override fun onADExposed(adInfo: AdInfo) {
                                AdNetHelper.sendAdState(
                                    mAdKey,
                                    3,
                                    3,
                                    adInfo.geteCPM().toInt(),
                                    adInfo.getNetworkPlacementId(),
                                    OriginalAd.placementId
                                )
                                Log.d("ollie", "----------onADExposed----------")
                            }

                            override fun onADClicked(adInfo: AdInfo) {
                                AdNetHelper.sendAdState(
                                    mAdKey,
                                    4,
                                    3,
                                    adInfo.geteCPM().toInt(),
                                    adInfo.getNetworkPlacementId(),
                                    OriginalAd.placementId
                                )
                                Log.d("ollie", "----------onADClicked----------")
                            }

                            override fun onADRenderSuccess(adInfo: AdInfo, view: View, width: Float, height: Float) {
                                AdNetHelper.sendAdState(
                                    mAdKey,
                                    5,
                                    3,
                                    adInfo.geteCPM().toInt(),
                                    adInfo.getNetworkPlacementId(),
                                    OriginalAd.placementId
                                )
                                Log.d("ollie", "----------onRenderSuccess----------:${width}:${height}")

                            }

                            override fun onADError(adInfo: AdInfo, error: WindMillError) {
                                Log.d("ollie", "----------onADError----------:${error}")
                                AdNetHelper.sendAdState(
                                    mAdKey,
                                    1,
                                    3,
                                    0,
                                    adInfo.getNetworkPlacementId(),
                                    OriginalAd.placementId,
                                    error.message
                                )
                            }
                        })
                        // The ad is connected to a fresh container, which is shown unless an
                        // express view replaces it.
                        windContainer = WMNativeAdContainer(activity)
                        adRender = NativeAdDrawRender()
                        data.connectAdToView(activity, windContainer, adRender)
                        // Here the container is added without a parent check; a newly created view
                        // has no parent.
                        viewGroup.removeAllViews()
                        viewGroup.addView(windContainer)
                        data.render()
                        val expressAdView: View? = data.getExpressAdView()
                        // As in the express branch, a non-null express view ends up as the
                        // target's only child, replacing the container.
                        if (expressAdView != null) {
                            val parent1: ViewGroup? = expressAdView.getParent() as ViewGroup?
                            parent1?.removeView(expressAdView)
                            viewGroup.removeAllViews()
                            viewGroup.addView(expressAdView)
                        }
                    }
                }

        })
    }
}
