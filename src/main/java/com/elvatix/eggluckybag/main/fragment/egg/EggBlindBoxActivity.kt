/*
 * Shows a blind-box screen with up to five prize pictures and opens a box only after a rewarded ad
 * reports success. A caller starts it through startEggBlindBoxActivity, and onViewInit then
 * registers the result launcher, reads the extras, fills the prize slots, wires both buttons and
 * asks the server which ad slot to use. The OK button plays that ad in StimulateAdActivity, and
 * its success result triggers the open request. Each successful open lowers the remaining count
 * and starts EggMyPrizeActivity with the returned prizes. A result code of 12 from a launched
 * screen is passed straight back to this screen's caller.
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
import com.elvatix.eggluckybag.databinding.ActivityEggBlindBoxBinding
import com.elvatix.eggluckybag.databinding.ItemDialogMyprizeBinding
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.elvatix.eggluckybag.util.TypeToken
import com.elvatix.eggluckybag.util.timecount.TimerViewModel
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_data.data.egg.EggConfigInfoResponse
import com.quavavo.base_data.data.egg.MyPrizeResponse
import com.quavavo.base_data.data.egg.SmashOneResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.BaseActivity
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EggBlindBoxActivity : BaseActivity<ActivityEggBlindBoxBinding>(), View.OnClickListener {
    lateinit var timerViewModel: TimerViewModel

    companion object {
        const val MyPrizeResponses = "MyPrizeResponses"
        const val BLINDBOXNUM = "BLINDBOXNUM"
        const val BlindMethod = "BlindMethod"
        const val AD_CONFIG_MMKV = "AdConfigResponse"

        /**
         * Packs the prize preview list, the remaining box count, the classify id, the egg config
         * and the open method into extras that initIntentDatas reads back under the same keys,
         * then starts this screen through the caller's launcher so its results reach that caller.
         */
        fun startEggBlindBoxActivity(
            resultLauncher: ActivityResultLauncher<Intent>,
            context: Context,
            mMyPrizeResponses: ArrayList<MyPrizeResponse>,
            num: Int,
            mClassifyId: Int,
            eggConfigInfoResponse: EggConfigInfoResponse,
            openMethod: Int,
        ) {
            val intent = Intent(context, EggBlindBoxActivity::class.java)
            intent.putParcelableArrayListExtra(MyPrizeResponses, mMyPrizeResponses)
            intent.putExtra(BLINDBOXNUM, num)
            intent.putExtra("ClassifyId", mClassifyId)
            intent.putExtra("EggConfigInfoResponseData", eggConfigInfoResponse)
            intent.putExtra(BlindMethod, openMethod)
            resultLauncher.launch(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_egg_blind_box
    }

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val myPrizeList = ArrayList<MyPrizeResponse>()
    private val views = ArrayList<ItemDialogMyprizeBinding>()
    var blindBoxNum = 0
    private var classifyId = 0
    private lateinit var mEggConfigInfoResponse: EggConfigInfoResponse
    val dataList = ArrayList<SmashOneResponse>()
    /**
     * Holds the open method read from the intent, with a default of 20; onClick only checks
     * whether it equals 30.
     */
    private var blindMethod = 20
    /**
     * Holds the ad slot id passed to StimulateAdActivity, which openBlindBox may replace once the
     * server answers.
     */
    var videoId = "0310"

    // Ad configuration stored as JSON in MMKV
    val mAdConfigResponse: AdConfigResponse by lazy {
        // This key string equals AD_CONFIG_MMKV; the non-null assertion below throws on first
        // access if the stored JSON is missing or doesn't parse.
        val json = MMKVUtils.getString("AdConfigResponse")
        val adapter: JsonAdapter<AdConfigResponse> =
            MoshiUtils.moshiBuild.adapter(object : TypeToken<AdConfigResponse>() {}.type)
        adapter.fromJson(json)!!
    }

    override fun onViewInit() {
        // The launcher is registered first, while the activity is still initialising, because
        // registerForActivityResult must not be called after the activity reaches STARTED.
        initActivityResultLauncher()
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        // Must run before initImages, which reads myPrizeList to decide which slots get pictures.
        initIntentDatas()
        initImages()
        binding.btnCancle.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
        // This request only sets videoId, so a tap on OK before it returns uses the default id.
        openBlindBox()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change, not just the first time, so the ad setup is repeated each
        // time the window regains focus.
        OriginalSuperAd.getInstance().initOriginalSuperAd(this, "9006")
    }

    private fun initActivityResultLauncher() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 12) {
                result.data?.let {
                    this.setResult(12, it)
                    this.finish()
                }
            } else if (result.resultCode == StimulateAdActivity.StimulateAdActivity_Result_Ok) {
                openBlindBoxNow()
            }
        }
    }

    private fun initIntentDatas() {
        myPrizeList.addAll(this.intent.getParcelableArrayListExtra(MyPrizeResponses)!!)
        blindBoxNum = this.intent.getIntExtra(BLINDBOXNUM, 0)
        classifyId = this.intent.getIntExtra("ClassifyId", 0)
        mEggConfigInfoResponse =
            this.intent.getParcelableExtra("EggConfigInfoResponseData")!!
        blindMethod = this.intent.getIntExtra(BlindMethod, 20)
        // Exactly one of the two view groups is made visible, depending on superTask.
        if (mAdConfigResponse.superTask == 1) {
            binding.groupNormal.visibility = View.VISIBLE
        } else {
            binding.groupSuperTask.visibility = View.VISIBLE
        }
    }

    private fun initImages() {
        binding.item1.txNum.text = "9.9%"
        binding.item2.txNum.text = "9.9%"
        binding.item3.txNum.text = "9.9%"
        binding.item4.txNum.text = "9.9%"
        binding.item5.txNum.text = "9.9%"

        views.add(binding.item1)
        views.add(binding.item2)
        views.add(binding.item3)
        views.add(binding.item4)
        views.add(binding.item5)

        // Five slots are matched to prizes by index. For example, with three prizes, slots one to
        // three load pictures and the backgrounds of slots four and five become invisible.
        for ((i, view) in views.withIndex()) {
            if (myPrizeList.size > i) {
                Glide.with(this)
                    .load(myPrizeList[i].picture)
                    .into(views[i].imgContent)
            } else {
                views[i].imgBg.visibility = View.INVISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        if (v == binding.btnCancle) {
            this.finish()
        } else if (v == binding.btnOk) {
            // The last argument is true only when the open method passed in was 30.
            StimulateAdActivity.startStimulateAdActivity(
                resultLauncher, this, videoId, blindMethod == 30)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun openBlindBox() {
        // This launch runs on MainScope rather than lifecycleScope, so it isn't cancelled when the
        // activity is destroyed.
        MainScope().launch(Dispatchers.IO) {
            val data = try {
                UserRepository.headerAccountCodeService.blindBoxTreasureOpenRequire()
            } catch (e: Exception) {
                Log.e(TAG, "openBlindBox: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@EggBlindBoxActivity, "开启失败", Toast.LENGTH_SHORT).show()
                }
                // On a network failure the default videoId is kept.
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (data.code == 200) {
                    // Task type 20 always picks one id, while type 30 picks between two ids by
                    // superTask; any other type leaves videoId unchanged.
                    if (data.data.taskType == "20") {
                        videoId = "0311"
                    } else if (data.data.taskType == "30") {
                        if (mAdConfigResponse.superTask == 1) {
                            videoId = "0308"
                        } else {
                            videoId = "0309"
                        }
                    }
                } else {
                    Toast.makeText(this@EggBlindBoxActivity, data.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun openBlindBoxNow() {
        lifecycleScope.launch(Dispatchers.IO) {
            val data = try {
                UserRepository.headerAccountCodeService.openBlindBox()
            } catch (e: Exception) {
                Log.e(TAG, "openBlindBoxNow: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@EggBlindBoxActivity, "开启失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (data.code == 200) {
                    // Counter state in the shared TimerViewModel is reset only after the server
                    // confirms the open.
                    timerViewModel.initState()
                    // The button hides when the count reaches zero. For example, starting at 2,
                    // the first open leaves 1 and the second leaves 0, which hides OK.
                    blindBoxNum--
                    if (blindBoxNum == 0) {
                        binding.btnOk.visibility = View.GONE
                    }
                    // The list is cleared first so that showMyPrizes passes only this open's
                    // results, not those from earlier opens.
                    dataList.clear()
                    dataList.addAll(data.data)
                    showMyPrizes()
                } else {
                    Toast.makeText(this@EggBlindBoxActivity, data.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun showMyPrizes() {
        val intent = Intent(this, EggMyPrizeActivity::class.java)
        intent.putParcelableArrayListExtra("SmashOneResponse", dataList)
        intent.putExtra("EggConfigInfoResponseData", mEggConfigInfoResponse)
        intent.putExtra("ClassifyId", classifyId)
        // Sends the already decremented count, so the prize screen sees how many boxes remain.
        intent.putExtra("DialogBlindBox", blindBoxNum)
        intent.putExtra("DialogType", 1)
        startActivity(intent)
    }
}
