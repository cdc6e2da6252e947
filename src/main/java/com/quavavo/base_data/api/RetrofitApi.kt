/*
 * A second Retrofit service whose replies use BaseResponse from the base module instead of
 * BaseData; its login and classify calls hit the same paths as LoginApi's.
 */
package com.quavavo.base_data.api

import com.quavavo.base_data.User
import com.quavavo.base_data.data.LoginData
import com.quavavo.base_data.data.LoginResponse
import com.quavavo.base_data.data.shop.ClassifyResponse
import com.quavavo.base_module.net.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface RetrofitApi {

    @GET("/article/list/0/json")
    suspend fun getUserData(): User

    /**
     * Sends no device_id header, unlike LoginApi.login.
     */
    @POST("/auth/login")
    suspend fun login(@Header("appId") appId: String, @Header("uuId") uuId: String, @Body loginData: LoginData): BaseResponse<LoginResponse>


    // 获取分类列表
    @GET("/mall/classify/list")
    suspend fun getClassifyList(@Header("account_code") accountCode: String): BaseResponse<List<ClassifyResponse>>
}
