/*
 * Suspend wrapper over one EdenRepository for the collection list and goods details. The
 * repository is created lazily on the first call.
 */
package com.quavavo.base_data.viewmodel

import com.quavavo.base_data.data.collect.response.CollectResponse
import com.quavavo.base_data.data.order.request.OrderCheckRequest
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_data.repository.EdenRepository
import com.quavavo.base_module.BaseViewModel
import com.quavavo.base_module.net.BaseResponse

class CollectViewModel : BaseViewModel() {
    private val repository: EdenRepository by lazy { EdenRepository() }

    /**
     * Defaults to page 1 with 10 items. pageNum and pageSize are passed through unchanged, and no
     * range check is done here.
     */
    suspend fun collectList(
        pageNum: Int = 1,
        pageSize: Int = 10
    ): BaseResponse<List<CollectResponse>> =
        repository.collectList(pageNum, pageSize)

    suspend fun goodsInfo(orderCheckRequest: OrderCheckRequest):  BaseResponse<GoodDetailResponse> = repository.goodsInfo(orderCheckRequest)
}
