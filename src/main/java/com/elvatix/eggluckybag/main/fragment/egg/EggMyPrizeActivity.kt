/*
 * Shows the prizes just won from smashing eggs and lets the user smash again or open blind boxes,
 * depending on the DialogType extra. Prizes arrive as a parcelable list. Each time the list is
 * replaced, refreshMyPrize credits blind boxes, fu coins and gold coins into MMKV and LiveDataBus,
 * then showMyPrizes draws either one large item or a four-column grid. Smashing deducts fu coins
 * locally, calls smashOne or smashNine, and refunds on failure. Opening a box plays a rewarded ad
 * whose outcome TimerViewModel records and onResume reads, before openBlindBox and openBlindBoxNow
 * ask the server.
 */
package com.elvatix.eggluckybag.main.fragment.egg

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.DialogMyprizeEggBinding
import com.elvatix.eggluckybag.main.fragment.FragmentEgg
import com.elvatix.eggluckybag.util.MoshiUtils
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.TypeToken
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.elvatix.eggluckybag.util.ad.StimulateAd
import com.elvatix.eggluckybag.util.timecount.TimerViewModel
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_data.data.egg.CompeletedSuperTaskData
import com.quavavo.base_data.data.egg.CompoundData
import com.quavavo.base_data.data.egg.EggConfigInfoResponse
import com.quavavo.base_data.data.egg.SmashOneResponse
import com.quavavo.base_data.data.egg.SmashOneResponseData
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.BaseActivity
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the grid adapter's listener, so taps on grid items call back into openBlindBox and
 * doubleCoin.
 */
class EggMyPrizeActivity : BaseActivity<DialogMyprizeEggBinding>(), EggMyPrizeAdapter.OpenBlindBoxListener,
    View.OnClickListener {
    private lateinit var mEggMyPrizeAdapter: EggMyPrizeAdapter
    /**
     * Holds the prizes now on screen; each successful request clears and refills it before
     * refreshMyPrize and showMyPrizes run.
     */
    val dataList = mutableListOf<SmashOneResponse>()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Running box count: it starts from the DialogBlindBoxNum extra, grows with blindBox prizes,
     * drops by one per opening, can be overwritten by the launcher's result, and is returned by
     * sendDataBack.
     */
    private var blindBoxNum = 0
    /**
     * 0 is smash mode and 1 is blind box mode; finish chooses which result to set from this value.
     */
    private var mDialogType = 0
    /**
     * Set only in mode 1 and returned unchanged under OpenIndex.
     */
    private var selectIndex = 0
    /**
     * Sent inside CompoundData with every smash request; it is read from the intent only in mode
     * 0.
     */
    var mClassifyId = 0
    lateinit var mEggConfigInfoResponse: EggConfigInfoResponse
    /**
     * Carries the ad outcome from initBlindBoxView's callbacks to onResume: state for superTask 1,
     * and jobState plus the timer for superTask 2.
     */
    lateinit var timerViewModel: TimerViewModel
    override fun getLayoutId(): Int {
        return R.layout.dialog_myprize_egg
    }

    override fun onViewInit() {
        // registerForActivityResult throws if it is called once the activity is already started,
        // so registration stays at the top of setup.
        initActivityResultLauncher()
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        // The list extra is required; !! throws if the caller leaves it out.
        dataList.addAll(intent.getParcelableArrayListExtra(SmashOneResponseData)!!)
        // Dispatchers.Main posts this coroutine, so it runs after onViewInit returns. blindBoxNum
        // is therefore read from the intent first and blindBox prizes are added afterwards, and in
        // mode 1 initBlindBoxView sees the count before those prizes.
        MainScope().launch(Dispatchers.Main){
            refreshMyPrize()
        }
        mDialogType = intent.getIntExtra(DialogType, 0)
        blindBoxNum = intent.getIntExtra(DialogBlindBoxNum, 0)
        when (mDialogType) {
            0 -> {
                // Mode 0 requires this config extra, because the smash buttons take their prices
                // from it.
                mEggConfigInfoResponse = intent.getParcelableExtra("EggConfigInfoResponseData")!!
                mClassifyId = intent.getIntExtra("ClassifyId", 0)
                initViewShowMyPrize()
            }
            1 -> {
                selectIndex = intent.getIntExtra(OpenIndex, 0)
                // Mode 1 hides the smash and Cancel buttons, leaving only the blind box Ok and
                // Cancel controls.
                binding.btnShowOk.visibility = View.VISIBLE
                binding.btnCancle.visibility = View.INVISIBLE
                binding.btnNine.visibility = View.INVISIBLE
                binding.btnOne.visibility = View.INVISIBLE
                initBlindBoxView(blindBoxNum)
            }
        }
        initRecyclerView()
        // showMyPrizes uses the adapter built by initRecyclerView, so it must run after it.
        showMyPrizes()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change, whether focus is gained or lost, for ad slot 9006.
        OriginalSuperAd.getInstance().initOriginalSuperAd(this, "9006")
    }
    /**
     * Credits each prize once. blindBox numbers go into blindBoxNum, fu and gold coins into their
     * MMKV totals, and each new value is posted on LiveDataBus; skinPart items change nothing
     * here. After each coin item it suspends 50 ms, so nine coin prizes take about 450 ms.
     */
    suspend fun refreshMyPrize(){
        for (item in dataList) {
            when (item.type) {
                "blindBox" -> {
                    blindBoxNum += item.number
                    LiveDataBus.with("Egg_Blind_Box_num", Int::class.java).value = blindBoxNum
                }
                "skinPart" -> {

                }
                "fuCoin" -> {
                    val fuCoin = MMKVUtils.getInt("fu_coin") + item.number
                    MMKVUtils.putInt("fu_coin", fuCoin)
                    LiveDataBus.with("Fu_Coin_Change", Int::class.java).value = fuCoin
                    delay(50)
                }
                "goldCoin" -> {
                    val goldCoin = MMKVUtils.getInt("gold_coin") + item.number
                    MMKVUtils.putInt("gold_coin", goldCoin)
                    LiveDataBus.with("Gold_Coin_Change", Int::class.java).value = goldCoin
                    delay(50)
                }
            }
        }
    }

    /**
     * Exactly one prize uses the large single-item view. Zero or several prizes show the grid,
     * refreshed with notifyDataSetChanged.
     */
    fun showMyPrizes() {
        if (dataList.size == 1) {
            binding.recyclerview.visibility = View.INVISIBLE
            binding.dialogContent.itemBg.visibility = View.VISIBLE
            initItemContent()
        } else {
            binding.recyclerview.visibility = View.VISIBLE
            mEggMyPrizeAdapter.notifyDataSetChanged()
            binding.dialogContent.itemBg.visibility = View.GONE
        }
    }

    /**
     * Used in mode 0 only. Cancel closes the screen, after which finish sets REFRESH_ANIMATION,
     * and both smash buttons route to onClick.
     */
    private fun initViewShowMyPrize() {
        binding.btnCancle.visibility = View.VISIBLE
        binding.btnCancle.setOnClickListener {
            finish()
        }
        binding.btnOne.text = "${mEggConfigInfoResponse.onePrice}  砸1次"
        binding.btnNine.text = "${mEggConfigInfoResponse.ninePrice}  砸9次"
        binding.btnOne.visibility = View.VISIBLE
        binding.btnNine.visibility = View.VISIBLE
        binding.btnNine.setOnClickListener(this)
        binding.btnOne.setOnClickListener(this)
    }

    /**
     * Only the OpenMyPrize result code is handled; any other code from the launched screen is
     * ignored.
     */
    private fun initActivityResultLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == OpenMyPrize) {
                    val data = result.data
                    data?.let {
                        blindBoxNum = it.getIntExtra(DialogBlindBoxNum, 0)
                    } ?: run {
                        // EggNoFuActivity's "go get fu coins" returns 12 without data.
                        LiveDataBus.with("Page_To_Blind_Box", String::class.java).value = "EggMyPrize NoFu"
                        finish()
                    }
                }
            }
    }

    /**
     * refreshBlindBox calls this again after each opening, and each call replaces the listeners.
     * With zero boxes Ok is hidden; otherwise a tap plays the rewarded ad on slot 0305. The card
     * always shows dataList[0], so the list must not be empty here.
     */
    private fun initBlindBoxView(blindBoxNum: Int) {
        if (blindBoxNum == 0) {
            binding.btnShowOk.visibility = View.GONE
        } else {
            binding.btnShowOk.visibility = View.VISIBLE
            binding.btnShowOk.setOnClickListener {
                // Stays disabled until the ad's result is known in onResume, or openBlindBox
                // answers.
                changeBtnShowOkState(false)
                timerViewModel.initState()
                StimulateAd().init(
                    this,
                    "0305",
                    true,
                    object : StimulateAd.AdStateInterface {
                        override fun onCompelete() {
                            Log.d(TAG, "onCompelete: ")
                            // With superTask 1, finishing the ad is enough; onResume sees state as
                            // true and opens the box.
                            if (mAdConfigResponse.superTask == 1) {
                                timerViewModel.state = true
                            }
                        }

                        override fun show() {
                            Log.d(TAG, "show: ")
                            // With superTask 2, jobState 1 sends onResume down the timer path,
                            // which opens the box only if complete() is true.
                            if (mAdConfigResponse.superTask == 2) {
                                timerViewModel.jobState = 1
                                timerViewModel.startTimer()
                            }
                        }

                        override fun onClick() {

                        }
                    })
            }
        }
        binding.btnShowCancle.visibility = View.VISIBLE
        // Cancel in mode 1 returns the current count and index; finish then sets the same result
        // again.
        binding.btnShowCancle.setOnClickListener {
            sendDataBack()
            finish()
        }
        binding.dialogContent.txName.text = dataList[0].name
        Glide.with(this).load(dataList[0].icon).into(binding.dialogContent.imgContent)
        binding.dialogContent.txNum.text = dataList[0].number.toString()
    }

    /**
     * Ok is disabled while an ad or request is pending, and onResume or openBlindBox enables it
     * again.
     */
    fun changeBtnShowOkState(boolean: Boolean) {
        if (boolean) {
            binding.btnShowOk.isEnabled = true
        } else {
            binding.btnShowOk.isEnabled = false
        }
    }

    /**
     * Parsed on first use, inside an ad callback, from the JSON cached in MMKV under
     * AdConfigResponse; a null parse result throws there through !!.
     */
    val mAdConfigResponse:AdConfigResponse by lazy {
        val adapter: JsonAdapter<AdConfigResponse> =
            MoshiUtils.moshiBuild.adapter(object : TypeToken<AdConfigResponse>() {}.type)
        adapter.fromJson(MMKVUtils.getString("AdConfigResponse"))!!
    }
    override fun onPause() {
        // While a super task is running, leaving the foreground calls startTimer; onResume later
        // stops the timer and checks complete().
        if (timerViewModel.isSuperRunning()) {
            timerViewModel.startTimer()
        }
        super.onPause()
    }

    override fun onResume() {
        // Decides the ad's outcome when the user comes back, and does nothing until timerViewModel
        // is set.
        super.onResume()
        if (this::timerViewModel.isInitialized) {
            if (timerViewModel.jobState == 1) {
                timerViewModel.stopTimer()
                // If the timer is not complete, the toast shows the seconds left out of 90; for
                // example, a time of 30 shows 60.
                if (timerViewModel.complete()) {
                    refreshBlindBox()
                    openBlindBox()
                } else {
                    ToastUtil.showToast("还需要体验${90 - timerViewModel.time}秒，领取奖品")
                    changeBtnShowOkState(true)
                }
            } else {
                if (timerViewModel.state) {
                    refreshBlindBox()
                    openBlindBox()
                } else {
                    // Any resume without a recorded reward makes Ok clickable again, including the
                    // first resume.
                    changeBtnShowOkState(true)
                }
            }
        }
    }

    override fun onBackPressed() {
        sendDataBack()
        super.onBackPressed()
    }

    private fun refreshBlindBox() {
        // Counts the box as used before openBlindBox's requests are sent, then redraws the
        // buttons; going from one box to zero hides Ok.
        blindBoxNum--
        LiveDataBus.with("Egg_Blind_Box_num", Int::class.java).value = blindBoxNum
        initBlindBoxView(blindBoxNum)
    }

    /**
     * Known types get a fixed icon and name, and skinPart loads its icon from item.icon with
     * Glide. An unknown type keeps the previous image and name, and only the number is updated.
     */
    private fun initItemContent() {
        val item = dataList[0]
        when (item.type) {
            "blindBox" -> {
                binding.dialogContent.imgContent.setImageResource(R.mipmap.icon_small_box)
                binding.dialogContent.txName.text = "典藏盲盒"
            }
            "skinPart" -> {
                Glide.with(this).load(item.icon).into(binding.dialogContent.imgContent)
                binding.dialogContent.txName.text = item.name
            }
            "fuCoin" -> {
                binding.dialogContent.imgContent.setImageResource(R.mipmap.fu_coin)
                binding.dialogContent.txName.text = "福币"
            }
            "goldCoin" -> {
                binding.dialogContent.imgContent.setImageResource(R.mipmap.ic_gold)
                binding.dialogContent.txName.text = "金币"
            }
        }
        binding.dialogContent.txNum.text = item.number.toString()
    }

    private fun initRecyclerView() {
        // Builds a four-column grid with spacing from dp_12 and dp_4_5; the adapter receives
        // dataList and this activity as its listener.
        val mLayoutManager = GridLayoutManager(this@EggMyPrizeActivity, 4)
        binding.recyclerview.layoutManager = mLayoutManager
        val dp_12 = this.resources.getDimensionPixelSize(R.dimen.dp_12)
        val dp_4_5 = this.resources.getDimensionPixelSize(R.dimen.dp_4_5)
        binding.recyclerview.addItemDecoration(GridSpacingItemDecoration(4, dp_12, dp_4_5, true))
        mEggMyPrizeAdapter = EggMyPrizeAdapter(this@EggMyPrizeActivity, dataList, this)
        binding.recyclerview.adapter = mEggMyPrizeAdapter
    }

    /**
     * Two requests in order. The open permission comes first; the state resets either way, so
     * later onResume calls do not repeat the unlock. On 200 openBlindBoxNow then fetches the prizes.
     */
    override fun openBlindBox() {
        // The request runs on IO. Any exception becomes null, which falls through to the failure
        // toast and resets the state.
        MainScope().launch(Dispatchers.IO) {
            val data = try {
                UserRepository.headerAccountCodeService.blindBoxTreasureOpenRequire()
            } catch (e: Exception) {
                Log.e(TAG, "openBlindBox: ${e.message}")
                null
            }
            withContext(Dispatchers.Main) {
                if (data?.code == 200) {
                    timerViewModel.initState()
                    changeBtnShowOkState(true)
                    openBlindBoxNow()
                } else {
                    timerViewModel.initState()
                    changeBtnShowOkState(true)
                    Toast.makeText(this@EggMyPrizeActivity, data?.msg ?: "开启失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The whole body runs in an IO coroutine, including the tag cast; only the network call sits
     * inside try.
     */
    override fun doubleCoin(v: View) {
        MainScope().launch(Dispatchers.IO) {
            // The view's tag must hold a SmashOneResponseData, or this throws; a null superTaskKey
            // fails the claim like a dropped connection.
            val smashOneResponseData = v.tag as SmashOneResponseData
            val data = try {
                UserRepository.headerAccountCodeService.completedSuperTask(
                    CompeletedSuperTaskData(
                        smashOneResponseData.mSmashOneResponse.superTaskKey!!
                    )
                )
            } catch (e: Exception) {
                Log.e(TAG, "doubleCoin: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@EggMyPrizeActivity, "领取失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (data.code == 200) {
                    dataList.clear()
                    val smashOneResponse = smashOneResponseData.mSmashOneResponse
                    // After the server accepts, the list holds only this prize; refreshMyPrize
                    // credits its number once more (already credited when first shown), and it
                    // then shows doubled; for example, 50 becomes 100.
                    dataList.add(smashOneResponse)
                    refreshMyPrize()
                    smashOneResponse.number *= 2
                    showMyPrizes()
                } else {
                    Toast.makeText(this@EggMyPrizeActivity, data.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Replaces the list with the server's prizes, which arrive as a list here rather than
     * smashOne's single item, and credits them. A thrown request shows a toast and stops; a
     * non-200 reply shows its msg and leaves the list unchanged.
     */
    fun openBlindBoxNow() {
        MainScope().launch(Dispatchers.IO) {
            val data = try {
                UserRepository.headerAccountCodeService.openBlindBox()
            } catch (e: Exception) {
                Log.e(TAG, "openBlindBoxNow: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@EggMyPrizeActivity, "开启失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (data.code == 200) {
                    dataList.clear()
                    dataList.addAll(data.data)
                    refreshMyPrize()
                    showMyPrizes()
                } else {
                    Toast.makeText(this@EggMyPrizeActivity, data.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun finish() {
        // Mode 1 returns OpenMyPrize with the count and index, and mode 0 returns
        // REFRESH_ANIMATION with no data. In mode 0 this replaces any result set earlier, such as
        // the one from onBackPressed.
        if (mDialogType == 1) {
            sendDataBack()
        } else {
            refreshAnimation()
        }
        super.finish()
    }

    private fun refreshAnimation() {
        setResult(FragmentEgg.REFRESH_ANIMATION)
    }

    private fun sendDataBack() {
        // The caller's result carries the current blindBoxNum and selectIndex under the companion
        // keys.
        val intent = Intent()
        intent.putExtra(DialogBlindBoxNum, blindBoxNum)
        intent.putExtra(OpenIndex, selectIndex)
        setResult(OpenMyPrize, intent)
    }

    override fun onClick(v: View?) {
        if (v == binding.btnNine) {
            var fuCoinNum = MMKVUtils.getInt("fu_coin")
            // With too few fu coins, this opens EggNoFuActivity through the launcher, whose Ok
            // leads on to the blind box tab. For example, 25 coins against a ninePrice of 90
            // redirects.
            if (fuCoinNum < mEggConfigInfoResponse.ninePrice) {
                val intent = Intent(this, EggNoFuActivity::class.java)
                resultLauncher.launch(intent)
                return
            }
            // The price is taken from the stored fu_coin before the server replies, and given
            // back if it refuses; prizes from a 200 reply are then credited by refreshMyPrize.
            fuCoinNum -= mEggConfigInfoResponse.ninePrice
            MMKVUtils.putInt("fu_coin", fuCoinNum)
            MainScope().launch(Dispatchers.IO) {
                val data = try {
                    UserRepository.headerAccountCodeService.smashNine(
                        CompoundData(mClassifyId)
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "smashNine: ${e.message}")
                    null
                }
                withContext(Dispatchers.Main) {
                    if (data?.code == 200) {
                        dataList.clear()
                        dataList.addAll(data.data)
                        refreshMyPrize()
                        showMyPrizes()
                    } else {
                        // The refund adds to the value stored now rather than restoring the
                        // earlier snapshot, so coins credited in the meantime are kept; for
                        // example, 10 left after a 90 deduction becomes 100.
                        MMKVUtils.putInt("fu_coin", MMKVUtils.getInt("fu_coin") + mEggConfigInfoResponse.ninePrice)
                        Toast.makeText(this@EggMyPrizeActivity, data?.msg ?: "砸蛋失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else if (v == binding.btnOne) {
            // Prints the gold total before the draw to standard output.
            println("抽奖前,金币的数量：${MMKVUtils.getInt("gold_coin")}")
            var fuCoinNum = MMKVUtils.getInt("fu_coin")
            if (fuCoinNum < mEggConfigInfoResponse.onePrice) {
                val intent = Intent(this, EggNoFuActivity::class.java)
                resultLauncher.launch(intent)
                return
            }
            MainScope().launch(Dispatchers.IO) {
                // Unlike the nine-smash path, this deduction runs inside the IO coroutine; a
                // refusal gives it back too.
                fuCoinNum -= mEggConfigInfoResponse.onePrice
                MMKVUtils.putInt("fu_coin", fuCoinNum)
                val data = try {
                    UserRepository.headerAccountCodeService.smashOne(
                        CompoundData(mClassifyId)
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "smashOne: ${e.message}")
                    null
                }
                withContext(Dispatchers.Main) {
                    if (data?.code == 200) {
                        dataList.clear()
                        // smashOne returns a single prize, so the list holds one item and
                        // showMyPrizes shows the large view.
                        dataList.add(data.data)
                        refreshMyPrize()
                        showMyPrizes()
                    } else {
                        MMKVUtils.putInt("fu_coin", MMKVUtils.getInt("fu_coin") + mEggConfigInfoResponse.onePrice)
                        Toast.makeText(this@EggMyPrizeActivity, data?.msg ?: "砸蛋失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Keys for extras shared by the launching intent and the result intent, and the names
         * differ from their string values. In expressions SmashOneResponseData means this key; in
         * type positions, such as doubleCoin's cast, it means the imported class.
         */
        const val DialogType = "DialogType"
        const val DialogBlindBoxNum = "DialogBlindBox"
        const val SmashOneResponseData = "SmashOneResponse"
        const val OpenIndex = "OpenIndex"
        /**
         * A result code, not an extra key. With data it carries DialogBlindBoxNum; without data
         * it is EggNoFuActivity's Ok.
         */
        const val OpenMyPrize = 12
    }
}
