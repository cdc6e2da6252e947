/*
 * Shows the user's collected goods in a two-column grid with paged refresh, opens a goods detail
 * screen when an item is tapped, and reloads an interstitial ad on a timer. onViewInit sets up
 * item binding, the scroll-idle listener and the refresh and empty handlers, then starts the first
 * load and loads the ad once. A tap fetches full goods info through viewModel.goodsInfo and hands
 * the response to ShopDetailActivity. The timer is created on first use in startCount and
 * registered as a lifecycle observer. It is started when scrolling stops or on any resume after
 * the first, and reloads the ad when the count completes.
 */
package com.elvatix.eggluckybag.collect

import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityCollectBinding
import com.elvatix.eggluckybag.databinding.ItemCollectBinding
import com.elvatix.eggluckybag.main.fragment.shop.ShopDetailActivity
import com.elvatix.eggluckybag.util.ad.InsertAd
import com.elvatix.eggluckybag.util.timecount.TimeCountUtil
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.quavavo.base_data.data.collect.response.CollectResponse
import com.quavavo.base_data.data.order.request.OrderCheckRequest
import com.quavavo.base_data.viewmodel.CollectViewModel
import com.quavavo.base_module.BaseVMActivity
import com.quavavo.base_module.net.requestByFlow

class CollectActivity : BaseVMActivity<ActivityCollectBinding, CollectViewModel>() {

    private lateinit var mTimeCountUtil: TimeCountUtil // 定时计数器：主要处理广告加载
    /**
     * Set by the first onResume, so only later resumes start the timer.
     */
    private var flagState = false

    override fun onViewInit() {
        binding.titleBar.tvTitle.text = getString(R.string.my_collect)
        binding.rvCollect.grid(2, RecyclerView.VERTICAL, false, true).setup {
            addType<CollectResponse>(R.layout.item_collect)
            onBind {
                val binding = getBinding<ItemCollectBinding>()
                val item = getModel<CollectResponse>()
                Glide.with(this@CollectActivity).load(item.goodsPicture).into(binding.img)
                binding.tvName.text=item.goodsName
            }

            onClick(R.id.gl_root) {
                requestByFlow({
                    // absoluteAdapterPosition picks the tapped row's model, so the request uses
                    // that item's goodsId.
                    viewModel.goodsInfo(OrderCheckRequest(this@setup.getModel<CollectResponse>(absoluteAdapterPosition).goodsId))
                }) {
                    onSuccess = { response, _ ->
                        response?.let {
                            startActivity(Intent(this@CollectActivity, ShopDetailActivity::class.java).apply {
                                // The detail screen reads the response from the
                                // "GoodDetailResponse" extra.
                                putExtra("GoodDetailResponse",it)
                            })
                        }
                    }
                }
            }
        }

        binding.rvCollect.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //RecyclerView停止滑动后重新计时
                    startCount()
                }
            }
        })

        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }
        binding.rlCollect.onRefresh {
            //请求网络加载更多数据...
            requestByFlow({
                viewModel.collectList(index)
            }) {
                onSuccess = { list, total ->
                    // Only an empty first page shows the empty state; an empty later page keeps
                    // the list.
                    if (list != null && list.isEmpty() && this@onRefresh.index == 1) {
                        binding.rlCollect.showEmpty()
                    } else {
                        // The lambda tells the refresh layout whether more pages remain: with
                        // index 2 and total 5 loading continues, while with index 5 and total 5 it
                        // stops.
                        this@onRefresh.addData(list) { this@onRefresh.index < total }
                        binding.rlCollect.showContent()
                    }
                }
            }
        }

        // The empty layout's button returns RESULT_OK to the caller and closes; the !! throws if
        // that layout has no R.id.btn.
        binding.rlCollect.onEmpty { _, _ ->
            val button =  binding.rlCollect.findViewById<Button>( R.id.btn)!!
            button.setOnClickListener {
                setResult(RESULT_OK)
                finish()
            }
        }

        binding.rlCollect.autoRefresh()
        loadInsertAd()
    }

    override fun onResume() {
        super.onResume()
        if (flagState) startCount() else flagState = true
    }



    private fun loadInsertAd() {
        // 加载插屏广告
        InsertAd.getInstance().init(this, "0407")
    }
    /**
     * 定时器
     */
    private fun startCount() {
        // Creating the timer only once keeps a single instance and adds the lifecycle observer a
        // single time.
        if (!::mTimeCountUtil.isInitialized) {
            mTimeCountUtil = TimeCountUtil()
            lifecycle.addObserver(mTimeCountUtil)
        }
        // Each call passes a new listener to start; on completion the ad loads again with the same
        // "0407" placement.
        mTimeCountUtil.start(object : TimeCountUtil.TimeCountListener {
            override fun countComplete() {
                loadInsertAd()
            }
        })
    }

    data class Simple(val name: String)
}
