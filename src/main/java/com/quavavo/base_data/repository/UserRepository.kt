/*
 * Keeps one app-wide set of LoginApi services and routes the login and category calls through
 * them. userService, headerService and headerAccountCodeService are built from the shared retrofit
 * client, while the ad, ad-channel and no-header services use other RetrofitClient builders. The
 * lazy services are built on first read and then reused; headerAccountCodeService is replaced
 * whenever initAccountCodeInfo runs.
 */
package com.quavavo.base_data.repository

import com.quavavo.base_data.api.LoginApi
import com.quavavo.base_data.data.BaseData
import com.quavavo.base_data.data.LoginData
import com.quavavo.base_data.data.LoginResponse
import com.quavavo.base_data.data.shop.ClassifyResponse
import com.quavavo.base_module.net.RetrofitClient
import com.quavavo.base_module.util.mmkv.MMKVUtils
import kotlin.properties.Delegates

object UserRepository {
    private val retrofit = RetrofitClient.create()

    private val userService: LoginApi =
        retrofit.create(LoginApi::class.java)

    //带参数的服务
    val headerService: LoginApi by lazy {
        header
    }
    /**
     * This getter builds a new service on every read. headerService keeps only the first one,
     * through lazy.
     */
    private val header: LoginApi
        get() = retrofit.create(LoginApi::class.java)


    //code参数的服务
    var headerAccountCodeService: LoginApi = retrofit.create(LoginApi::class.java)

    /**
     * Swaps in a newly created service from the same shared retrofit; any caller still holding the
     * old reference keeps using it.
     */
    fun initAccountCodeInfo() {
        headerAccountCodeService =
            retrofit.create(LoginApi::class.java)
    }

    //广告参数的服务
    val headerAdService: LoginApi by lazy {
        headerAd
    }
    /**
     * Public and uncached: each read calls createAd again, unlike headerAdService.
     */
    val headerAd: LoginApi
        get() = RetrofitClient.createAd().create(LoginApi::class.java)

    //广告参数的服务
    val headerAdChannelService: LoginApi by lazy {
        headerAdChannel
    }
    private val headerAdChannel: LoginApi
        get() = RetrofitClient.createAdChannel().create(LoginApi::class.java)

    //不带参数的服务
    val noHeaderService: LoginApi by lazy {
        RetrofitClient.createNoHeader().create(LoginApi::class.java)
    }


    /**
     * These Delegates.notNull fields throw IllegalStateException if read before initDeviceInfo
     * assigns them.
     */
    private var mDeviceId by Delegates.notNull<String>()
    private var mAppId by Delegates.notNull<Int>()
    private var mUuId by Delegates.notNull<String>()

    //存储deviceId、appId和uuId
    fun initDeviceInfo(deviceId: String, appId: Int, uuId: String) {
        mDeviceId = deviceId
        mAppId = appId
        mUuId = uuId
        // Also writes the values to MMKV under the keys device_id, app_id and uu_id, so they are
        // kept outside this object's memory.
        MMKVUtils.putString("device_id", mDeviceId)
        MMKVUtils.putInt("app_id", mAppId)
        MMKVUtils.putString("uu_id", mUuId)
    }

    suspend fun login(
        deviceId: String,
        appId: String,
        uuId: String,
        loginData: LoginData
    ): BaseData<LoginResponse> {
        // The caller passes the device fields here rather than this call reading the stored ones,
        // and appId arrives as a String while initDeviceInfo takes an Int.
        return userService.login(deviceId, appId, uuId, loginData)
    }

    suspend fun loginNew(
        loginData: LoginData
    ): BaseData<LoginResponse> {
        // Goes through headerService, not userService, so no device fields are passed here.
        return headerService.loginNew(loginData)
    }

    suspend fun getClassifyList(accountCode: String): BaseData<List<ClassifyResponse>> {
        // Uses the lazily cached headerService, so the first call through it creates the service.
        return headerService.getClassifyList(accountCode)
    }

}
