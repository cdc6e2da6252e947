/*
 * Shows a task prompt before a shop good can be received, and drives the user through rewarded ad
 * videos until the server reports none left. onViewInitDetail reads the pre-check and good details
 * from the launching intent. It picks the video id and the visible tip group by taskType and the
 * cached ad config. One result launcher is registered and reused for both the ad screen and
 * ReceiveWithQQActivity. Each finished video goes through compeleteVideo, which lowers
 * unCompletedNum and, at zero, hands off to ReceiveWithQQActivity or receiveWithOuter.
 */
package com.elvatix.eggluckybag.main.fragment.shop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.elvatix.eggluckybag.databinding.DialogExchangeBinding
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.TypeToken
import com.elvatix.eggluckybag.util.timecount.TimerViewModel
import com.quavavo.base_data.data.ReceiveData
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_data.data.shop.ReceiverPreCheckResponse
import com.quavavo.base_data.data.shop.shopchild.CompeletedExchangeData
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.util.mmkv.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 领取任务界面,显示任务状态,
 * 领取任务需要看视频(广告)
 *
 * 1.显示normalTask/task/text 弹窗
 * 2.点击后进入广告页看视频
 * 3.这里判断是否完成
 *
 */
class ReceiveTaskActivity : ExchangeBaseActivity() {

    /**
     * Parsed once, on first access, from the JSON cached under the AdConfigResponse key; the !!
     * throws if fromJson yields null, so reading superTask needs that config to have been stored
     * earlier.
     */
    private val mAdConfigResponse by lazy {
        val json: String = MMKVUtils.getString("AdConfigResponse")
        MoshiUtils.getMoshiBuild().adapter<AdConfigResponse>(object :
            TypeToken<AdConfigResponse>() {}.type)
            .fromJson(json)!!
    }
    /**
     * Passed to StimulateAdActivity on each Ok click. onViewInitDetail replaces it by task type,
     * and it keeps this value when taskType matches neither branch.
     */
    private var videoId = "0301"
    /**
     * Both lateinit responses are set from intent extras in onViewInitDetail; the !! there makes a
     * missing extra throw at setup rather than later in onClick.
     */
    lateinit var mReceiverPreCheckResponse: ReceiverPreCheckResponse
    lateinit var mGoodDetailResponse: GoodDetailResponse
    lateinit var timerViewModel: TimerViewModel

    override fun onViewInitDetail() {
        // Registered first so the launcher field is set before any click or compeleteVideo call
        // can launch through it.
        initActivityResultLauncher()
        mReceiverPreCheckResponse = intent.getParcelableExtra("ReceiverPreCheckResponse")!!
        mGoodDetailResponse = intent.getParcelableExtra("GoodDetailResponse")!!
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)

        // At most one tip group is shown: taskType 30 picks the normal or plain task group by
        // superTask == 1, taskType 20 picks the text group, and any other type leaves all three
        // hidden with videoId at 0301. For example, taskType 30, superTask 0 and unCompletedNum 3
        // give videoId 0303 and a tip in txTaskTipContent naming 3 ads.
        if (mReceiverPreCheckResponse.taskType == "30") {
            if (mAdConfigResponse.superTask == 1) {
                videoId = "0302"
                binding.groupNormalTask.visibility = View.VISIBLE
                binding.txNormalTaskTipContent.setText("该皮肤优惠力度很大，为防止盗刷行为，需要观看${mReceiverPreCheckResponse.unCompletedNum}个广告才可以领取")
            } else {
                videoId = "0303"
                binding.groupTask.visibility = View.VISIBLE
                binding.txTaskTipContent.setText("该皮肤优惠力度很大，为防止盗刷行为，需要观看${mReceiverPreCheckResponse.unCompletedNum}个广告才可以领取")
            }
        } else if (mReceiverPreCheckResponse.taskType == "20") {
            videoId = "0301"
            binding.groupText.visibility = View.VISIBLE
            binding.txTxTipContent.setText("该皮肤优惠力度很大，为防止盗刷行为，需要观看${mReceiverPreCheckResponse.unCompletedNum}个广告才可以领取")
        }
    }

    override fun onViewInitAfterGroup() {
        // Runs after the base setup; both buttons are shown here and the Ok button is relabelled,
        // and onClick handles each of them.
        super.onViewInitAfterGroup()
        binding.btnOk.visibility = View.VISIBLE
        binding.btnOk.setText("做任务")
        binding.btnCancle.visibility = View.VISIBLE

    }

    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * One launcher serves every child screen, so the callback sorts by result code.
     * TO_TYPE_CODE_RECEIVE forwards the child's data to this activity's caller and closes, and
     * NO_CLOSE_BEFORE just closes. The ad screen's Ok code triggers compeleteVideo. Any other
     * code, such as a cancelled screen, leaves this activity open.
     */
    private fun initActivityResultLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                when (it.resultCode) {
                    ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE -> {
                        val data = it.data
                        // The extra is read only for logging; a data intent without
                        // GoodDetailResponse throws on the !!.
                        if (data != null) {
                            val goodDetailResponse =
                                data.getParcelableExtra<GoodDetailResponse>("GoodDetailResponse")!!
                            Log.d(
                                TAG,
                                "ReceiveTaskActivity initActivityResultLauncher: ${goodDetailResponse.exchangeStatus}"
                            )
                        }
                        // data may be null here and is passed on as it is.
                        setResult(ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE, data)
                        finish()
                    }
                    NO_CLOSE_BEFORE -> {
                        finish()
                    }
                    // 广告视频看完
                    StimulateAdActivity.StimulateAdActivity_Result_Ok -> {
                        compeleteVideo()
                    }
                    else -> {

                    }
                }
            }
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.btnCancle -> {
                finish()
            }
            binding.btnOk -> {
                // With nothing left to watch, the Ok button skips ads and goes straight to
                // ReceiveWithQQActivity. Otherwise one ad is started per click, and the last
                // argument is true only for taskType 30.
                if (mReceiverPreCheckResponse.unCompletedNum == 0) {
                    val intent = Intent(this, ReceiveWithQQActivity::class.java)
                    intent.putExtra("GoodDetailResponse", mGoodDetailResponse)
                    resultLauncher.launch(intent)
                } else {
                    StimulateAdActivity.startStimulateAdActivity(
                        resultLauncher, this,videoId,mReceiverPreCheckResponse.taskType == "30"
                    )

                }

            }
        }
    }

    /**
     * Runs after each finished ad: the server call runs on Dispatchers.IO and all UI work returns
     * to the main thread. A thrown exception shows a failure toast and stops, and a non-200 code
     * or data == false shows the server's msg. On success the count drops by one and the timer
     * state is reset. For example, 2 becomes 1, the tips are rewritten and a toast asks for 1 more
     * video; 1 becomes 0 and the receive step starts.
     */
    private fun compeleteVideo() {
        MainScope().launch(Dispatchers.IO) {
            val receive = try {
                UserRepository.headerAccountCodeService.compeletedExchangeSuperTask(
                    CompeletedExchangeData(
                        mGoodDetailResponse.id,
                        mReceiverPreCheckResponse.taskType!!
                    )
                )
            } catch (e: Exception) {
                Log.e(TAG, "compeleteVideo: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ReceiveTaskActivity, "领取失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (receive.code == 200) {
                    if (receive.data) {
                        // The tip texts and the zero check below read this lowered value, and
                        // onResume builds its text from the same field.
                        mReceiverPreCheckResponse.unCompletedNum--
                        timerViewModel.initState()
                        if (mReceiverPreCheckResponse.unCompletedNum > 0) {
                            val tip = "该皮肤优惠力度很大，为防止盗刷行为，需要观看${mReceiverPreCheckResponse.unCompletedNum}个广告才可以领取"
                            // All three tip views get the text, whichever group is visible, so the
                            // hidden ones stay in step too.
                            listOf(binding.txNormalTaskTipContent, binding.txTaskTipContent, binding.txTxTipContent).forEach { it.text = tip }
                            val text = "还需要看 ${mReceiverPreCheckResponse.unCompletedNum} 个视频"
                            Toast.makeText(this@ReceiveTaskActivity, text, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            // receiveMethod 10 goes to ReceiveWithQQActivity through the shared
                            // launcher. Any other method opens receiveMethodValue as an outside
                            // link, and a null value leaves the activity open with nothing
                            // started.
                            if (mReceiverPreCheckResponse.receiveMethod == "10") {
                                val intent =
                                    Intent(this@ReceiveTaskActivity, ReceiveWithQQActivity::class.java)
                                intent.putExtra("GoodDetailResponse", mGoodDetailResponse)
                                resultLauncher.launch(intent)
                            } else {
                                mReceiverPreCheckResponse.receiveMethodValue?.let {
                                    receiveWithOuter(
                                        it
                                    )
                                }
                            }

                        }

                    } else {
                        Toast.makeText(this@ReceiveTaskActivity, receive.msg, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(this@ReceiveTaskActivity, receive.msg, Toast.LENGTH_SHORT).show()
                }

            }


        }
    }

    companion object {
        /**
         * Result code a child screen can return to make this activity close without setting a
         * result of its own.
         */
        const val NO_CLOSE_BEFORE = 23

        /**
         * Opens url with an ACTION_VIEW intent on the given context; startActivity throws
         * ActivityNotFoundException when no app can handle it.
         */
        fun startOutWeb(context: Context,url: String) {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Rebuilds the visible tip from unCompletedNum on every resume, using the same taskType and
     * superTask branches as onViewInitDetail; reading the lateinit response before it is set
     * throws.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")

        // This refreshes the tip text on return from the ad screen. The count lowered in
        // compeleteVideo arrives later, and compeleteVideo sets the text itself.
        if (mReceiverPreCheckResponse.taskType == "30") {
            if (mAdConfigResponse.superTask == 1) {
                binding.txNormalTaskTipContent.setText("该皮肤优惠力度很大，为防止盗刷行为，需要观看${mReceiverPreCheckResponse.unCompletedNum}个广告才可以领取")
            } else {
                binding.txTaskTipContent.setText("该皮肤优惠力度很大，为防止盗刷行为，需要观看${mReceiverPreCheckResponse.unCompletedNum}个广告才可以领取")
            }
        } else if (mReceiverPreCheckResponse.taskType == "20") {
            binding.txTxTipContent.setText("该皮肤优惠力度很大，为防止盗刷行为，需要观看${mReceiverPreCheckResponse.unCompletedNum}个广告才可以领取")
        }
    }


    /**
     * 1.调用api
     * 2.改变mGoodDetailResponse status
     * 3.跳转网页
     * 4.setResult()
     */
    fun receiveWithOuter(url: String) {
        // Reports the outside receive to the server on IO, then continues on the main thread. On
        // code 200 with data true it marks the good's exchangeStatus as 2, opens url, returns the
        // good with TO_TYPE_CODE_RECEIVE and closes. A thrown exception shows a failure toast, and
        // a non-200 code shows msg; in both cases the activity stays open.
        MainScope().launch(Dispatchers.IO) {
            val receive = try {
                UserRepository.headerAccountCodeService.receive(
                    ReceiveData(
                        "跳转外部链接",
                        mGoodDetailResponse.id
                    )
                )
            } catch (e: Exception) {
                Log.e(TAG, "receiveWithOuter: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ReceiveTaskActivity, "领取失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (receive.code == 200) {
                    if (receive.data) {
                        Toast.makeText(this@ReceiveTaskActivity, "领取成功", Toast.LENGTH_SHORT)
                            .show()
                        // Set before putExtra below, so the good handed back to the caller already
                        // carries the new status.
                        mGoodDetailResponse.exchangeStatus = "2"
                        startOutWeb(this@ReceiveTaskActivity,url)
                        val intent = Intent()
                        intent.putExtra("GoodDetailResponse", mGoodDetailResponse)
                        setResult(ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE,intent)
                        finish()
                    }
                } else {
                    Toast.makeText(this@ReceiveTaskActivity, receive.msg, Toast.LENGTH_SHORT).show()
                }

            }


        }
    }

}
