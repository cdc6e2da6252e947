/*
 * Declares a Retrofit service for the app's backend. Each suspend method maps to one HTTP
 * endpoint, and Retrofit builds the request from the annotated headers, query parameters and JSON
 * body. Most replies come wrapped in BaseData, with code and msg beside the payload; getGoodsList
 * instead returns GoodResponse unwrapped. Several pairs share a route and differ only in what they
 * send or how the reply is parsed. As suspend functions they run inside a coroutine and throw on
 * network failures or non-2xx responses.
 */
package com.quavavo.base_data.api

import com.quavavo.base_data.data.BaseData
import com.quavavo.base_data.data.ExchangeData
import com.quavavo.base_data.data.LoginData
import com.quavavo.base_data.data.LoginResponse
import com.quavavo.base_data.data.ReceiveData
import com.quavavo.base_data.data.ReceivePreCheckData
import com.quavavo.base_data.data.ad.AdConfigResponse
import com.quavavo.base_data.data.ad.AdLogData
import com.quavavo.base_data.data.ad.AdLogResponse
import com.quavavo.base_data.data.eden.request.WeChatRequest
import com.quavavo.base_data.data.egg.BlindBoxAdTypeRespone
import com.quavavo.base_data.data.egg.BlindBoxNumResponse
import com.quavavo.base_data.data.egg.CompeletedSuperTaskData
import com.quavavo.base_data.data.egg.CompletedSuperTaskResponse
import com.quavavo.base_data.data.egg.CompoundData
import com.quavavo.base_data.data.egg.EggConfigInfoResponse
import com.quavavo.base_data.data.egg.MyPrizeResponse
import com.quavavo.base_data.data.egg.SmashOneResponse
import com.quavavo.base_data.data.protocol.ProtocolPrivacyResponse
import com.quavavo.base_data.data.protocol.ProtocolUserResponse
import com.quavavo.base_data.data.shop.ClassifyResponse
import com.quavavo.base_data.data.shop.CollectionData
import com.quavavo.base_data.data.shop.GoldExchangeRseponse
import com.quavavo.base_data.data.shop.ReceiverPreCheckResponse
import com.quavavo.base_data.data.shop.shopchild.CompeletedExchangeData
import com.quavavo.base_data.data.shop.shopchild.GoodResponse
import com.quavavo.base_data.data.update.UpdateResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginApi {


    /**
     * Sends three identifying headers plus the device body; loginNew posts to the same path with
     * the body alone.
     */
    @POST("/auth/login")
    suspend fun login(
        @Header("device_id") deviceId: String,
        @Header("appId") appId: String,
        @Header("uuId") uuId: String,
        @Body loginData: LoginData
    ): BaseData<LoginResponse>


    @POST("/api/channel_config")
    suspend fun getAdChannelConfig(): BaseData<AdConfigResponse>

    /**
     * Unlike the other paths this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root; adding or removing the slash changes the final
     * URL.
     */
    @POST("paradise/bind/weChat")
    suspend fun bindWeChat(@Body request: WeChatRequest):BaseData<LoginResponse>


    /**
     * Same endpoint as getClassifyListNew; this variant adds the account_code header to the
     * request.
     */
    @GET("/mall/classify/list")
    suspend fun getClassifyList(@Header("account_code") accountCode: String): BaseData<List<ClassifyResponse>>

    @GET("/mall/classify/list")
    suspend fun getClassifyListNew(): BaseData<List<ClassifyResponse>>

    /**
     * The JSON must match GoodResponse at the top level because there is no BaseData envelope;
     * classifyId and keyword are always sent because neither is nullable.
     */
    @GET("/mall/goods/page")
    suspend fun getGoodsList(
        @Query("classifyId") classifyId: Int,
        @Query("keyword") keyword: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): GoodResponse

    @GET("/sys/app/latest")
    suspend fun getLatestVersion(): BaseData<UpdateResponse>

    @GET("/blindBox/collection/my")
    suspend fun getBlindBoxNum(): BaseData<BlindBoxNumResponse>

    @GET("/mall/exchange/tips")
    suspend fun exchangeTips(@Query("limit") limit: Int): BaseData<List<String>>

    @POST("/mall/exchange/goldCoin")
    suspend fun exchange(@Body exchangeData: ExchangeData): BaseData<GoldExchangeRseponse>

    @POST("/mall/exchange/receive")
    suspend fun receive(@Body receiveData: ReceiveData): BaseData<Boolean>

    @POST("/mall/goods/collection")
    suspend fun collection(@Body collectionData: CollectionData): BaseData<Boolean>

    @GET("/egg/config/info")
    suspend fun getConfigInfo(): BaseData<EggConfigInfoResponse>

    @GET("/egg/compound/list")
    suspend fun compound(@Query("classifyId") classifyId: Int): BaseData<List<String>>

    @POST("/egg/smash/one")
    suspend fun smashOne(@Body compoundData: CompoundData): BaseData<SmashOneResponse>

    /**
     * Takes the same body as smashOne, but the reply is a list of results instead of one.
     */
    @POST("/egg/smash/nine")
    suspend fun smashNine(@Body compoundData: CompoundData): BaseData<List<SmashOneResponse>>

    @GET("/egg/classify/myPrize")
    suspend fun myPrize(@Query("classifyId") classifyId: Int): BaseData<List<MyPrizeResponse>>

    @POST("/egg/completed/superTask")
    suspend fun completedSuperTask(@Body mCompeletedSuperTaskData: CompeletedSuperTaskData): BaseData<CompletedSuperTaskResponse>

    @POST("/mall/exchange/executeVideo")
    suspend fun compeletedExchangeSuperTask(@Body mCompeletedExchangeData: CompeletedExchangeData): BaseData<Boolean>

    @POST("/blindBox/completed/superTask")
    suspend fun blindBoxCompletedSuperTask(): BaseData<String>

    @POST("/blindBox/treasure/open")
    suspend fun openBlindBox(): BaseData<List<SmashOneResponse>>

    @GET("/blindBox/compound/list")
    suspend fun blindBoxCompoundList(@Query("limit") limit: Int): BaseData<List<String>>

    @GET("/blindBox/treasure/openRequire")
    suspend fun blindBoxTreasureOpenRequire(): BaseData<BlindBoxAdTypeRespone>

    /**
     * Shares the config endpoint with getProtocolPrivacyUrl; configKey picks the entry, and the
     * declared type decides how the reply is parsed.
     */
    @GET("/sys/configMap/Key")
    suspend fun getProtocolUserUrl(@Query("configKey") configKey: String): BaseData<ProtocolUserResponse>

    @GET("/sys/configMap/Key")
    suspend fun getProtocolPrivacyUrl(@Query("configKey") configKey: String): BaseData<ProtocolPrivacyResponse>

    @POST("/mall/exchange/receivePreCheck")
    suspend fun receivePreCheck(@Body receivePreCheckData: ReceivePreCheckData): BaseData<ReceiverPreCheckResponse>

    @POST("/api/advert_log")
    suspend fun advertLog(@Body adLogData: AdLogData): BaseData<AdLogResponse>

    @POST("/auth/login")
    suspend fun loginNew(@Body loginData: LoginData): BaseData<LoginResponse>

    companion object {
        // Fixed page size of 15, available to callers for getGoodsList's pageSize query.
        const val PAGESIZE = 15
    }

}
