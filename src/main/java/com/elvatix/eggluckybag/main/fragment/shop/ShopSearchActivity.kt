/*
 * Shows a search screen for the goods of one category, which is passed in by the starting intent.
 * Typed text is debounced and then sent, with the category id and a page number, to the goods-list
 * service, and the rows fill a two-column grid that supports pull-to-refresh and load-more. Taps
 * on an item open the exchange, detail or receive screens through one shared result launcher. Its
 * results update or remove rows and are also gathered in a change list, which the back icon or
 * back press returns to the caller. Some results instead finish the screen at once with their own
 * result code, and changeState switches the layout between its initial, empty and results states.
 */
package com.elvatix.eggluckybag.main.fragment.shop

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.complaints.ComplaintActivity
import com.elvatix.eggluckybag.databinding.ActivityShopSearchBinding
import com.elvatix.eggluckybag.main.fragment.FragmentShop
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.quavavo.base_data.api.LoginApi
import com.quavavo.base_data.data.ReceiveData
import com.quavavo.base_data.data.ReceivePreCheckData
import com.quavavo.base_data.data.shop.ClassifyResponse
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.BaseActivity
import com.quavavo.base_module.util.mmkv.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopSearchActivity : BaseActivity<ActivityShopSearchBinding>(), View.OnClickListener {

    /**
     * Category read from the starting intent in onViewInit; its id scopes every goods-list
     * request, so it must be set before refreshKeyWord first runs.
     */
    private lateinit var mClassifyResponse: ClassifyResponse
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Read by textChangedRunnable, which only searches while this is false.
     */
    private var textChanged = false
    /**
     * Latest non-empty search text, stored before the delayed search is posted; lateinit, but the
     * runnable is only posted after this has been assigned.
     */
    private lateinit var textCharSequence: CharSequence
    /**
     * Keyword sent with each page request; refresh and load-more reuse it, so they repeat the last
     * debounced search, or send an empty keyword before any typing.
     */
    private var mKeyWord = ""
    /**
     * One-based page index: a new keyword or refresh resets it to 1, load-more raises it, and a
     * failed request steps it back.
     */
    var pageNum = 1
    /**
     * Backing list shared with the adapter; code here changes it and then notifies the adapter.
     */
    val goodDetailResponses = mutableListOf<GoodDetailResponse>()
    val adapter by lazy { ShopChildMiniWorldAdapter(this, goodDetailResponses) }
    /**
     * One launcher for every child screen; its callback in initActivityResultLauncher dispatches
     * on the result code.
     */
    internal lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var flagNoCoin = false
    /**
     * Items that child screens sent back as changed, in arrival order and with duplicates kept;
     * returned to the caller under the "listData" key.
     */
    private val changeData = ArrayList<GoodDetailResponse>()

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_search
    }

    override fun onViewInit() {
        // The !! makes the screen crash if it is started without a "ClassifyResponse" extra.
        mClassifyResponse =
            intent.getParcelableExtra<ClassifyResponse>("ClassifyResponse")!!
        // Registered during view init because registerForActivityResult must be called before the
        // activity is started.
        initActivityResultLauncher()
        binding.titleBar.tvTitle.visibility = View.GONE
        binding.titleBar.edtSearch.visibility = View.VISIBLE
        binding.titleBar.ivBack.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        // Starts in the initial state, with the ad shown and the list hidden, until a search
        // returns rows.
        changeState(0)
        initRecyclerView()
        binding.titleBar.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // An empty field posts nothing and cancels nothing, so a search still pending
                    // for earlier text runs and the shown results stay.
                    if (s.isEmpty()) return
                    // Debounce: search only after typing pauses for 500 ms
                    textChanged = true
                    // Each keystroke cancels the pending search, so typing "abc" quickly sends one
                    // request, for "abc".
                    handler.removeCallbacks(textChangedRunnable)
                    textCharSequence = s
                    handler.postDelayed(textChangedRunnable, 500)
                    textChanged = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change, whether focus is gained or lost, with this activity and a
        // fixed placement code.
        OriginalSuperAd.instance.initOriginalSuperAd(this, "0209")
    }

    /**
     * Registers the launcher callback, which routes each child-screen result by its result code;
     * codes that are not listed are ignored.
     */
    private fun initActivityResultLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    // Receive result: the returned item is recorded in changeData, and notifyItem
                    // updates or removes its row.
                    ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE -> {
                        val data = result.data!!
                        val mGoodDetailResponse =
                            data.getParcelableExtra<GoodDetailResponse>("GoodDetailResponse")!!
                        changeData.add(mGoodDetailResponse)
                        notifyItem(mGoodDetailResponse)
                    }
                    // The screen finishes at once with No_Coin, passing changeData when it is
                    // non-empty, so this path skips setChangedResult and its
                    // RESULT_FROM_SHOPSEARDH code.
                    ShopDetailActivity.No_Coin -> {
                        flagNoCoin = true
                        val intent = Intent()
                        if (changeData.size != 0) {
                            intent.putParcelableArrayListExtra(
                                "listData",
                                changeData
                            )
                        }
                        setResult(ShopDetailActivity.No_Coin, intent)
                        finish()
                    }
                    // Exchange result: the first row with a matching id is marked "1" and redrawn,
                    // and the labelled return stops the scan there.
                    ExchangeActivity.FROM_TYPE_CODE -> {
                        val data = result.data!!
                        val mGoodDetailResponse =
                            data.getParcelableExtra<GoodDetailResponse>("GoodDetailResponse")!!
                        changeData.add(mGoodDetailResponse)
                        adapter.dataList.forEachIndexed { index, goods ->
                            if (goods.id == mGoodDetailResponse.id) {
                                goods.exchangeStatus = "1"
                                adapter.notifyItemChanged(index)
                                return@registerForActivityResult
                            }
                        }

                    }
                }
            }
    }

    /**
     * Finds the first row with the same id: status "2" removes it, and any other status replaces
     * it with the returned object. Without a match nothing changes. Returning right after the
     * change ends the iteration, so removeAt does not disturb the loop still running over the
     * list.
     */
    private fun notifyItem(mGoodDetailResponse: GoodDetailResponse) {
        goodDetailResponses.forEachIndexed { index, goodDetailResponse ->
            if (goodDetailResponse.id == mGoodDetailResponse.id) {
                Log.d(TAG, "notifyItem: ${goodDetailResponse.exchangeStatus}")
                if (mGoodDetailResponse.exchangeStatus == "2") {
                    goodDetailResponses.removeAt(index)
                    adapter.notifyItemRemoved(index)
                } else {
                    goodDetailResponses[index] = mGoodDetailResponse
                    adapter.notifyItemChanged(index)
                }
                return
            }
        }
    }

    /**
     * Posted 500 ms after the last non-empty edit; copies the text into mKeyWord and restarts at
     * page 1 before requesting.
     */
    private val textChangedRunnable by lazy {
        Runnable {
            if (!textChanged) {
                Log.d(TAG, "onTextChanged: 要请求数据了 $textCharSequence")
                mKeyWord = textCharSequence.toString()
                pageNum = 1
                refreshKeyWord()
            }
        }
    }

    /**
     * Fetches the page pageNum for mKeyWord on the IO dispatcher and applies the result on Main. A
     * non-200 code shows the server message, and an exception shows a toast. For example, a new
     * search whose first page returns 20 rows shows those 20, and the next load-more appends page
     * 2 after them.
     */
    private fun refreshKeyWord() {
        MainScope().launch(Dispatchers.IO) {
            try {
                val response =
                    UserRepository.headerAccountCodeService.getGoodsList(
                        mClassifyResponse.id,
                        mKeyWord,
                        pageNum,
                        LoginApi.PAGESIZE
                    )
                withContext(Dispatchers.Main)
                {
                    if (response.code == 200) {
                        val rows = response.rows
                        // A null or empty first page switches to the "nothing found" state; an
                        // empty later page keeps the list.
                        if (rows != null && rows.size != 0) {
                            changeState(2)
                            // Only page 1 replaces the list; later pages append to it.
                            if (pageNum == 1) goodDetailResponses.clear()
                            goodDetailResponses.addAll(rows)
                            adapter.notifyDataSetChanged()
                        } else if (pageNum == 1) changeState(1)
                        Log.d(TAG, "getGoodList 返回数据 ")
                    } else {
                        Toast.makeText(
                            this@ShopSearchActivity,
                            response.msg,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    // Ends the plShop refresh or load-more indicator after both the success path
                    // and the non-200 path.
                    binding.plShop.finish()
                }
            } catch (e: Exception) {
                Log.e(TAG, "startGet : ${e.message}")
                withContext(Dispatchers.Main)
                {
                    // The failed page is asked for again on the next load-more.
                    if (pageNum > 1) pageNum -= 1
                    binding.plShop.finish(false)
                    Toast.makeText(this@ShopSearchActivity, "获取数据失败 ", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    private fun initRecyclerView() {
        // Two columns, vertical, not reversed.
        val layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        adapter.setViewClickListener(object : ShopChildMiniWorldAdapter.ViewClickListener {
            override fun exchangeClick(data: GoodDetailResponse) {
                when (data.exchangeStatus) {
                    "0" -> {
                        // Compares the cached coin balance with the price: with 50 coins and a
                        // price of 80, ExchangeNoCoinActivity opens; with 80 coins or more,
                        // ExchangeActivity opens with the item.
                        val goldCoin = MMKVUtils.getInt("gold_coin")
                        if (goldCoin < data.actualPrice) {
                            resultLauncher.launch(
                                Intent(
                                    this@ShopSearchActivity,
                                    ExchangeNoCoinActivity::class.java
                                )
                            )
                        } else {
                            val intent = Intent(this@ShopSearchActivity, ExchangeActivity::class.java)
                            intent.putExtra("GoodDetailResponse", data)
                            resultLauncher.launch(intent)
                        }
                    }
                    "1" -> {
                        // Status "1" runs the receive pre-check; statuses other than "0" and "1"
                        // do nothing.
                        checkReceive(data)
                    }
                }
            }

            // The detail screen's result comes back through the same launcher, so a No_Coin result
            // from it also closes this screen.
            override fun detailClick(data: GoodDetailResponse) {
                val intent = Intent(this@ShopSearchActivity, ShopDetailActivity::class.java)
                intent.putExtra("GoodDetailResponse", data)
                resultLauncher.launch(intent)
            }

        })
        binding.recyclerView.adapter = adapter
        // Refresh clears the list before the request, so it stays empty until the response
        // arrives.
        binding.plShop.onRefresh {
            pageNum = 1
            goodDetailResponses.clear()
            refreshKeyWord()
        }
        binding.plShop.onLoadMore {
            // Load-more raises the page before the request; if the request throws, refreshKeyWord
            // lowers it again.
            pageNum += 1
            refreshKeyWord()
        }
    }

    /**
     * Asks the service to pre-check receiving this item, then routes on the reply. Status 10 with
     * task type "10", or status 20 with method "10", opens ReceiveWithQQActivity. Status 10 with
     * "20" or "30" opens ReceiveTaskActivity with the pre-check data. Status 20 with method "20"
     * receives through receiveOutLine. Any other combination, including a null task type, does
     * nothing.
     */
    private fun checkReceive(goods: GoodDetailResponse) {
        MainScope().launch(Dispatchers.IO) {
            val response = try {
                UserRepository.headerAccountCodeService.receivePreCheck(ReceivePreCheckData(goods.id))
            } catch (e: Exception) {
                Log.e(TAG, "checkReceive : ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ShopSearchActivity, "领取失败", Toast.LENGTH_SHORT).show()
                }
                // Leaves the coroutine after the failure toast, so the reply-handling code never
                // runs without a response.
                return@launch
            }
            withContext(Dispatchers.Main) {
            if (response.code == 200) {
                response.data.let {
                    when (it.status) {
                        10 -> {
                            it.taskType?.let { taskType ->
                                when (taskType) {
                                    "10" -> {
                                        val intent = Intent(
                                            this@ShopSearchActivity,
                                            ReceiveWithQQActivity::class.java
                                        )
                                        intent.putExtra("GoodDetailResponse", goods)
                                        resultLauncher.launch(intent)
                                    }
                                    "20", "30" -> {
                                        val intent = Intent(
                                            this@ShopSearchActivity,
                                            ReceiveTaskActivity::class.java
                                        )
                                        intent.putExtra(
                                            "ReceiverPreCheckResponse",
                                            it
                                        )
                                        intent.putExtra("GoodDetailResponse", goods)
                                        resultLauncher.launch(intent)
                                    }
                                }
                            }
                        }
                        20 -> {
                            when (it.receiveMethod) {
                                "10" -> {
                                    val intent = Intent(
                                        this@ShopSearchActivity,
                                        ReceiveWithQQActivity::class.java
                                    )
                                    intent.putExtra("GoodDetailResponse", goods)
                                    resultLauncher.launch(intent)
                                }
                                "20" -> {
                                    // With a null link, a toast is shown and no receive request is
                                    // sent.
                                    it.receiveMethodValue?.run {
                                        receiveOutLine(goods, this)
                                    } ?: run {
                                        ToastUtil.showToast("没有外部链接")
                                    }
                                }
                            }
                            Intent(
                                this@ShopSearchActivity,
                                ShopDetailActivity::class.java
                            ).putExtra("GoodDetailResponse", goods)
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@ShopSearchActivity,
                        response.msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            }

        }
    }

    /**
     * Sends a receive request for the item. When the code is 200 and data is true, it marks the
     * item "2", opens the URL and finishes with TO_TYPE_CODE_RECEIVE and that one item, not with
     * changeData. When the code is 200 and data is false, nothing is shown. A non-200 code shows
     * the server message.
     */
    internal fun receiveOutLine(mGoodDetailResponse: GoodDetailResponse, url: String) {
        MainScope().launch(Dispatchers.IO) {
            val response = try {
                UserRepository.headerAccountCodeService.receive(
                    ReceiveData(
                        "跳转外部链接",
                        mGoodDetailResponse.id
                    )
                )
            } catch (e: Exception) {
                Log.e(TAG, "receiveOutLine : ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@ShopSearchActivity, "领取失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (response.code == 200) {
                    if (response.data) {
                        Toast.makeText(this@ShopSearchActivity, "领取成功", Toast.LENGTH_SHORT)
                            .show()
                        mGoodDetailResponse.exchangeStatus = "2"
                        ReceiveTaskActivity.startOutWeb(this@ShopSearchActivity, url)
                        val intent = Intent()
                        intent.putExtra("GoodDetailResponse", mGoodDetailResponse)
                        setResult(ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE, intent)
                        finish()
                    }
                } else {
                    Toast.makeText(this@ShopSearchActivity, response.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 0 is the initial state, 1 the empty "nothing found" state and 2 the results state; any other
     * value leaves the views unchanged. INVISIBLE keeps the list's layout space while it is
     * hidden.
     */
    internal fun changeState(flag: Int) {
        when (flag) {
            0 -> {
                binding.nothigGroup.visibility = View.GONE
                binding.mainBg.setBackgroundColor(ActivityCompat.getColor(this, R.color.protocol))
                binding.ad.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.INVISIBLE
            }
            1 -> {
                binding.nothigGroup.visibility = View.VISIBLE
                binding.mainBg.setBackgroundColor(ActivityCompat.getColor(this, R.color.protocol))
                binding.ad.visibility = View.GONE
                binding.recyclerView.visibility = View.INVISIBLE
            }
            2 -> {
                binding.nothigGroup.visibility = View.GONE
                binding.mainBg.setBackgroundResource(R.mipmap.bg_blue)
                binding.ad.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnCommit -> {
                startActivity(Intent(this, ComplaintActivity::class.java))
            }
            // The back icon returns the same result as the system back press, and it does so
            // before finishing.
            binding.titleBar.ivBack -> {
                setChangedResult()
                finish()
            }
        }
    }

    override fun onBackPressed() {
        setChangedResult()
        super.onBackPressed()
    }

    /**
     * Sets a result only when child screens reported changes; otherwise no result is set here.
     */
    private fun setChangedResult() {
        if (changeData.size != 0) {
            val intent = Intent()
            intent.putParcelableArrayListExtra(
                "listData",
                changeData
            )
            setResult(FragmentShop.RESULT_FROM_SHOPSEARDH, intent)
        }
    }
}
