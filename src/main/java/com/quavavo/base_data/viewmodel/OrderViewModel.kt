/*
 * Suspend facade over one lazily created EdenRepository for the order list, the exchange
 * pre-check, the exchange and goods details. Each method passes its request straight through and
 * returns the repository's BaseResponse untouched.
 */
package com.quavavo.base_data.viewmodel

import com.quavavo.base_data.data.order.request.OrderCheckRequest
import com.quavavo.base_data.data.order.request.OrderExchangeRequest
import com.quavavo.base_data.data.order.response.OrderResponse
import com.quavavo.base_data.data.shop.ReceiverPreCheckResponse
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_data.repository.EdenRepository
import com.quavavo.base_module.BaseViewModel
import com.quavavo.base_module.net.BaseResponse

class OrderViewModel : BaseViewModel() {

    private val repository: EdenRepository by lazy { EdenRepository() }
    /**
     * Defaults to page 1 with 10 items. The values go through with no range check.
     */
    suspend fun orderList(
        pageNum: Int = 1,
        pageSize: Int = 10
    ): BaseResponse<List<OrderResponse>> = repository.orderList(pageNum, pageSize)

    suspend fun exchangePreCheck(orderCheckRequest: OrderCheckRequest): BaseResponse<ReceiverPreCheckResponse> =
        repository.exchangePreCheck(orderCheckRequest)

    suspend fun exchange(orderExchangeRequest: OrderExchangeRequest): BaseResponse<Boolean> =
        repository.exchange(orderExchangeRequest)

    /**
     * Makes the same repository call as CollectViewModel.goodsInfo, so both view models get
     * GoodDetailResponse from one source.
     */
    suspend fun goodsInfo(orderCheckRequest: OrderCheckRequest):  BaseResponse<GoodDetailResponse> = repository.goodsInfo(orderCheckRequest)

}
