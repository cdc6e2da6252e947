/*
 * Shows the user's orders as a two-column refreshable grid, loading pages through
 * OrderViewModel.orderList and appending them until the page index reaches the reported total.
 * Tapping an item's collect control fetches that goods' details and opens ShopDetailActivity with
 * them. An empty first page shows an empty state whose button returns RESULT_OK and closes the
 * screen. An insert ad is loaded on creation, and from the second onResume onwards a TimeCountUtil
 * countdown reloads it when it completes.
 */
package com.elvatix.eggluckybag.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityOrderBinding
import com.elvatix.eggluckybag.databinding.ItemOrderBinding
import com.elvatix.eggluckybag.main.fragment.shop.ShopDetailActivity
import com.elvatix.eggluckybag.util.ad.InsertAd
import com.elvatix.eggluckybag.util.timecount.TimeCountUtil
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.quavavo.base_data.data.order.request.OrderCheckRequest
import com.quavavo.base_data.data.order.response.OrderResponse
import com.quavavo.base_data.viewmodel.OrderViewModel
import com.quavavo.base_module.BaseVMActivity
import com.quavavo.base_module.net.requestByFlow

/**
 * 我的订单
 */
class OrderActivity : BaseVMActivity<ActivityOrderBinding, OrderViewModel>() {

    /**
     * Created on the first startCount call and registered as a lifecycle observer only once; later
     * calls reuse it.
     */
    private var mTimeCountUtil: TimeCountUtil? = null
    /**
     * Stays false until the first onResume, so that resume, which follows onViewInit, starts no
     * countdown.
     */
    private var flagState = false

    override fun onViewInit() {

        binding.titleBar.tvTitle.text = getString(R.string.my_order)

        binding.rvOrder.grid(2, RecyclerView.VERTICAL,false, true).setup {
            addType<OrderResponse>(R.layout.item_order)

            onBind {
                val item = getBinding<ItemOrderBinding>()
                val itemModel = getModel<OrderResponse>()
                Glide.with(this@OrderActivity).load(itemModel.goodsPicture).into(item.img)
                item.tvName.text = itemModel.goodsName
                // Status "1" shows the collect controls and "2" the collected label; any other
                // status leaves both views as the recycled item last had them.
                when (itemModel.status) {
                    "1" -> {
                        item.groupCollect.visibility = View.VISIBLE
                        item.tvCollected.visibility = View.GONE
                    }
                    "2" -> {
                        item.groupCollect.visibility = View.GONE
                        item.tvCollected.visibility = View.VISIBLE
                    }
                }
            }

            onClick(R.id.tv_collect) {
                requestByFlow({
                    // Reads the goodsId of the row that was tapped, using its absolute adapter
                    // position.
                    val request = OrderCheckRequest(getModel<OrderResponse>(absoluteAdapterPosition).goodsId)
                    viewModel.goodsInfo(request)
                }){
                    setOnSuccess{data,_ ->
                        val intent = Intent(this@OrderActivity, ShopDetailActivity::class.java)
                        // Hands the fetched detail to the detail screen; the from_type extra is a
                        // fixed string.
                        intent.putExtra("GoodDetailResponse", data)
                        intent.putExtra("from_type","ShopChildMiniWorldFragment")
                        startActivity(intent)
                    }
                }
            }
        }

        binding.titleBar.ivBack.setOnClickListener { finish() }

        binding.rlOrder.onRefresh {
            requestByFlow({
                viewModel.orderList(index)
            }){
                setOnSuccess{data,total ->
                    // Only an empty first page shows the empty state; an empty later page keeps
                    // the list.
                    if (data != null && data.isEmpty() && index == 1) {
                        binding.rlOrder.showEmpty()
                    } else {
                        // The predicate tells the list whether more pages exist, e.g. index 2 with
                        // total 3 allows another load, index 3 does not.
                        addData(data) { index < total }
                        binding.rlOrder.showContent()
                    }
                }
            }
        }

        // 空数据按钮显示
        binding.rlOrder.onEmpty {
            binding.rlOrder.findViewById<Button>(R.id.btn)!!.setOnClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // Triggers onRefresh for the first page as soon as the view is set up.
        binding.rlOrder.autoRefresh()

        loadInsertAd()
    }

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag; each later resume, such as returning from the
        // detail screen, restarts the countdown.
        if (flagState){
            startCount()
        }else{
            flagState = true
        }
    }

    private fun loadInsertAd(){
        InsertAd.getInstance().init(this, "0406")
    }

    private fun startCount() {
        if (mTimeCountUtil == null) {
            mTimeCountUtil = TimeCountUtil()
            lifecycle.addObserver(mTimeCountUtil!!)
        }

        // When the countdown completes, the listener loads the insert ad again.
        mTimeCountUtil!!.start(object : TimeCountUtil.TimeCountListener {
            override fun countComplete() {
                loadInsertAd()
            }
        })
    }
}
