/*
 * Declares Retrofit endpoints in MainInterface, builds one service from them through
 * NetWorkManager when the repository is created, and wraps the two config lookups in the inherited
 * request helper as suspend calls.
 */
package com.quavavo.base_data.repository

import com.quavavo.base_data.Data
import com.quavavo.base_data.data.Config
import com.quavavo.base_data.data.ConfigData
import com.quavavo.base_module.BaseRepository
import com.quavavo.base_module.net.BaseResponse
import com.quavavo.base_module.net.NetWorkManager
import retrofit2.http.GET
import retrofit2.http.Query

class MainRepository : BaseRepository() {

    interface MainInterface {
        @GET("article/list/0/json")
        suspend fun getUserData(): BaseResponse<Data>

        /**
         * The leading slash makes Retrofit resolve this path from the host root, while the article
         * path above stays relative to the base URL.
         */
        @GET("/sys/config/appKeys")
        suspend fun getConfigData(): BaseResponse<Config>

        @GET("/sys/configMap/Key")
        suspend fun getConfigData(@Query("configKey") configKey: String): BaseResponse<ConfigData>

    }

    private val service = NetWorkManager.create(MainInterface::class.java)

    suspend fun getConfigData() = request {
        service.getConfigData()
    }

    suspend fun getConfigData(configKey: String) = request {
        service.getConfigData(configKey)
    }
}
