/*
 * Confirms exchanging gold coins for the good passed in the intent under GoodDetailResponseData,
 * then sends the exchange request and moves on to the good's detail screen. On confirm, the cached
 * "gold_coin" balance is checked against actualPrice. If it is too low, ExchangeNoCoinActivity
 * opens; otherwise the coins are taken locally and doExchange runs the request on IO and handles
 * the answer on the main thread. Every child screen is opened through resultLauncher. Its callback
 * passes TO_TYPE_CODE_RECEIVE (with its data) or No_Coin on to this screen's caller and then
 * finishes; any other result code leaves the dialog open.
 */
package com.elvatix.eggluckybag.main.fragment.shop

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.databinding.DialogExchangeBinding
import com.quavavo.base_data.data.ExchangeData
import com.quavavo.base_data.data.ReceivePreCheckData
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.mmkv.MMKVUtils
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExchangeActivity : ExchangeBaseActivity() {

    companion object {
        const val FROM_TYPE_CODE = 30
    }

    /**
     * Assigned as the first step of onViewInitDetail, before any click can launch through it.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    var goodDetailResponse: GoodDetailResponse by Delegates.notNull()
        private set

    override fun onViewInitDetail() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    // Results from ShopDetailActivity or the receive screens are forwarded
                    // unchanged, so the screen that opened this dialog sees the final outcome.
                    ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE -> {
                        setResult(ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE, result.data)
                        finish()
                    }
                    ShopDetailActivity.No_Coin -> {
                        setResult(ShopDetailActivity.No_Coin)
                        finish()
                    }
                }
            }
        // The `!!` throws NullPointerException when the extra is missing, so callers must always
        // put a GoodDetailResponse under GoodDetailResponseData.
        goodDetailResponse = intent.getParcelableExtra(GoodDetailResponseData)!!
        if (goodDetailResponse != null) {
            binding.groupImgLogo.visibility = View.VISIBLE
            // For example, with actualPrice 500 the prompt reads "确定使用500金币兑换<name>吗".
            binding.txTipContent.text = "确定使用${goodDetailResponse.actualPrice}金币兑换${goodDetailResponse.name}吗"
            Glide.with(this)
                .load(goodDetailResponse.picture)
                .into(binding.imgLogo)
        }
    }


    override fun onClick(v: View?) {
        //取消按钮
        if (v == binding.btnCancle) {
            finish()
            return
        }
        //确定按钮
        if (v == binding.btnOk) {
            if (goodDetailResponse != null) {
                // Example: a balance of 300 and a price of 500 give -200, which opens the no-coin
                // dialog. A balance of 800 gives 300, which is stored. A result of exactly 0
                // counts as enough.
                val mMoney = MMKVUtils.getInt("gold_coin") - goodDetailResponse.actualPrice
                if (mMoney < 0) {
                    //余额不足，需要去抽金币
                    resultLauncher.launch(
                        Intent(
                            this@ExchangeActivity,
                            ExchangeNoCoinActivity::class.java
                        )
                    )
                } else {
                    // The local balance is written and broadcast on "Gold_Coin_Change" before the
                    // exchange request is sent. doExchange gives it back when the exchange fails.
                    MMKVUtils.putInt("gold_coin", mMoney)
                    LiveDataBus.with("Gold_Coin_Change", Int::class.java)
                        .setValue(mMoney)

                    //只要点击确定，都需要走兑换流程
                    doExchange()
                }
            }
        }
    }

    /**
     * 执行兑换操作
     */
    private fun doExchange() {
        // Any exception from the service becomes a null result, so network failures take the same
        // refund path as a non-200 code.
        MainScope().launch(Dispatchers.IO) {
            val result = try {
                UserRepository.headerAccountCodeService.exchange(
                    ExchangeData(goodDetailResponse.id)
                )
            } catch (e: Exception) {
                Log.e(TAG, "doExchange: ${e.message}")
                null
            }

            withContext(Dispatchers.Main) {
                if (result?.code == 200) {
                    // A 200 whose status is not "1" neither refunds nor navigates, so the locally
                    // deducted balance stays as it is.
                    if (result.data.status == "1") {
                        //当前以兑换完成，可以兑换奖品了
                        goodDetailResponse.exchangeStatus = "1"
                        val intent = Intent(this@ExchangeActivity, ShopDetailActivity::class.java)
                        intent.putExtra(GoodDetailResponseData, goodDetailResponse)
                        resultLauncher.launch(intent)
                    }
                } else {
                    // Any code other than 200, or no answer, gives the coins back and shows the
                    // server message (or "兑换失败"). The screen stays open.
                    val mMoney = MMKVUtils.getInt("gold_coin") + goodDetailResponse.actualPrice
                    MMKVUtils.putInt("gold_coin", mMoney)
                    LiveDataBus.with("Gold_Coin_Change", Int::class.java).setValue(mMoney)
                    Toast.makeText(this@ExchangeActivity, result?.msg ?: "兑换失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 领取奖品，预检查
     *
     * @param goods
     */
    private fun checkReceive(goods: GoodDetailResponse) {
        // Runs the receive pre-check on IO without a try, so a thrown exception is not turned into
        // a toast here. Status 10 picks a screen by taskType, and a null or unknown taskType does
        // nothing. Statuses other than 10 and 20 also do nothing.
        MainScope().launch(Dispatchers.IO) {
            val result = UserRepository.headerAccountCodeService.receivePreCheck(
                ReceivePreCheckData(goods.id)
            )
            withContext(Dispatchers.Main) {
                if (result.code == 200) {
                    //200正常返回
                    when (result.data.status) {
                        10 -> {

                            result.data.taskType?.let {
                                //具体做任务逻辑
                                when (it) {
                                    "20",
                                    "30" -> {
                                        // Task types "20" and "30" receive both the pre-check data
                                        // and the good, while "10" below receives only the good.
                                        val intent = Intent(
                                            this@ExchangeActivity,
                                            ReceiveTaskActivity::class.java
                                        )
                                        intent.putExtra(
                                            ReceiverPreCheckResponseData,
                                            result.data
                                        )
                                        intent.putExtra(GoodDetailResponseData, goods)
                                        resultLauncher.launch(intent)
                                    }
                                    "10" -> {
                                        val intent = Intent(
                                            this@ExchangeActivity,
                                            ReceiveWithQQActivity::class.java
                                        )
                                        intent.putExtra(GoodDetailResponseData, goods)
                                        resultLauncher.launch(intent)
                                    }
                                }
                            }
                        }
                        20 -> {
                            Intent(this@ExchangeActivity, ShopDetailActivity::class.java)
                                .putExtra(GoodDetailResponseData, goods)
                        }
                    }
                } else {
                    // A non-200 answer shows the server's msg and keeps the dialog open.
                    Toast.makeText(this@ExchangeActivity, result.msg, Toast.LENGTH_SHORT).show()
                }

            }

        }
    }


}
