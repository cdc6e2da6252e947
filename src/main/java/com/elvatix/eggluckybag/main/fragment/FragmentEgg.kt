/*
 * Runs an egg-smashing screen: a 3×3 grid of paired Lottie views (rocking egg and breaking egg),
 * coin labels read back from MMKV, a horizontal prize list, two tip loops on one main-thread
 * handler, and a blind-box counter. Network requests run on Dispatchers.IO through
 * UserRepository.headerAccountCodeService, and their responses go to handle* functions on the main
 * thread. A smash disables both buttons, sets the expected number of animation ends with
 * refreshState, plays the break animations, charges the price locally and sends the request. Each
 * animation end calls showMyPrize, which opens the prize screen only once every expected end has
 * been counted and netFlag is 1, and resets the eggs when netFlag is 2. Every launched screen
 * returns through one ActivityResultLauncher, whose result code picks the follow-up, while
 * classifyId scopes the prize, tip and smash requests.
 */
package com.elvatix.eggluckybag.main.fragment

import android.animation.Animator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.FragmentEggLayoutBinding
import com.elvatix.eggluckybag.main.StimulateAdActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggBlindBoxActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggGameTypeActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggMyPrizeActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggNoFuActivity
import com.elvatix.eggluckybag.main.fragment.egg.EggPrizePreviewActivity
import com.elvatix.eggluckybag.main.fragment.egg.HorizontalSpaceItemDecoration
import com.elvatix.eggluckybag.main.fragment.egg.MyPrizeAdapter
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.timecount.TimerViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_data.data.egg.CompoundData
import com.quavavo.base_data.data.egg.EggConfigInfoResponse
import com.quavavo.base_data.data.egg.MyPrizeResponse
import com.quavavo.base_data.data.egg.SmashOneResponse
import com.quavavo.base_data.data.shop.ClassifyResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.BaseFragment
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.mmkv.MMKVUtils
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements View.OnClickListener, so the single onClick below handles all seven click targets
 * registered in onLazyLoad.
 */
class FragmentEgg: BaseFragment<FragmentEggLayoutBinding>(), View.OnClickListener{

    /**
     * Assigned only in getConfigInfo after a code-200 response, and the two smash branches return
     * early until then.
     */
    internal lateinit var mEggConfigInfoResponse: EggConfigInfoResponse
    /**
     * Set through refreshBlindBoxNum and zeroed in onResume before the count is requested again;
     * tapping imgEggTip does nothing while it is 0.
     */
    internal var blindBoxNum = 0
    /**
     * The category id sent to myPrize, compound, smashOne and smashNine. It stays 0 until
     * initClassifyType, the Class_Type_Change bus or a REFRESH_CLASSIFYID result sets it.
     */
    private var classifyId = 0
    //主页的类型
    private val classifys = mutableListOf<ClassifyResponse>()
    /**
     * The adapter is built over this same list instance, so changes to it appear only after a
     * notify call, as in the My_Prize_Refreah observer.
     */
    internal val myPrizeList: ArrayList<MyPrizeResponse> = ArrayList()
    internal val tipMessages: ArrayList<String> = ArrayList()
    internal val myPrizeAdapter: MyPrizeAdapter by lazy{
        MyPrizeAdapter(myPrizeList)
    }
    internal val blindBoxTips: MutableList<String> =  mutableListOf()
    /**
     * One handler carries both tip loops, refreshTipMessage and refreshBlindBoxTipMessage, so
     * removeCallbacks must name the runnable to leave the other loop running.
     */
    internal val handler: Handler by lazy{
        createMainHandler()
    }
    /**
     * The smash results that showMyPrize passes to EggMyPrizeActivity as "SmashOneResponse".
     */
    internal val mSmashOneResponse = ArrayList<SmashOneResponse>()
    private val mAdConfigResponse: AdConfigResponse by lazy{
        loadAdConfigResponse()
    }

    /**
     * The list that showMyPrizes passes under the same "SmashOneResponse" key.
     */
    internal val dataList = ArrayList<SmashOneResponse>()

    internal val TIME_GO: Long = 3000

    //滚动提示的当前位置
    internal var index = 0
    internal var indexBlindBox = 0


    override fun getLayoutRes(): Int {
        return R.layout.fragment_egg_layout
    }

    /**
     * The launcher is registered first because the click and result paths launch through it.
     * initClassifyType runs before initGetMessage so that cached categories set classifyId before
     * the first prize and tip requests go out.
     */
    override fun onLazyLoad() {
        initActivityResultLauncher()

        // Scoped to this fragment, so the timer state survives while the fragment does and is
        // shared by every reward-video result.
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)

        bindingFragment.txGoldCoin.setOnClickListener(this)
        bindingFragment.txFuCoin.setOnClickListener(this)
        bindingFragment.btnSmallClick.setOnClickListener(this)
        bindingFragment.btnBigClick.setOnClickListener(this)
        bindingFragment.imgEggTip.setOnClickListener(this)
        bindingFragment.btnRefresh.setOnClickListener(this)
        bindingFragment.topBg.setOnClickListener(this)

        //获取分类类型
        initClassifyType()
        initMyPrizeRececlerView()

        initGetMessage()

        getConfigInfo()

        //注册事件
        initLiveDataBus()

        getBlindBoxNum()
    }

    /**
     * Runs each time the fragment returns, for example after EggMyPrizeActivity or the blind box
     * screen. It reloads the prizes and the blind-box count and rereads both coin balances from
     * MMKV, where other screens store them.
     */
    override fun onResume() {
        super.onResume()

        getMyPrize()

        //获取盲盒数量
        blindBoxNum = 0
        // Because blindBoxNum was just zeroed, a failed request leaves the blind-box tap inert
        // until a later count arrives, while the label keeps its old number.
        getBlindBoxNum()

        // The smash branches compare this field against onePrice and ninePrice, so it must track
        // the stored balance.
        fuCoinNum = MMKVUtils.getInt("fu_coin")
        bindingFragment.txGoldCoin.text = MMKVUtils.getInt("gold_coin").toString()
        bindingFragment.txFuCoin.text = fuCoinNum.toString()
    }

    /**
     * Every observer uses this fragment as lifecycle owner, so the observers receive values only
     * while the fragment is active.
     */
    private fun initLiveDataBus() {
        LiveDataBus.with("Class_Type_Change", Int::class.java).observe(this) { type ->
            classifyId = type!!

            // If no category has the new id, the button keeps its old title, but classifyId has
            // already changed.
            for (classify in classifys) {
                if (classify.id == classifyId) {
                    //当前类型索引
                    bindingFragment.btnRefresh.text = classify.title
                    break
                }
            }

            // Reloads tips, prizes, egg animations and blind-box tips for the new category.
            initGetMessage()
        }

        LiveDataBus.with("My_Prize_Refreah", Int::class.java).observe(this) { type ->
            if (type != -1) {
                // The posted value is an index into myPrizeList, not a category id.
                val data = myPrizeList[type!!]

                data.isShowReceiveBtn = "N"
                data.completedTask = 2

                myPrizeAdapter.notifyItemChanged(type)

                // LiveData replays its latest value to an observer that becomes active, so
                // resetting to -1 keeps the same item from being marked again. The observer then
                // receives -1 and skips it.
                LiveDataBus.with("My_Prize_Refreah", Int::class.java).value = -1
            }
        }

        //监听金币数量改变
        LiveDataBus.with("Gold_Coin_Change", Int::class.java).observe(this
        ) { type ->
            Log.d(TAG, "initLiveDataBus: Egg $type")
            // The label shows the balance stored in MMKV; the posted value is only logged.
            bindingFragment.txGoldCoin.text = MMKVUtils.getInt("gold_coin").toString()

        }

        //监听福币数量改变
        LiveDataBus.with("Fu_Coin_Change", Int::class.java).observe(this) {
            // The bus value is ignored, and the balance is read back from MMKV.
            fuCoinNum = MMKVUtils.getInt("fu_coin")
            bindingFragment.txFuCoin.text = fuCoinNum.toString()
        }

        //监听盲盒数量改变
        LiveDataBus.with("Egg_Blind_Box_num", Int::class.java).observe(this
        ) { integer -> refreshBlindBoxNum(integer!!) }

    }

    /**
     * Called by the Egg_Blind_Box_num observer and open to other code in the module; it updates
     * both the field and the label.
     */
    internal fun refreshBlindBoxNum(integer: Int) {
        blindBoxNum = integer
        bindingFragment.txEggTipNum.text = blindBoxNum.toString()
    }

    /**
     * All four steps read the current classifyId. initAnim also returns any broken eggs to rocking
     * and clears their listeners.
     */
    private fun initGetMessage() {
        getTipMessage()
        getMyPrize()
        initAnim()
        getBlindBoxTips()
    }

    internal lateinit var timerViewModel: TimerViewModel
    /**
     * refreshState resets it to 0. showMyPrize treats 1 as "proceed to prizes" and 2 as "reset the
     * eggs".
     */
    internal var netFlag = 0
    /**
     * Incremented under a lock at each break animation end and compared with
     * typeAnimationCompleteCount in showMyPrize.
     */
    private var animationCompleteCount = 0
    /**
     * Holds how many break animations must end before the prize screen opens: 1 for a single smash
     * and 8 for the nine-egg smash.
     */
    @Volatile
    private var typeAnimationCompleteCount = 0
    private var fuCoinNum = 0

    /** Runs [request]; one that fails on the way (no network) is logged as [name], shown, and gives null. */
    private suspend fun <T> loaded(name: String, request: suspend () -> T): T? = try {
        request()
    } catch (e: Exception) {
        Log.e(TAG, "$name: ${e.message}")
        // The toast is switched to Main because the callers run this on Dispatchers.IO.
        withContext(Dispatchers.Main) {
            ToastUtil.showToast("获取数据失败")
        }
        // A null result lets each caller stop with ?: return@launch and skip its handler.
        null
    }

    private fun getConfigInfo() {
        MainScope().launch(Dispatchers.IO) {
            val data = loaded("getConfigInfo") {
                UserRepository
                    .headerAccountCodeService
                    .getConfigInfo()
            } ?: return@launch

            withContext(Dispatchers.Main){
                // handleConfigInfo receives every response, including non-200 ones. The storing
                // below happens only on code 200 with non-null data.
                handleConfigInfo(data, this@FragmentEgg)
                if(data.code == 200){
                    data.data?.let { config ->
                        //激励广告配置
                        MMKVUtils.putString(EggBlindBoxActivity.AD_CONFIG_MMKV,Gson().toJson(config.adConfig))
                        // The server's fu-coin value replaces the local balance and is saved under
                        // "fu_coin", which the other screens and onResume read.
                        fuCoinNum = config.fuCoin

                        //刷新福币
                        mEggConfigInfoResponse = config
                        MMKVUtils.putInt("fu_coin",fuCoinNum)
                        // The whole config is saved as JSON under EggConfigInfoResponseData, the
                        // same key used as the intent extra name for EggMyPrizeActivity.
                        MMKVUtils.putString(FragmentEgg.EggConfigInfoResponseData,Gson().toJson(config))
                        // blindMeathod picks the imgEggTip path: 30 opens EggBlindBoxActivity
                        // directly and 20 plays a reward video first.
                        blindMeathod = config.blindBoxOpenType
                        //然后在看看显示的金额
                        bindingFragment.txFuCoin.text = fuCoinNum.toString()
                    }
                }
            }
        }
    }


    private fun initActivityResultLauncher() {

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode

            // Every screen started through resultLauncher ends here, so each result code needs its
            // own branch, and unknown codes are ignored.
            when (resultCode) {
                // Code 50 comes back from the reward-video path, which has already checked the
                // video, so it marks this state done. If the timer job is still running, it is
                // stopped first, then checked. Example: with time at 30, the toast asks for 60
                // more seconds out of 90.
                StimulateAdActivity.StimulateAdActivity_Result_Ok -> {
                    timerViewModel.state = true
                    if(timerViewModel.jobState == 1){
                        //先停止计时
                        timerViewModel.stopTimer()
                        if(timerViewModel.complete()){
                            openBlindBoxNow()
                        }else{
                            ToastUtil.showToast("还需要体验" +
                                    (90 - (timerViewModel.time)) +
                                    "秒，领取奖品")
                        }
                    }else{
                        if(timerViewModel.state){
                            openBlindBoxNow()
                        }
                    }
                }
                // Code 12 is not handled locally; it is forwarded to whatever observes
                // Page_To_Blind_Box, with the tag "FragmentEgg NoCoin".
                NO_FU_COIN_FROM -> LiveDataBus.with("Page_To_Blind_Box", String::class.java).setValue(
                    "FragmentEgg NoCoin"
                )
                REFRESH_ANIMATION -> {
                    // Returns the eggs to rocking and rereads both balances from MMKV, since the
                    // returning screen may have changed them.
                    initAnim()
                    refreshFuCoinNum()
                    refreshGoldCoinNum()
                }
                REFRESH_CLASSIFYID -> {
                    //切换分类
                    val index = result.data!!.getIntExtra(REFRESH_CLASSIFYID_POSITION,0)
                    classifyId = classifys[index].id
                    initGetMessage()
                }
                else -> {
                }
            }
        }
    }

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Codes 12 to 14 are compared with resultCode in the same when as
     * StimulateAdActivity_Result_Ok, so they must stay distinct from it and from each other.
     */
    companion object{
        const val EggConfigInfoResponseData = "EggConfigInfoResponseData"
        const val ClassifyId = "ClassifyId"
        const val NO_FU_COIN_FROM = 12
        const val REFRESH_ANIMATION = 13
        const val REFRESH_CLASSIFYID = 14
        const val REFRESH_CLASSIFYID_POSITION = "REFRESH_CLASSIFYID_POSITION"
    }


    private fun getBlindBoxTips() {

        MainScope().launch(Dispatchers.IO) {
            // The argument 20 is sent as given. Unlike the compound request, this request does not
            // pass classifyId.
            val data = loaded("getBlindBoxTips") {
                UserRepository
                    .headerAccountCodeService
                    .blindBoxCompoundList(20)
            } ?: return@launch

            withContext(Dispatchers.Main){
                handleBlindBoxTips(data, this@FragmentEgg)
            }
        }
    }

    /**
     * The runnable is lazy and created once, so every post and removeCallbacks refers to the same
     * instance.
     */
    internal val refreshBlindBoxTipMessage: Runnable by lazy {
        BlindBoxTipRunnable(this)
    }

    private fun getBlindBoxNum() {

        MainScope().launch(Dispatchers.IO) {
            val data = loaded("getBlindBoxNum") {
                UserRepository
                    .headerAccountCodeService
                    .getBlindBoxNum()
            } ?: return@launch

            withContext(Dispatchers.Main){
                handleBlindBoxNumResult(data, this@FragmentEgg)
            }
        }
    }

    /**
     * Reads the category list cached under "ClassifyType" and makes its first entry current. The
     * list must therefore be non-empty, or get(0) throws.
     */
    private fun initClassifyType() {
        val classifyType = MMKVUtils.getString("ClassifyType")
        // The shop tab stores the list after its own request; until then this tab asks for it.
        if (classifyType.isEmpty()) {
            getClassifyList()
            return
        }
        // A type token keeps the List element type, which Gson cannot see through erasure.
        val listType = ClassifyListTypeToken().type
        val data = Gson().fromJson<List<ClassifyResponse>>(
            classifyType,
            listType
        )!!
        // This appends rather than replaces. It runs once with data: either directly from
        // onLazyLoad or, after an empty cache, from getClassifyList.
        classifys.addAll(data)

        classifyId = classifys.get(0).id
        bindingFragment.btnRefresh.text = classifys.get(0).title
    }

    /**
     * Example: on first launch with an empty cache, onLazyLoad's initGetMessage requests with
     * classifyId 0. After this response is stored, initClassifyType sets the first category, and
     * initGetMessage runs again with that id.
     */
    private fun getClassifyList() {
        MainScope().launch(Dispatchers.IO) {
            val data = loaded("getClassifyList") {
                UserRepository.headerAccountCodeService.getClassifyListNew()
            } ?: return@launch
            withContext(Dispatchers.Main) {
                if (data.code == 200) {
                    // The data is stored before initClassifyType runs, so its isEmpty check now
                    // passes and the cached list is parsed.
                    MMKVUtils.putString("ClassifyType", Gson().toJson(data.data))
                    initClassifyType()
                    initGetMessage()
                } else {
                    ToastUtil.showToast(data.msg)
                }
            }
        }
    }

    private fun initMyPrizeRececlerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bindingFragment.recyclerview.apply {
            this.layoutManager = layoutManager
            // Adds the dp_15_5 spacing between the horizontal prize cards.
            addItemDecoration(
                HorizontalSpaceItemDecoration(
                    resources
                        .getDimensionPixelOffset(R.dimen.dp_15_5)
                )
            )
            adapter = myPrizeAdapter
        }
    }

    private fun getMyPrize() {
        MainScope().launch(Dispatchers.IO) {
            val data = loaded("getMyPrize") {
                UserRepository
                    .headerAccountCodeService
                    .myPrize(classifyId)
            } ?: return@launch

            withContext(Dispatchers.Main){
                handleMyPrizeResult(data, this@FragmentEgg)
            }
        }
    }

    private fun getTipMessage() {
        MainScope().launch(Dispatchers.IO) {
            val data = loaded("getTipMessage") {
                UserRepository
                    .headerAccountCodeService
                    .compound(classifyId)
            } ?: return@launch

            withContext(Dispatchers.Main){
                handleTipMessageResult(data, this@FragmentEgg)
            }
        }
    }

    internal fun showTipMessage() {
        // Clears only this loop's pending post, so the blind box tip loop on the shared handler
        // keeps running, and restarts it from the first message of the new list.
        handler.removeCallbacks(refreshTipMessage)
        index = 0
        handler.post(refreshTipMessage)
    }

    private fun initBrokeEgg(v: LottieAnimationView) {
        // The last smash's listener goes first: listeners would pile up, and setting the animation
        // cancels a running break, which Lottie reports as its end (a failed smash resets the
        // eggs from showMyPrize, which would then call itself again).
        v.removeAllAnimatorListeners()
        // The asset folder is set before the animation loads so Lottie can resolve the image
        // references in data.json.
        v.imageAssetsFolder = "images/"
        v.setAnimation("data.json");
        v.repeatCount = 0
        // The break view stays hidden until playerAnim shows it. repeatCount 0 plays it once, so
        // its end fires exactly once.
        v.visibility = View.GONE
    }

    private fun playerRockAnim(v: LottieAnimationView,v2: LottieAnimationView) {
        // Only the rocking view v is configured here. playerAnim later hides it with INVISIBLE,
        // which keeps its space in the grid.
        v.imageAssetsFolder = "images/"
        v.setAnimation("huandong.json");
        v.playAnimation()
        v.visibility = View.VISIBLE
    }

    /**
     * The nine cells are named by row and column, from egg11 to egg33. Each rocking view is paired
     * with a break view that is reset to data.json and hidden.
     */
    private fun initAnim() {
        playerRockAnim(bindingFragment.egg11Anim,bindingFragment.egg11Anim2)//开始播放动画
        initBrokeEgg(bindingFragment.egg11Anim2)

        playerRockAnim(bindingFragment.egg12Anim,bindingFragment.egg12Anim2)//开始播放动画
        initBrokeEgg(bindingFragment.egg12Anim2)

        playerRockAnim(bindingFragment.egg13Anim,bindingFragment.egg13Anim2)//开始播放动画
        initBrokeEgg(bindingFragment.egg13Anim2)

        playerRockAnim(bindingFragment.egg21Anim,bindingFragment.egg21Anim2)//开始播放动画
        initBrokeEgg(bindingFragment.egg21Anim2)

        playerRockAnim(bindingFragment.egg22Anim,bindingFragment.egg22Anim2)//开始播放动画
        initBrokeEgg(bindingFragment.egg22Anim2)


        playerRockAnim(bindingFragment.egg23Anim,bindingFragment.egg23Anim2)//开始播放动画
        initBrokeEgg(bindingFragment.egg23Anim2)

        playerRockAnim(bindingFragment.egg31Anim,bindingFragment.egg31Anim2)//开始播放动画
        initBrokeEgg(bindingFragment.egg31Anim2)

        playerRockAnim(bindingFragment.egg32Anim,bindingFragment.egg32Anim2)//开始播放动画
        initBrokeEgg(bindingFragment.egg32Anim2)

        playerRockAnim(bindingFragment.egg33Anim,bindingFragment.egg33Anim2)//开始播放动画
        initBrokeEgg(bindingFragment.egg33Anim2)

    }



    internal val refreshTipMessage: Runnable by lazy {
        TipMessageRunnable(this)
    }


    override fun onClick(v: View?) {
        // A tap on either coin label sends the same "FragmentEgg_Fu" message.
        if ((v == bindingFragment.txFuCoin) ||
            (v == bindingFragment.txGoldCoin)
        ) {
            LiveDataBus.with("Page_To_Blind_Box", String::class.java).value =
                "FragmentEgg_Fu"
        } else if (v == bindingFragment.btnSmallClick) {
            // Taps are ignored until getConfigInfo has supplied prices.
            if(!::mEggConfigInfoResponse.isInitialized){
                return
            }

            // Example: with fuCoinNum 5 and onePrice 10, EggNoFuActivity opens and nothing is
            // charged.
            if ((fuCoinNum) < mEggConfigInfoResponse.onePrice
            ) {
                //福币不足时，提醒
                val intent = Intent(requireContext(), EggNoFuActivity::class.java)
                resultLauncher.launch(intent)
                return
            }
            // Both buttons stay disabled until showMyPrize re-enables them. refreshState(1) makes
            // it wait for exactly one animation end.
            changeBtnState(isEnable = false)
            refreshState(1)
            // nextInt's upper bound is exclusive, so the index is 0..8, one of the nine cells.
            val randomNumber = Random.nextInt(0, 9)

            playerAnim(randomNumber)

            MainScope().launch(Dispatchers.IO) {

                // The price is taken off and saved before the server answers, so the label drops
                // immediately; a refused or failed smash gives it back (handleSmashOneResult).
                fuCoinNum = fuCoinNum - mEggConfigInfoResponse.onePrice
                MMKVUtils.putInt("fu_coin",fuCoinNum)

                withContext(Dispatchers.Main) {
                    refreshFuCoinNum()
                }

                // The request carries only the current category id.
                val data = CompoundData(classifyId)
                // Unlike loaded, a failure here shows no toast and passes null to
                // handleSmashOneResult.
                val smashOneResult = try {
                    UserRepository
                        .headerAccountCodeService
                        .smashOne(data)
                } catch (e: Exception) {
                    Log.e(TAG, "smashOne: ${e.message}")
                    null
                }

                  withContext(Dispatchers.Main) {
                      handleSmashOneResult(smashOneResult, this@FragmentEgg)
                  }
            }
        } else if (v == bindingFragment.btnBigClick) {
            if(!::mEggConfigInfoResponse.isInitialized){
                return
            }
            if ((fuCoinNum) < mEggConfigInfoResponse.ninePrice
            ) {
                val intent =
                    Intent(requireContext(), EggNoFuActivity::class.java)
                resultLauncher.launch(intent)
                return
            }
            changeBtnState(isEnable = false)
            // Example: if randomNumber is 4, eggs 0-3 and 5-8 break while egg22 keeps rocking,
            // which gives the 8 ends counted here.
            refreshState(8)
            val randomNumber = Random.nextInt(0, 9)

            for(i in 0..8)
            {
                //跳过随机选中的一个鸡蛋
                if(i == randomNumber){
                    continue
                }
                playerAnim(i)
            }

            MainScope().launch(Dispatchers.IO) {

                // The nine-egg price is charged in the same early way as the single smash.
                fuCoinNum = fuCoinNum - mEggConfigInfoResponse.ninePrice
                MMKVUtils.putInt("fu_coin",fuCoinNum)

                withContext(Dispatchers.Main) {
                    refreshFuCoinNum()
                }

                val data = CompoundData(classifyId)
                val smashNineResult = try {
                    UserRepository
                        .headerAccountCodeService
                        .smashNine(data)
                } catch (e: Exception) {
                    Log.e(TAG, "smashNine: ${e.message}")
                    null
                }

                withContext(Dispatchers.Main) {
                    handleSmashNineResult(smashNineResult, this@FragmentEgg)
                }
            }
        } else if (v == bindingFragment.imgEggTip) {

            // No blind boxes means no action.
            if(blindBoxNum == 0 ){
                return
            }

            // Values other than 30 or 20 make the tap do nothing.
            if(blindMeathod == 30){
                EggBlindBoxActivity.startEggBlindBoxActivity(
                    resultLauncher,
                    requireContext(),
                    myPrizeList,
                    blindBoxNum,
                    classifyId,
                    mEggConfigInfoResponse,blindMeathod
                )
            }else if(blindMeathod == 20){
                seeVideo()
            }
        } else if (v == bindingFragment.btnRefresh) {
            // The picker receives the current id and, like every screen started through
            // resultLauncher, reports back through the when above.
            val intent = Intent(requireContext(),EggGameTypeActivity::class.java)
            intent.putExtra("CLASS_TYPE_CURRENT", classifyId)
            resultLauncher.launch(intent)
        } else if (v == bindingFragment.topBg) {
            val intent =
                Intent(requireContext(), EggPrizePreviewActivity::class.java)
            intent.putExtra("CLASS_TYPE_CURRENT", classifyId)
            // Started with startActivity, so this screen's result never reaches resultLauncher.
            startActivity(intent)
        }
    }

    /**
     * Stays 20 (reward-video path) until a config response sets blindBoxOpenType.
     */
    var blindMeathod = 20
    /**
     * The reward video returns through resultLauncher, where code 50 handles the result.
     */
    private fun seeVideo() {
        StimulateAdActivity.startStimulateAdActivity(
            resultLauncher,
            requireContext(),
            "0311",false)
    }


    private fun openBlindBoxNow() {
        MainScope().launch(Dispatchers.IO) {
            // Unlike loaded, a failure here shows its own message ("开启失败") and ends without
            // calling the handler.
            val data = try {
                UserRepository
                    .headerAccountCodeService
                    .openBlindBox()
            } catch (e: Exception) {
                Log.e(TAG, "openBlindBoxNow: ${e.message}")
                withContext(Dispatchers.Main) {
                    ToastUtil.showToast("开启失败")
                }
                return@launch
            }

            withContext(Dispatchers.Main){
                handleOpenBlindBoxResult(data, this@FragmentEgg)
            }
        }
    }

    /**
     * Public, and not called in this class. It passes dataList with DialogType 1 through
     * startActivity, so the result codes handled above never come back from this path.
     */
    fun showMyPrizes() {
        val intent = Intent(requireContext(), EggMyPrizeActivity::class.java)
        intent.putParcelableArrayListExtra("SmashOneResponse", dataList)
        intent.putExtra(EggConfigInfoResponseData, mEggConfigInfoResponse)
        intent.putExtra(ClassifyId, classifyId)
        intent.putExtra("DialogBlindBox", blindBoxNum)
        intent.putExtra("DialogType", 1)
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Both buttons always change together, so neither smash can start while another is in
     * progress.
     */
    private fun changeBtnState(isEnable: Boolean) {
        if(isEnable){
            bindingFragment.btnSmallClick.isEnabled = true
            bindingFragment.btnBigClick.isEnabled = true
            bindingFragment.btnSmallClick.setBackgroundResource(R.mipmap.btn_bg_exchange)
            bindingFragment.btnBigClick.setBackgroundResource(R.mipmap.btn_bg_exchange)
        }else{
            bindingFragment.btnSmallClick.isEnabled = false
            bindingFragment.btnBigClick.isEnabled = false
            bindingFragment.btnSmallClick.setBackgroundResource(R.mipmap.btn_bg_unenable)
            bindingFragment.btnBigClick.setBackgroundResource(R.mipmap.btn_bg_unenable)
        }
    }

    /**
     * Maps the index to a cell in row-major order: 0 is egg11, 4 is egg22 (the center) and 8 is
     * egg33.
     */
    private fun playerAnim(randomNumber: Int) {
        when (randomNumber) {
            0 -> {
                playerAnim(bindingFragment.egg11Anim,bindingFragment.egg11Anim2)
            }
            1 -> {
                playerAnim(bindingFragment.egg12Anim,bindingFragment.egg12Anim2)
            }
            2 -> {
                playerAnim(bindingFragment.egg13Anim,bindingFragment.egg13Anim2)
            }
            3 -> {
                playerAnim(bindingFragment.egg21Anim,bindingFragment.egg21Anim2)
            }
            4 -> {
                playerAnim(bindingFragment.egg22Anim,bindingFragment.egg22Anim2)
            }
            5 -> {
                playerAnim(bindingFragment.egg23Anim,bindingFragment.egg23Anim2)
            }
            6 -> {
                playerAnim(bindingFragment.egg31Anim,bindingFragment.egg31Anim2)
            }
            7 -> {
                playerAnim(bindingFragment.egg32Anim,bindingFragment.egg32Anim2)
            }
            8 -> {
                playerAnim(bindingFragment.egg33Anim,bindingFragment.egg33Anim2)
            }
        }
    }

    private fun playerAnim(v: LottieAnimationView, v2: LottieAnimationView) {
        v.visibility = View.INVISIBLE//隐藏晃动动画
        v2.visibility = View.VISIBLE//开始播放动画
        // A listener is added on every call; resetting the eggs (initBrokeEgg) removes it, so
        // each end counts once.
        v2.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Each end is counted before the check, so the last expected end sees the counts
            // equal.
            override fun onAnimationEnd(animation: Animator) {
                compeleteAnimation()
                showMyPrize()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        v2.playAnimation()
    }

    //动画和网络请求都完成后跳转到奖品界面
    internal fun showMyPrize() {
        Log.d(TAG, "showMyPrize: " +
                "$animationCompleteCount  $typeAnimationCompleteCount  $netFlag")
        // Example: in a nine-egg smash 8 ends are expected. Ends 1 to 7 fall to the else branch
        // and change nothing unless netFlag is 2, and the 8th end with netFlag 1 launches the
        // prize screen.
        if (animationCompleteCount == typeAnimationCompleteCount && netFlag == 1) {

            changeBtnState(isEnable = true)
            Log.d(TAG, "showMyPrize: 开始跳转")
            val intent = Intent(requireContext(), EggMyPrizeActivity::class.java)
            intent.putParcelableArrayListExtra("SmashOneResponse", mSmashOneResponse)
            intent.putExtra(EggConfigInfoResponseData, mEggConfigInfoResponse)
            intent.putExtra("DialogBlindBox", blindBoxNum)
            intent.putExtra(ClassifyId, classifyId)
            // Launched through resultLauncher, so codes such as REFRESH_ANIMATION returned from
            // the prize screen reach the when above.
            resultLauncher.launch(intent)
        }else{
            // With netFlag 2 this runs whatever the count, so the first call re-enables the
            // buttons and initAnim removes the break listeners.
            if(netFlag == 2){
                changeBtnState(isEnable = true)

                initAnim()
            }
        }

    }

    /**
     * MMKV holds the balance, and this reloads the field and label from it, for example after the
     * early charge in onClick.
     */
    internal fun refreshFuCoinNum(){
        fuCoinNum = MMKVUtils.getInt("fu_coin")
        bindingFragment.txFuCoin.text = fuCoinNum.toString()
    }

    private fun refreshGoldCoinNum(){
        val goldCoinNum = MMKVUtils.getInt("gold_coin")
        bindingFragment.txGoldCoin.text = goldCoinNum.toString()
    }


    private fun compeleteAnimation() {
        // The lock makes each increment read and write the count as one step.
        synchronized(this) {
            val data: Int = ++animationCompleteCount
            println("数量 $data")
        }
    }

    /**
     * Must be called before the animations start. It clears netFlag and the end count and sets how
     * many ends showMyPrize waits for.
     */
    internal fun refreshState(total: Int) {
        netFlag = 0
        animationCompleteCount = 0
        typeAnimationCompleteCount = total

    }
}
