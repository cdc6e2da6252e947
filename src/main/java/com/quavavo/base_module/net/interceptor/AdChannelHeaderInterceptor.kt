/*
 * Adds channel, account and app id headers to every request, reading them from MMKV each time. The
 * channel comes from the "Channel" key.
 */
package com.quavavo.base_module.net.interceptor

import com.quavavo.base_module.util.mmkv.MMKVUtils
import okhttp3.Interceptor
import okhttp3.Response

class AdChannelHeaderInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("access_channel_code", MMKVUtils.getString("Channel"))
                .header("account_code", MMKVUtils.getString("account_code"))
                .header("app_id", MMKVUtils.getInt("app_id").toString()).build())
    }
}
