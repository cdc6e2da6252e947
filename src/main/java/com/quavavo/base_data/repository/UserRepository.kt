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
    val heardService: LoginApi by lazy {
        heard
    }
    /**
     * This getter builds a new service on every read. heardService keeps only the first one,
     * through lazy.
     */
    private val heard: LoginApi
        get() = retrofit.create(LoginApi::class.java)


    //code参数的服务
    var heardAccountCodeService: LoginApi = retrofit.create(LoginApi::class.java)

    fun initAccountCodeInfo() {
        heardAccountCodeService =
            retrofit.create(LoginApi::class.java)
    }

    //广告参数的服务
    val heardAdService: LoginApi by lazy {
        heardAd
    }
    /**
     * Public and uncached: each read calls createAd again, unlike heardAdService.
     */
    val heardAd: LoginApi
        get() = RetrofitClient.createAd().create(LoginApi::class.java)

    //广告参数的服务
    val heardAdService1: LoginApi by lazy {
        heardAd1
    }
    private val heardAd1: LoginApi
        get() = RetrofitClient.createAdChannel().create(LoginApi::class.java)

    //不带参数的服务
    val heardNoHeardService: LoginApi by lazy {
        RetrofitClient.createNoHeader().create(LoginApi::class.java)
    }


    /**
     * All three throw IllegalStateException if read before initDeviceInfo sets them.
     */
    private var mDeviceId by Delegates.notNull<String>()
    private var mAppId by Delegates.notNull<Int>()
    private var mUuId by Delegates.notNull<String>()

    //存储deviceId、appId和uuId
    fun initDeviceInfo(deviceId: String, appId: Int, uuId: String) {
        mDeviceId = deviceId
        mAppId = appId
        mUuId = uuId
        // The fields reset with the process, while MMKV keeps a stored copy.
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
        return userService.login(deviceId, appId, uuId, loginData)
    }

    suspend fun loginNew(
        loginData: LoginData
    ): BaseData<LoginResponse> {
        // Goes through heardService, not userService, so no device fields are passed here.
        return heardService.loginNew(loginData)
    }

    suspend fun getClassifyList(accountCode: String): BaseData<List<ClassifyResponse>> {
        return heardService.getClassifyList(accountCode)
    }

}
