/*
 * Exposes each blind-box endpoint as a suspend call that hands a Retrofit proxy method to the
 * inherited request helper. A caller on a coroutine invokes a repository method, which calls the
 * matching BlindBoxInterface method. That method's annotation fixes the HTTP verb and relative
 * path, and its BaseResponse type sets how the reply payload is read. The only state is the one
 * service proxy, made per repository instance.
 */
package com.quavavo.base_data.repository

import com.quavavo.base_data.data.blindBox.request.DrawCoinRequest
import com.quavavo.base_data.data.blindBox.request.InviteRequest
import com.quavavo.base_data.data.blindBox.request.SeeVideoRequest
import com.quavavo.base_data.data.blindBox.response.BlindBoxTask
import com.quavavo.base_data.data.blindBox.response.CollectionRequire
import com.quavavo.base_data.data.blindBox.response.CollectionResponse
import com.quavavo.base_module.BaseRepository
import com.quavavo.base_module.net.BaseResponse
import com.quavavo.base_module.net.NetWorkManager
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

class BlindBoxRepository : BaseRepository() {

    /**
     * Created once when the repository is constructed and reused by every call below.
     */
    private val service = NetWorkManager.create(BlindBoxInterface::class.java)

    suspend fun getTaskList() = request { service.getBlindBoxTaskList() }

    suspend fun getBlindBoxConfig() = request { service.getBlindBoxConfig() }

    /**
     * The given request is passed unchanged as the POST body.
     */
    suspend fun drawCoins(request: DrawCoinRequest) =
        request { service.drawCoins(request) }

    suspend fun messageList() =
        request { service.messageList() }

    suspend fun myCollection() =
        request { service.myCollection() }

    suspend fun openCollection() =
        request { service.openCollection() }

    suspend fun seeVideo(request: SeeVideoRequest) =
        request { service.seeVideo(request) }

    suspend fun invitationCode(inviteRequest: InviteRequest) =
        request { service.invitationCode(inviteRequest) }

    suspend fun openRequire() =
        request { service.openRequire() }

    suspend fun smashGoldenEgg() =
        request { service.smashGoldenEgg() }

    /**
     * Retrofit builds requests from these annotations and signatures alone, so changing a path or
     * payload type changes both the server call and how its reply is parsed.
     */
    interface BlindBoxInterface {
        @GET("blindBox/task/list")
        suspend fun getBlindBoxTaskList(): BaseResponse<List<BlindBoxTask>>

        /**
         * Config and my-collection replies are typed Any, so callers receive an untyped payload to
         * inspect themselves.
         */
        @GET("blindBox/view/config")
        suspend fun getBlindBoxConfig(): BaseResponse<Any>

        @POST("blindBox/draw/coins")
        suspend fun drawCoins(@Body request: DrawCoinRequest): BaseResponse<CollectionResponse>

        @GET("blindBox/compound/list")
        suspend fun messageList(): BaseResponse<List<String>>

        @GET("blindBox/collection/my")
        suspend fun myCollection(): BaseResponse<Any>

        /**
         * Posts with no body, and unlike the other POST endpoints its reply is a list of
         * CollectionResponse.
         */
        @POST("blindBox/treasure/open")
        suspend fun openCollection(): BaseResponse<List<CollectionResponse>>

        @POST("blindBox/dailyTask/getVideoReword")
        suspend fun seeVideo(@Body request: SeeVideoRequest): BaseResponse<CollectionResponse>

        @POST("blindBox/dailyTask/invitationCode")
        suspend fun invitationCode(@Body inviteRequest: InviteRequest): BaseResponse<CollectionResponse>

        @GET("blindBox/treasure/openRequire")
        suspend fun openRequire(): BaseResponse<CollectionRequire>

        /**
         * Posts to the daily-task receive path with no body.
         */
        @POST("blindBox/dailyTask/receive")
        suspend fun smashGoldenEgg(): BaseResponse<CollectionResponse>
    }
}
