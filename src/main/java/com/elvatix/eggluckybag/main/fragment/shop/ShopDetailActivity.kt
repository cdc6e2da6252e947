/*
 * Shows one shop good with its picture, prices, favourite star and a single action button whose
 * look and click action follow exchangeStatus: "0" exchanges for coins, "1" receives the good, "2"
 * shows it as already received and disabled. The good arrives as the "GoodDetailResponse" intent
 * extra and lives in goodDetailResponse, which child screens, the collection call and the receive
 * calls all change and which is handed back to the caller when the screen closes. Child screens
 * are started through resultLauncher, and their result codes either update the button in place or
 * make this activity finish with a result of its own. Network calls run in MainScope coroutines on
 * the IO dispatcher and switch to Main before touching views or shared state. onViewInit must
 * register the launcher and read the extras before initView runs, and mReceiverPreCheckResponse
 * must be set before a status "1" click reads it.
 */
package com.elvatix.eggluckybag.main.fragment.shop

import android.content.Intent
import android.graphics.Paint
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityShopDetailBinding
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.ad.InsertAd
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.elvatix.eggluckybag.util.timecount.TimeCountUtil
import com.elvatix.eggluckybag.util.timecount.TimerViewModel
import com.quavavo.base_data.data.ReceiveData
import com.quavavo.base_data.data.ReceivePreCheckData
import com.quavavo.base_data.data.shop.CollectionData
import com.quavavo.base_data.data.shop.ReceiverPreCheckResponse
import com.quavavo.base_data.data.shop.shopchild.CompeletedExchangeData
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.BaseActivity
import com.quavavo.base_module.util.mmkv.MMKVUtils
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopDetailActivity : BaseActivity<ActivityShopDetailBinding>(), View.OnClickListener {
    /**
     * Backed by Delegates.notNull, so any read before onViewInit assigns it throws
     * IllegalStateException; outside code can read it but only this class can replace it.
     */
    var goodDetailResponse: GoodDetailResponse by Delegates.notNull()
        private set

    /**
     * Created by the first startCount call and registered as a lifecycle observer at that moment,
     * never earlier.
     */
    private lateinit var mTimeCountUtil: TimeCountUtil

    /**
     * Read only while exchangeStatus is "1". It is set either from the "ReceiverPreCheckResponse"
     * extra or later by getReceive; until then the button stays disabled.
     */
    var mReceiverPreCheckResponse: ReceiverPreCheckResponse by Delegates.notNull()

    /**
     * Set to true after a successful exchange or receive reported by a child screen and after a
     * collection change the server accepts; nothing here sets it back to false.
     */
    var changeFlag = false
    private var videoId: String = "0310"

    companion object {
        const val FROM_TYPE = "from_type"
        const val TO_TYPE = "to_type"

        /**
         * Used as result codes: FROM_TYPE_CODE_RECEIVE is matched when a child screen returns, and
         * No_Coin is matched and then passed on unchanged as this activity's own result.
         */
        const val FROM_TYPE_CODE_RECEIVE = 21
        const val FROM_TYPE_CODE = 20
        const val No_Coin = 22

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_detail
    }

    override fun onViewInit() {

        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // the launcher is created first thing in onViewInit; every child screen below is opened
        // through it.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ){ result ->
            when(result.resultCode){
                ExchangeActivity.FROM_TYPE_CODE ->{
                    // A child returning FROM_TYPE_CODE must include the updated good; the two
                    // non-null assertions throw if the data or the extra is missing.
                    val data = result.data!!
                    changeFlag = true
                    goodDetailResponse = data.getParcelableExtra("GoodDetailResponse")!!
                    updateGoodStatus(goodDetailResponse.exchangeStatus!!)
                }
                // This child reports a receive without sending data back, so the status is forced
                // to "2" here, which greys out and disables the button.
                FROM_TYPE_CODE_RECEIVE ->{
                    changeFlag = true
                    goodDetailResponse.exchangeStatus = "2"
                    updateGoodStatus(goodDetailResponse.exchangeStatus!!)
                }
                No_Coin ->{
                    // Passes the no-coin outcome up to this screen's caller and closes, so the
                    // caller receives 22 rather than this screen.
                    setResult(No_Coin)
                    finish()
                }
                ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE ->{
                    // The child has already finished a receive; its updated good is forwarded
                    // under the same code and this screen closes without showing it again.
                    goodDetailResponse = result.data?.getParcelableExtra("GoodDetailResponse")!!
                    val intent = Intent()
                    intent.putExtra("GoodDetailResponse", goodDetailResponse)
                    setResult(ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE, intent)
                    Log.d(TAG, "ShopDetailActivity onViewInit: exchangeStatus = ${goodDetailResponse.exchangeStatus}")
                    finish()
                }
            }
        }

        // Scoped to this activity, so the same TimerViewModel instance survives configuration
        // changes.
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        // The extra is required; if the caller left it out, the assertion throws and the screen
        // cannot open.
        goodDetailResponse = intent.getParcelableExtra("GoodDetailResponse")!!

        // Only a receivable good needs the pre-check. If the caller already sent one it is reused;
        // otherwise the button is disabled until getReceive loads it. For status "0" or "2" the
        // pre-check is never set, which is fine because onClick reads it only for "1".
        if (goodDetailResponse.exchangeStatus == "1") {
            val receiverPreCheckResponse =
                intent.getParcelableExtra<ReceiverPreCheckResponse>("ReceiverPreCheckResponse")
            if (receiverPreCheckResponse == null) {
                binding.btnExchange.isEnabled = false
                getReceive(goodDetailResponse)             //商品是否可领取
            } else {
                mReceiverPreCheckResponse = receiverPreCheckResponse
            }

        }
        // Must follow the assignment above, because initView reads goodDetailResponse for the
        // images, prices, star and button.
        initView()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change, whether focus is gained or lost, so the ad init can be
        // called many times during one visit.
        OriginalSuperAd.instance.initOriginalSuperAd(this,"9007")
    }

    private fun initView() {

        binding.titleBar.ivBack.setOnClickListener(this)
        binding.titleBar.tvTitle.text = "皮肤详情"

        binding.btnQuestion.setOnClickListener(this)
        binding.btnExchange.setOnClickListener(this)


        // Draws the struck-through original price; the assignment replaces the paint's whole flag
        // word with this one flag instead of adding it.
        binding.txCoinDel.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        // The initial checked state is applied before the listener is attached, so opening the
        // screen does not send a collection request. Later setStarBg calls pass collectStatus, and
        // a request is sent only when the box differs from it.
        setStarBg(goodDetailResponse.collectStatus == "Y")
        binding.cboxStar.setOnCheckedChangeListener { _, isChecked ->
            Log.d(TAG, "cboxStar: state=$isChecked")

            // Example: with collectStatus "Y", unticking gives false != true, so a request with
            // "N" is sent; the redraw after the reply passes collectStatus back in and sends
            // nothing.
            if (isChecked != (goodDetailResponse.collectStatus == "Y")) updateStarStaus(isChecked)
        }

        // Glide fetches the picture URL off the main thread and puts it into imgLogo once it has
        // loaded.
        Glide.with(this).load(goodDetailResponse.picture).into(binding.imgLogo)
        binding.txCoin.text = goodDetailResponse.actualPrice.toString()
        binding.txCoinDel.text = goodDetailResponse.underlinedPrice.toString()

        updateGoodStatus(goodDetailResponse.exchangeStatus)
    }

    /**
     * Any value other than "0", "1" or "2", including null, leaves the button unchanged. Only "2"
     * touches isEnabled, so a button disabled in onViewInit stays disabled until getReceive turns
     * it back on.
     */
    private fun updateGoodStatus(exchangeStatus: String?) {
        if (exchangeStatus == "0") {
            // 立即兑换
            binding.btnExchange.setBackgroundResource(R.mipmap.btn_bg_exchange) //设置按钮的背景
            binding.btnExchange.text =
                binding.btnExchange.resources.getString(R.string.exchange_now)
        } else if (exchangeStatus == "1") {
            //领取
            binding.btnExchange.setBackgroundResource(R.mipmap.btn_bg_receive) //设置按钮的背景
            binding.btnExchange.text =
                binding.btnExchange.resources.getString(R.string.btn_receive)
        } else if (exchangeStatus == "2") {
            binding.btnExchange.setBackgroundResource(R.mipmap.btn_bg_gray) //设置按钮的背景
            binding.btnExchange.text =
                binding.btnExchange.resources.getString(R.string.btn_receive_already)
            binding.btnExchange.isEnabled = false
        }
    }

    /**
     * Changing isChecked fires the listener registered in initView, so a caller passing a value
     * that differs from collectStatus will send a collection request.
     */
    fun setStarBg(b: Boolean) {
        if (b) {
            binding.cboxStar.setBackgroundResource(R.mipmap.ico_star)
        } else {
            binding.cboxStar.setBackgroundResource(R.mipmap.ico_unstar)
        }
        binding.cboxStar.isChecked = b
    }

    /**
     * Sends "Y" or "N" for this good. Only a 200 reply whose data is true changes collectStatus
     * and changeFlag. A false reply, another code or a thrown exception shows a toast and restores
     * the star from the unchanged collectStatus.
     */
    private fun updateStarStaus(state: Boolean) {
        //收藏
        MainScope().launch(Dispatchers.IO) {             //在Io线程中
            val flag = if (state) "Y" else "N"
            val data = CollectionData(goodDetailResponse.id, flag)          //body
            // An exception from the call becomes null, so it falls into the same failure branch as
            // a reply that is not 200.
            val result = try {
                UserRepository.headerAccountCodeService.collection(data)    //calls
            } catch (e: Exception) {
                Log.e(TAG, "updateStarStaus: ${e.message}")
                null
            }
            if (result?.code == 200) {
                withContext(Dispatchers.Main) {
                    // A 200 reply must carry data; if it is null, the assertion throws on the main
                    // thread.
                    if (result.data!!) {						//操作成功
                        var toast: Toast
                        if (state) {
                            toast = Toast.makeText(
                                this@ShopDetailActivity,
                                getString(R.string.collection_success),
                                Toast.LENGTH_SHORT
                            )
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                            goodDetailResponse.collectStatus = "Y"
                        } else {
                            toast = Toast.makeText(
                                this@ShopDetailActivity,
                                getString(R.string.collection_cancle),
                                Toast.LENGTH_SHORT
                            )
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                            goodDetailResponse.collectStatus = "N"
                        }
                        changeFlag = true
                    } else {
                        var toast: Toast = Toast.makeText(
                            this@ShopDetailActivity,
                            getString(R.string.collection_failed),
                            Toast.LENGTH_SHORT
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                    // The star is redrawn from collectStatus, which only success updates, so a
                    // refusal puts it back. Only success updates changeFlag.
                    setStarBg(goodDetailResponse.collectStatus == "Y")
                }
            } else {                        //操作失败
                withContext(Dispatchers.Main) {
                    // Uses the server message when there is one; if the call threw (result is
                    // null) or msg is null, the default failure string is shown.
                    Toast.makeText(this@ShopDetailActivity, result?.msg ?: getString(R.string.collection_failed), Toast.LENGTH_SHORT)
                        .show()
                    setStarBg(goodDetailResponse.collectStatus == "Y")
                }
            }
            // Reached after every outcome, success or failure, so each collection attempt restarts
            // the countdown.
            startCount()            //启动倒计时
        }
    }

    override fun onClick(v: View) {
        if (v == binding.titleBar.ivBack) {
            // The result is set before finish so the caller always gets the current good back,
            // changed or not.
            setGoodsResult()
            finish()
        } else if (v == binding.btnQuestion) {
            startCount()
            startActivity(Intent(this, ExchangeTipActivity::class.java))
        } else if (v == binding.btnExchange) {
            if (goodDetailResponse.exchangeStatus == "0") {

                // Balance is read from MMKV key "gold_coin"; equal is enough. Example: price 300
                // with 300 coins opens ExchangeActivity, while 250 coins opens
                // ExchangeNoCoinActivity.
                if (MMKVUtils.getInt("gold_coin") >= goodDetailResponse.actualPrice) {
                    val intent = Intent(this, ExchangeActivity::class.java)
                    intent.putExtra("GoodDetailResponse", goodDetailResponse)
                    resultLauncher.launch(intent)
                } else {
                    resultLauncher.launch(
                        Intent(this, ExchangeNoCoinActivity::class.java)
                    )
                }
            } else if (goodDetailResponse.exchangeStatus == "1") {  //可领取
                // Status 10 routes by taskType to a task screen and status 20 routes by
                // receiveMethod to a receive path; any other status, task type or method makes the
                // click do nothing.
                when (mReceiverPreCheckResponse.status) {
                    10 -> {
                        when (mReceiverPreCheckResponse.taskType) {
                            "10" -> {
                                val intent = Intent(this, ReceiveWithQQActivity::class.java)
                                intent.putExtra("GoodDetailResponse", goodDetailResponse)
                                resultLauncher.launch(intent)
                            }

                            "20", "30" -> {
                                // Task types "20" and "30" need the pre-check too, so both objects
                                // are passed to ReceiveTaskActivity.
                                val intent = Intent(this, ReceiveTaskActivity::class.java)
                                intent.putExtra(
                                    "ReceiverPreCheckResponse",
                                    mReceiverPreCheckResponse
                                )
                                intent.putExtra("GoodDetailResponse", goodDetailResponse)
                                resultLauncher.launch(intent)
                            }
                        }
                    }

                    20 -> {                           //可领取
                        when (mReceiverPreCheckResponse.receiveMethod) {
                            "10" -> {                                 //qq领取
                                val intent = Intent(this, ReceiveWithQQActivity::class.java)
                                intent.putExtra("GoodDetailResponse", goodDetailResponse)
                                resultLauncher.launch(intent)
                            }
                            "20" -> {                           //外链领取
                                // Without a link value, a toast is shown and no receive call is
                                // made.
                                mReceiverPreCheckResponse.receiveMethodValue?.let {
                                    receiveOutLine(
                                        goodDetailResponse,
                                        it
                                    )
                                } ?: ToastUtil.showToast("没有外部链接")

                            }
                        }
                    }
                }


            }
        }

    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Restarts the countdown every time the screen comes back to the foreground, including on
        // return from a child screen.
        startCount()
    }

    /**
     * Called only when the countdown completes, from the listener passed in startCount.
     */
    private fun loadInsertAd() {
        //插屏广告
        InsertAd.getInstance().init(this, "0402");
    }


    /**
     * 开始计时
     */
    fun startCount() {
        // The first call creates the counter and attaches it to the lifecycle once; every call,
        // first or later, starts it again with a new completion listener.
        if (!::mTimeCountUtil.isInitialized) {
            mTimeCountUtil = TimeCountUtil()
            lifecycle.addObserver(mTimeCountUtil)
        }
        mTimeCountUtil.start(object : TimeCountUtil.TimeCountListener {
            override fun countComplete() {
               loadInsertAd()
            }
        })
    }


    /**
     * Reports a finished task for this good and its taskType. On a true result the local
     * unCompletedNum goes down by one; while it is above zero a toast shows how many remain.
     * Example: 2 becomes 1 and the toast says one is left; at 0 the flow moves on to the QQ or
     * external-link receive.
     */
    private fun compeleteVideo() {
        MainScope().launch(Dispatchers.IO) {
            val data = CompeletedExchangeData(
                goodDetailResponse.id,
                mReceiverPreCheckResponse.taskType!!
            )     //body
            val result =
                UserRepository.headerAccountCodeService.compeletedExchangeSuperTask(data)    //calls
            withContext(Dispatchers.Main) {                      //在主线程中
                if (result.code == 200) {             //完成视频，200
                    if (result.data!!) {                                  // true:完成
                        mReceiverPreCheckResponse.unCompletedNum--
                        timerViewModel.state = false
                        Log.d(
                            TAG,
                            "compeleteVideo: unCompletedNum=${mReceiverPreCheckResponse.unCompletedNum} " +
                                    "receiveMethod=${mReceiverPreCheckResponse.receiveMethod}"
                        )
                        if (mReceiverPreCheckResponse.unCompletedNum > 0) {      //看完视频unCompletedNum是否大于0
                            Toast.makeText(
                                this@ShopDetailActivity,
                                "还需要看 ${mReceiverPreCheckResponse.unCompletedNum} 个视频",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Any receiveMethod other than "10", including null, takes the
                            // external-link path, which does nothing if no link value is set.
                            if (mReceiverPreCheckResponse.receiveMethod == "10") {                 //qq领取后
                                val intent = Intent(
                                    this@ShopDetailActivity,
                                    ReceiveWithQQActivity::class.java
                                )
                                intent.putExtra("GoodDetailResponse", goodDetailResponse)
                                resultLauncher.launch(intent)
                            } else {                           //外链领取后
                                mReceiverPreCheckResponse.receiveMethodValue?.let {
                                    receiveWithOuter(
                                        it
                                    )
                                }
                            }
                        }
                    } else {                                              //false 完成任务失败
                        Toast.makeText(this@ShopDetailActivity, result.msg, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {                                   //完成视频，失败
                    Toast.makeText(this@ShopDetailActivity, result.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Records the receive on the server and then opens the link. On 200 with data true it marks
     * the good received, opens url, returns the good with TO_TYPE_CODE_RECEIVE and closes. A 200
     * with data false leaves the screen as it is and shows no message.
     */
    private fun receiveOutLine(mGoodDetailResponse:GoodDetailResponse,url :String){
        MainScope().launch(Dispatchers.IO) {
            val data =ReceiveData("跳转外部链接",mGoodDetailResponse.id)     //body
            val result = try {
                UserRepository.headerAccountCodeService.receive(data)    //calls
            } catch (e: Exception) {
                Log.e(TAG, "receiveOutLine: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ShopDetailActivity, "领取失败", Toast.LENGTH_SHORT).show()
                }
                // Ends the coroutine after the failure toast so the code below never sees a
                // missing result.
                return@launch
            }
            withContext(Dispatchers.Main) {                      //在主线程中
                if(result.code==200){             //领取状态，200
                    if(result.data!!){                                  // true:完成
                        Toast.makeText(this@ShopDetailActivity,"领取成功",Toast.LENGTH_SHORT).show()
                        // In onClick the passed object is goodDetailResponse itself, so the
                        // returned extra and the field both now carry "2".
                        mGoodDetailResponse.exchangeStatus = "2"
                        ReceiveTaskActivity.startOutWeb(this@ShopDetailActivity, url)
                        val intent = Intent()
                        intent.putExtra("GoodDetailResponse", mGoodDetailResponse)
                        setResult(ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE,intent)
                        finish()
                    }
                }else{
                    Toast.makeText(this@ShopDetailActivity,result.msg,Toast.LENGTH_SHORT).show()
                }
            }}
    }

    /**
     * 外链领取后
     */
    fun receiveWithOuter(url: String) {
        // Follows the same steps as receiveOutLine but works on the goodDetailResponse field and
        // closes the screen the same way on success.
        MainScope().launch(Dispatchers.IO) {
            val data =ReceiveData("跳转外部链接",goodDetailResponse.id)     //body
            val result = UserRepository.headerAccountCodeService.receive(data)    //calls
            withContext(Dispatchers.Main) {                      //在主线程中
                if(result.code==200){             //领取状态，200
                    if(result.data!!){                                  // true:完成
                        Toast.makeText(this@ShopDetailActivity,"领取成功",Toast.LENGTH_SHORT).show()
                        goodDetailResponse.exchangeStatus = "2"
                        ReceiveTaskActivity.startOutWeb(this@ShopDetailActivity, url)
                        val intent = Intent()
                        intent.putExtra("GoodDetailResponse", goodDetailResponse)
                        setResult(ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE,intent)
                        finish()
                    }
                }else{
                    Toast.makeText(this@ShopDetailActivity,result.msg,Toast.LENGTH_SHORT).show()
                }
            }}
    }

    /**
     * Asks the server whether this good can be received and keeps the answer as
     * mReceiverPreCheckResponse; both status 10 and 20 clicks in onClick depend on it.
     */
    private fun getReceive(goods: GoodDetailResponse) {            //商品是否可领取
        MainScope().launch(Dispatchers.IO) {
            val data = ReceivePreCheckData(goods.id)     //body
            val result = try {
                UserRepository.headerAccountCodeService.receivePreCheck(data)  //calls
            } catch (e: Exception) {
                Log.e(TAG, "getReceive: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ShopDetailActivity, "获取数据失败", Toast.LENGTH_SHORT).show()
                }
                // Leaves the coroutine after an exception, so the button stays disabled and the
                // pre-check stays unset.
                return@launch
            }
            withContext(Dispatchers.Main) {                        //在主线程
                if (result.code == 200) {
                    // On failure the pre-check stays unset and the button disabled.
                    mReceiverPreCheckResponse = result.data!!
                    binding.btnExchange.isEnabled = true
                } else {
                    Toast.makeText(this@ShopDetailActivity, result.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Both are assigned in onViewInit; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timerViewModel: TimerViewModel
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onBackPressed() {
        Log.d(TAG, "onBackPressed: ")
        // Sets the result before super.onBackPressed finishes the activity, so the caller gets the
        // good back from the system back action too.
        setGoodsResult()
        super.onBackPressed()
    }

    /**
     * Always uses TO_TYPE_CODE_RECEIVE, even when nothing changed, and sends the current good with
     * any updated exchangeStatus or collectStatus.
     */
    private fun setGoodsResult() {
        Log.d(TAG, "setGoodsResult: ")
        val intent = Intent()
        intent.putExtra("GoodDetailResponse", goodDetailResponse)
        setResult(ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE, intent)
    }
}
