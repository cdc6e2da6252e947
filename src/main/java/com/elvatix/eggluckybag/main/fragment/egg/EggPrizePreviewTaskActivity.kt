/*
 * Shows one prize and lets the user watch a rewarded ad to claim it. A caller opens the screen
 * through startEggPrizePreviewTaskActivity, which puts the prize in the intent and launches it
 * through an ActivityResultLauncher. onViewInit reads that prize and uses a stored ad config to
 * pick the ad id and which task group to show, then fills the prize row. Pressing OK starts
 * StimulateAdActivity. When that screen returns its success code, receivePrize posts the prize's
 * superTaskKey to the server; on a 200 code it resets the timer state, returns result code 13 and
 * closes.
 */
package com.elvatix.eggluckybag.main.fragment.egg

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityEggPrizePreviewTaskBinding
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.TypeToken
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.elvatix.eggluckybag.util.timecount.TimerViewModel
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_data.data.egg.CompeletedSuperTaskData
import com.quavavo.base_data.data.egg.MyPrizeResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.BaseActivity
import com.quavavo.base_module.util.mmkv.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EggPrizePreviewTaskActivity : BaseActivity<ActivityEggPrizePreviewTaskBinding>() , View.OnClickListener {
    /**
     * Parsed once, on first use, from the JSON stored under AdConfigResponse; if parsing yields
     * null, the !! throws and the screen cannot open.
     */
    private val mAdConfigResponse: AdConfigResponse by lazy {
        val json = MMKVUtils.getString("AdConfigResponse")
        MoshiUtils.moshiBuild.adapter<AdConfigResponse>(object : TypeToken<AdConfigResponse>(){}.type).fromJson(json)!!
    }
    lateinit var timerViewModel: TimerViewModel
    private lateinit var myPrizeResponse: MyPrizeResponse
    /**
     * Set by setVideoType before any click can happen. True means super task mode, and the value
     * is passed on to StimulateAdActivity together with videoId.
     */
    private var videoType = false
    private var videoId = "0305"
    override fun getLayoutId(): Int {
        return R.layout.activity_egg_prize_preview_task
    }
    /**
     * Registered as a property initialiser because androidx requires registration before the
     * activity is started. Any result code other than the ad screen's success code is ignored, so
     * backing out of the ad claims nothing.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){
        if (it.resultCode==StimulateAdActivity.StimulateAdActivity_Result_Ok){
            ToastUtil.showToast("成功返回")
            Log.d(TAG,"成功返回")
            receivePrize()
        }
    }


    override fun onViewInit() {
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        // Must run before initView, which reads myPrizeResponse, and after the binding exists,
        // since setVideoType changes view visibility.
        initIntentData()
        initView()
    }

    /**
     * Called on every focus change, whether focus is gained or lost, so the ad setup call is
     * repeated each time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        OriginalSuperAd.getInstance().initOriginalSuperAd(this, "9012")
    }

    private fun initView() {
        binding.btnOk.setOnClickListener(this)
        binding.btnCancle.setOnClickListener(this)
        binding.item1.txNum.text = "1"
        binding.item1.txName.text = myPrizeResponse.name
        Glide.with(this).load(myPrizeResponse.picture).into(binding.item1.imgContent)
    }

    private fun initIntentData() {
        // Throws if the extra is missing or is not a MyPrizeResponse.
        // startEggPrizePreviewTaskActivity always supplies it.
        myPrizeResponse = intent.getParcelableExtra<MyPrizeResponse>(MyPrizeResponseData)!!
        // Example: a stored superTask of 2 gives super mode with id 0305 and shows the super
        // group. Any other value, say 1, gives id 0304 and shows the normal group.
        setVideoType(mAdConfigResponse.superTask == 2)
    }

    private fun setVideoType(type: Boolean) {
        videoType = type
        if (type){
            videoId = "0305"
            binding.groupSuperTask.visibility = View.VISIBLE
        }else{
            videoId = "0304"
            binding.groupNormalTask.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.btnCancle -> {
                finish()
            }
            binding.btnOk -> {
                Log.d(TAG,"onClick: $videoType")
                StimulateAdActivity.startStimulateAdActivity(resultLauncher,this,videoId,videoType)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onPause() {
        super.onPause()
    }


    private fun receivePrize(){
        // The request runs on the IO dispatcher and UI work switches back to Main. lifecycleScope
        // cancels the call if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val mCompletedSuperTaskResponseData =
                        UserRepository.headerAccountCodeService
                                .completedSuperTask(
                                CompeletedSuperTaskData(myPrizeResponse.superTaskKey.toString())
                        )

                withContext(Dispatchers.Main) {
                    if (mCompletedSuperTaskResponseData.code == 200) {
                        timerViewModel.initState()
                        ToastUtil.showToast("领取成功")
                        setResult(EggPrizePreviewTaskActivity_From, Intent())
                        finish()
                    } else {
                        // Any code other than 200 shows the server's msg and leaves the screen
                        // open.
                        Toast.makeText(
                                this@EggPrizePreviewTaskActivity,
                                mCompletedSuperTaskResponseData.msg,
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                // A network failure leaves the screen open, so the claim can be tried again.
                withContext(Dispatchers.Main) {
                    ToastUtil.showToast("领取失败")
                }
            }
        }
    }


    companion object {
        const val MyPrizeResponseData = "MyPrizeResponseData"
        const val EggPrizePreviewTaskActivity_From = 13
        /**
         * The caller must launch through its own launcher to receive result code 13 after a
         * successful claim. If the user closes the screen without claiming, no result is set, so
         * the caller gets the default canceled result.
         */
        fun startEggPrizePreviewTaskActivity(resultLauncher: ActivityResultLauncher<Intent>,context: Context, mMyPrizeResponse: MyPrizeResponse) {
            val intent = Intent(context, EggPrizePreviewTaskActivity::class.java)
            intent.putExtra(MyPrizeResponseData,mMyPrizeResponse)
            resultLauncher.launch(intent)
        }
    }
}
