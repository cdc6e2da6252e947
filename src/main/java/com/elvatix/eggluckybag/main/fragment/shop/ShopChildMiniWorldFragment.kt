/*
 * Shows one classification's goods as a paged two-column grid and loads each page from the user
 * repository service. Requests run on an IO coroutine and results are applied on the main thread.
 * goodDetailResponses is the single list the adapter draws from, so every change to it is followed
 * by a notify call. Detail, exchange and receive screens are all opened through one
 * activity-result launcher, and its result either patches the matching row or posts a bus message.
 * onLazyLoad must run before any loading, because it reads the classification argument, registers
 * the launcher and wires the grid.
 */
package com.elvatix.eggluckybag.main.fragment.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.FragmentShopChildMiniWorldBinding
import com.quavavo.base_data.api.LoginApi
import com.quavavo.base_data.data.ReceiveData
import com.quavavo.base_data.data.ReceivePreCheckData
import com.quavavo.base_data.data.shop.ClassifyResponse
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.BaseFragment
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.mmkv.MMKVUtils
import com.elvatix.eggluckybag.util.ToastUtil
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopChildMiniWorldFragment : BaseFragment<FragmentShopChildMiniWorldBinding>() {
    override fun getLayoutRes(): Int = R.layout.fragment_shop__child_mini_world
    var fragmentName: String = ""
    /**
     * Limits getData to one initial load and is never reset here, so later loads come only from
     * pull-to-refresh, load-more and refreshKeyWord.
     */
    private var hasGet = false
    /**
     * Set in onLazyLoad from the arguments; getGoodList reads its id, so a load before onLazyLoad
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mClassifyResponse: ClassifyResponse
    /**
     * The same instance is handed to the adapter, so it must be changed in place and never
     * reassigned, or the grid would keep drawing the old list.
     */
    val goodDetailResponses = mutableListOf<GoodDetailResponse>()

    override fun onLazyLoad() {
        Log.d(TAG, "onLazyLoad: ${fragmentName}")
        //初始化数据和UI
        mClassifyResponse = requireArguments().getParcelable(ARG_CLASSIFY_RESPONSE)!!

        // Registered before the grid is wired, because every click handler below calls
        // resultLauncher.launch.
        initActivityResultLauncher()
        initRecyclerView()

        getData()
    }

    /**
     * Shared by every screen this fragment opens, so results are told apart only by resultCode.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun initActivityResultLauncher() {
        this.resultLauncher =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == TO_TYPE_CODE_RECEIVE) {
                    Log.d(TAG, "initActivityResultLauncher: TO_TYPE_CODE_RECEIVE")
                    // The double-bang throws if a screen returns TO_TYPE_CODE_RECEIVE without a
                    // data intent.
                    val intent = result.data!!
                    val goodDetailResponse =
                        intent.getParcelableExtra<GoodDetailResponse>(GoodDetailResponseData)
                    /**
                     * 1.需要刷新对应的item
                     * 2.查找对应的item，然后刷新
                     */

                    notifyItem(goodDetailResponse)
                } else if (result.resultCode == ShopDetailActivity.No_Coin) {

                    //跳转到盲盒页面
                    LiveDataBus.with("Page_To_Blind_Box", String::class.java)
                        .value = "ExchangeNoCoinActivity"
                }
            }
    }

    /**
     * Searches linearly by id and handles only the first match: status "2" removes the row, and
     * any other status replaces it. Example: for ids [5, 7, 9] and an update for 7 with status
     * "2", index 1 is removed and the grid shows [5, 9]. If no id matches, nothing changes.
     */
    fun notifyItem(goodDetailResponse: GoodDetailResponse?) {
        for ((index, data) in goodDetailResponses.withIndex()) {
            // A null argument throws here once the list has a row; an empty list returns without
            // reading it.
            if (data.id == goodDetailResponse!!.id) {
                Log.d(TAG, "notifyItem: ${data.exchangeStatus}")
                if (goodDetailResponse.exchangeStatus == "2") {
                    goodDetailResponses.removeAt(index)
                    adapter.notifyItemRemoved(index)
                } else {
                    goodDetailResponses.set(index, goodDetailResponse)
                    adapter.notifyItemChanged(index)
                }
                // The break is needed because removeAt shifts later indices, and advancing the
                // withIndex iterator after a removal would throw ConcurrentModificationException.
                break
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(TAG, "onAttach: ${fragmentName}")
    }


    private fun getData() {

        // Requires isAdded because the load later calls requireContext and touches the binding.
        if (!hasGet && isAdded) {
            hasGet = true
            getGoodList()
        }
    }

    private var pageNum: Int = 1
    private var mKeyWord = ""

    /**
     * Stores the new page and keyword even when the fragment is not added, so the next load uses
     * them. The list is cleared without a notify call; the grid is redrawn when the new page
     * succeeds.
     */
    fun refreshKeyWord(keyWord: String?) {
        pageNum = 1
        mKeyWord = keyWord ?: ""
        if (!isAdded) {
            Log.d(TAG, "refreshKeyWord: isAdded=false");
            return
        }
        goodDetailResponses.clear();
        getGoodList()
    }

    /**
     * Requests page pageNum of the classification with the current keyword and LoginApi.PAGESIZE,
     * and appends the rows, so page-1 callers must clear the list first.
     */
    fun getGoodList() {

        if (!isAdded) {
            Log.d(TAG, "getGoodList: isAdded=false");
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {

            try {
                // 在IO线程中请求数据
                var goodResponse = UserRepository.headerAccountCodeService.getGoodsList(
                    mClassifyResponse.id, mKeyWord, pageNum, LoginApi.PAGESIZE
                )
                //回到主线程中更新数据
                withContext(Dispatchers.Main) {
                    if (goodResponse.code == 200) {
                        // Appends rows, so with 20 rows loaded the next page starts at index 20.
                        goodDetailResponses.addAll(goodResponse.rows)
                        Log.d(TAG, "getGoodList 返回数据 ${fragmentName}")
                        // Ends the pull-to-refresh or load-more state on code 200; another code
                        // and the catch below end it as failed.
                        bindingFragment.plShop.finish()
                        // Uses a full redraw because a refresh may have cleared the list before
                        // this append.
                        adapter.notifyDataSetChanged()
                    } else {
                        // A non-200 code ends the refresh or load-more state as failed and shows
                        // the server message.
                        bindingFragment.plShop.finish(false)
                        Toast.makeText(requireContext(), goodResponse.msg, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                //回到主线程中更新数据
                Log.e(TAG, "startGet ${fragmentName}: ${e.message}")
                // Network and parsing failures end up here, back on the main thread.
                withContext(Dispatchers.Main) {
                    // The failed page is asked for again on the next load-more.
                    if (pageNum > 1) pageNum--
                    bindingFragment.plShop.finish(false)
                    Toast.makeText(requireContext(), "获取数据失败 ${fragmentName}", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    /**
     * Built on first use in initRecyclerView, so it needs an attached context; it shares
     * goodDetailResponses instead of copying it.
     */
    private val adapter: ShopChildMiniWorldAdapter by lazy {
        ShopChildMiniWorldAdapter(requireContext(), goodDetailResponses)
    }

    private fun initRecyclerView() {
        //初始化RecyclerView
        val layoutManager = GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false)
        // Two vertical columns.
        bindingFragment.recyclerView.layoutManager = layoutManager
        adapter.setViewClickListener(object : ShopChildMiniWorldAdapter.ViewClickListener {
            // Opens the detail screen with the tapped item; its result returns through
            // resultLauncher.
            override fun detailClick(data: GoodDetailResponse) {
                val intent = Intent(requireContext(), ShopDetailActivity::class.java)
                intent.putExtra(GoodDetailResponseData, data)
                resultLauncher.launch(intent)
            }

            override fun exchangeClick(data: GoodDetailResponse) {
                // Only "0" and "1" act here; any other status makes the button do nothing.
                when (data.exchangeStatus) {
                    //去兑换
                    "0" -> {
                        //兑换
                        val goldCoin = MMKVUtils.getInt("gold_coin")
                        val actualPrice = data.actualPrice
                        // Compares the locally cached gold_coin value with the price: 50 coins
                        // against a price of 80 opens the no-coin screen, while 80 against 80 goes
                        // to confirmation.
                        if (goldCoin < actualPrice) {
                            resultLauncher.launch(Intent(requireContext(), ExchangeNoCoinActivity::class.java))
                        } else {
                            //到确认页面
                            val intent = Intent(requireContext(), ExchangeActivity::class.java)
                            intent.putExtra(GoodDetailResponseData, data)
                            resultLauncher.launch(intent)
                        }
                    }
                    //去领取
                    "1" -> {
                        checkReceive(data)
                    }
                }
            }
        })
        bindingFragment.recyclerView.adapter = adapter
        //列表刷新之后，重新获取数据
        bindingFragment.plShop.onRefresh {
            pageNum = 1
            goodDetailResponses.clear()
            getGoodList()
        }
        //下一页之前，也要重新获取数据
        bindingFragment.plShop.onLoadMore {
            // Increments before the fetch; the catch block in getGoodList steps back on failure,
            // but only while pageNum is above 1.
            pageNum++
            getGoodList()
        }
    }

    /**
     * Asks the server whether the item can be received, then routes by status and taskType or
     * receiveMethod. Combinations not listed below do nothing, and a failed call shows a toast and
     * returns early.
     */
    private fun checkReceive(good: GoodDetailResponse) {
        lifecycleScope.launch(Dispatchers.IO) {
            val receiverPreCheck = try {
                UserRepository.headerAccountCodeService.receivePreCheck(ReceivePreCheckData(good.id))
            } catch (e: Exception) {
                Log.e(TAG, "checkReceive ${fragmentName}: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "领取失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            //回到主线程中更新数据
            withContext(Dispatchers.Main) {
                if (receiverPreCheck.code == 200) {
                    val preCheck = receiverPreCheck.data

                    // Status 10 branches on taskType and status 20 on receiveMethod, and each
                    // opens the matching screen through resultLauncher.
                    if (preCheck.status == 10) {
                        when (preCheck.taskType) {
                            "10" -> {
                                // QQ任务
                                val intent =
                                    Intent(requireContext(), ReceiveWithQQActivity::class.java)
                                intent.putExtra(GoodDetailResponseData, good)
                                resultLauncher.launch(intent)
                            }
                            "20", "30" -> {
                                //不是QQ任务，跳转到领取详情页
                                val intent = Intent(requireContext(), ShopDetailActivity::class.java)
                                intent.putExtra(GoodDetailResponseData, good)
                                // Hands the pre-check result to the detail screen along with the
                                // item.
                                intent.putExtra("ReceiverPreCheckResponse", preCheck)
                                resultLauncher.launch(intent)
                            }
                        }
                    } else if (preCheck.status == 20) {
                        when (preCheck.receiveMethod) {
                            "10" -> {
                                val intent =
                                    Intent(requireContext(), ReceiveWithQQActivity::class.java)
                                intent.putExtra(GoodDetailResponseData, good)
                                resultLauncher.launch(intent)
                            }
                            "20" -> {
                                //领取外链任务（这边领取完之后直接跳转到外部链接）
                                val receiveMethodValue = preCheck.receiveMethodValue
                                // A null link shows a toast instead of claiming the item.
                                receiveMethodValue?.let {
                                    //领取
                                    receiveOutLine(good, it)
                                } ?: run {
                                    ToastUtil.showToast("没有外部链接")
                                }
                            }
                        }
                    }

                } else {
                    Toast.makeText(requireContext(), receiverPreCheck.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Posts a receive request with a fixed label and the item id. Only code 200 with data true
     * marks the item, opens the link and updates the grid; data false or null shows nothing.
     */
    fun receiveOutLine(mGoodDetailResponse: GoodDetailResponse, url: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val receiverTask = try {
                UserRepository.headerAccountCodeService.receive(
                    ReceiveData("跳转外部链接", mGoodDetailResponse.id)
                )
            } catch (e: Exception) {
                Log.e(TAG, "receiveOutLine ${fragmentName}: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "领取失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            //回到主线程中更新数据
            withContext(Dispatchers.Main) {
                if (receiverTask.code == 200) {
                    if (receiverTask.data == true) {
                        Toast.makeText(requireContext(), "领取成功", Toast.LENGTH_SHORT).show()
                        // Setting "2" before notifyItem makes notifyItem remove the row with this
                        // id.
                        mGoodDetailResponse.exchangeStatus = "2"//领取
                        //跳转到外部任务界面
                        ReceiveTaskActivity.startOutWeb(requireContext(), url)
                        //更新数据，0是兑换，1是领取，2是已领取
                        notifyItem(mGoodDetailResponse)
                    }
                } else {
                    Toast.makeText(requireContext(), receiverTask.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Applies a batch of status changes by id: status "2" removes the matching row, and any other
     * status is copied onto the existing object. One full redraw follows, and a null list does
     * nothing.
     */
    fun refreshData(parcelableArrayExtra: ArrayList<GoodDetailResponse>?) {
        //修改数据
        parcelableArrayExtra?.let { list ->
            list.forEach {
                for (data in goodDetailResponses) {
                    if (it.id == data.id) {
                        if (it.exchangeStatus == "2") {
                            //删除
                            goodDetailResponses.remove(data)
                        }
                        data.exchangeStatus = it.exchangeStatus
                        // Breaking right after a possible remove keeps the for-in loop from
                        // advancing its iterator and throwing ConcurrentModificationException.
                        break
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }


    companion object {
        /**
         * One extra key both sends an item to the child screens and reads the updated item back.
         */
        const val GoodDetailResponseData = "GoodDetailResponse"

        private const val ARG_CLASSIFY_RESPONSE = "ClassifyResponse"

        /**
         * The screen returning an item must set exactly this result code for notifyItem to run.
         */
        const val TO_TYPE_CODE_RECEIVE = 12

        /**
         * Keeps the classification in the arguments Bundle, which onLazyLoad reads back with
         * requireArguments.
         */
        @JvmStatic
        fun newInstance(classifyResponse: ClassifyResponse) =
            ShopChildMiniWorldFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CLASSIFY_RESPONSE, classifyResponse)
                }
            }
    }
}
