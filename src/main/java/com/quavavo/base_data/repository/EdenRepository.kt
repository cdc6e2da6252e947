/*
 * Wraps the app's account, collection, feedback, invite, order, sign-in and mall-exchange HTTP
 * endpoints as suspend functions. EdenInterface declares each endpoint with Retrofit annotations.
 * NetWorkManager builds one implementation of it per repository, held in service. Each public
 * method passes its arguments to the matching interface call inside BaseRepository's request block
 * and returns the BaseResponse that block yields. Beyond that one service object, the calls share
 * no state, and none of them needs another to have run first.
 */
package com.quavavo.base_data.repository

import com.quavavo.base_data.data.LoginResponse
import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_data.data.collect.response.CollectResponse
import com.quavavo.base_data.data.eden.request.ComplaintRequest
import com.quavavo.base_data.data.eden.request.WeChatRequest
import com.quavavo.base_data.data.eden.response.SignResponse
import com.quavavo.base_data.data.fellow.FellowResponse
import com.quavavo.base_data.data.order.request.OrderCheckRequest
import com.quavavo.base_data.data.order.request.OrderExchangeRequest
import com.quavavo.base_data.data.order.response.OrderResponse
import com.quavavo.base_data.data.shop.ReceiverPreCheckResponse
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_module.BaseRepository
import com.quavavo.base_module.net.BaseResponse
import com.quavavo.base_module.net.NetWorkManager
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class EdenRepository : BaseRepository() {
    /**
     * Built once, when the repository is constructed, and reused by every method below.
     */
    private val service = NetWorkManager.create(EdenInterface::class.java)

    // 绑定微信   (自动登陆)
    suspend fun bindWeChat(request: WeChatRequest): BaseResponse<LoginResponse> = request {
        service.bindWeChat(request)
    }

    // 收藏列表
    suspend fun collectList(pageNum: Int = 1, pageSize: Int = 10): BaseResponse<List<CollectResponse>> = request {
        service.collectList(pageNum, pageSize)
    }

    // 意见反馈
    suspend fun addFeedback(complaintRequest: ComplaintRequest): BaseResponse<Boolean> = request {
        service.addFeedback(complaintRequest)
    }

    // 邀请有奖实体
    suspend fun inviteConfig(): BaseResponse<FellowResponse> = request {
        service.inviteConfig()
    }

    // 邀请的好友列表
    suspend fun myFriend(): BaseResponse<Any> = request {
        service.myFriend()
    }

    // 订单列表
    suspend fun orderList(pageNum: Int = 1, pageSize: Int = 10): BaseResponse<List<OrderResponse>> = request {
        service.orderList(pageNum, pageSize)
    }

    // 签到
    suspend fun signIn(): BaseResponse<CollectionResponse> = request {
        service.signIn()
    }

    // 签到列表
    suspend fun signList(): BaseResponse<List<SignResponse>> = request {
        service.signList()
    }

    // 领取码校验
    suspend fun exchangePreCheck(orderCheckRequest: OrderCheckRequest): BaseResponse<ReceiverPreCheckResponse> = request {
        service.exchangePreCheck(orderCheckRequest)
    }

    // 领取的真实请求
    suspend fun exchange(orderExchangeRequest: OrderExchangeRequest): BaseResponse<Boolean> = request {
        // Forwards to exchangeReceive. Nothing here requires exchangePreCheck to succeed first, so
        // the caller decides the order.
        service.exchangeReceive(orderExchangeRequest)
    }

    // 商品详情
    suspend fun goodsInfo(orderCheckRequest: OrderCheckRequest): BaseResponse<GoodDetailResponse> = request {
        // The `!!` throws NullPointerException when goodsId is null, before any request is sent.
        // Only goodsId from the request object reaches the server, as the "id" query parameter.
        service.goodsInfo(orderCheckRequest.goodsId!!)
    }

    // 账号注销
    suspend fun destroyAccount(): BaseResponse<Boolean> = request {
        service.destroyAccount()
    }

    // 登出
    suspend fun quit(): BaseResponse<Any> = request {
        service.quit()
    }

    /**
     * Paths without a leading slash, such as "paradise/..." and "auth/...", resolve relative to
     * the base URL configured by NetWorkManager. Paths starting with "/" resolve from the host
     * root and drop any path in the base URL.
     */
    interface EdenInterface {
        @POST("paradise/bind/weChat")
        suspend fun bindWeChat(@Body request: WeChatRequest): BaseResponse<LoginResponse>

        /**
         * The repository always supplies both values, so these Kotlin defaults are never relied on
         * through this class.
         */
        @GET("paradise/collect/list")
        suspend fun collectList(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = 10
        ): BaseResponse<List<CollectResponse>>

        @POST("paradise/feedback/add")
        suspend fun addFeedback(@Body complaintRequest: ComplaintRequest): BaseResponse<Boolean>

        @GET("paradise/invite/config")
        suspend fun inviteConfig(): BaseResponse<FellowResponse>

        @GET("paradise/invite/myFriend")
        suspend fun myFriend(): BaseResponse<Any>

        @GET("paradise/order/list")
        suspend fun orderList(
            @Query("pageNum") pageNum: Int = 1,
            @Query("pageSize") pageSize: Int = 10
        ): BaseResponse<List<OrderResponse>>

        /**
         * Sign-in is a GET with no parameters. Which user and which day it applies to must come
         * from whatever NetWorkManager attaches, not from this call.
         */
        @GET("paradise/sign/in")
        suspend fun signIn(): BaseResponse<CollectionResponse>

        @GET("paradise/sign/list")
        suspend fun signList(): BaseResponse<List<SignResponse>>

        /**
         * The leading slash makes this endpoint and the two below it ignore any path segment in
         * the base URL.
         */
        @POST("/mall/exchange/receivePreCheck")
        suspend fun exchangePreCheck(@Body orderCheckRequest: OrderCheckRequest): BaseResponse<ReceiverPreCheckResponse>

        @POST("/mall/exchange/receive")
        suspend fun exchangeReceive(@Body orderExchangeRequest: OrderExchangeRequest): BaseResponse<Boolean>

        @GET("/mall/goods/info")
        suspend fun goodsInfo(@Query("id") id: Int): BaseResponse<GoodDetailResponse>

        /**
         * Removes the account; logging out without removing it goes through quit.
         */
        @POST("auth/destroy")
        suspend fun destroyAccount(): BaseResponse<Boolean>

        @POST("auth/quit")
        suspend fun quit(): BaseResponse<Any>

    }

}
