/*
 * Adds nine identity headers to every request, reading each from MMKV on each call, so a value
 * saved later applies to the next request. header() replaces an existing header of the same name
 * rather than adding a second one. The channel here comes from the "access_channel_code" key,
 * unlike AdChannelHeaderInterceptor's "Channel".
 */
package com.quavavo.base_module.net.interceptor

import com.quavavo.base_module.util.mmkv.MMKVUtils
import okhttp3.Interceptor
import okhttp3.Response

class AdHeaderInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("access_channel_code", MMKVUtils.getString("access_channel_code"))
                .header("account_code", MMKVUtils.getString("account_code"))
                .header("app_id", MMKVUtils.getInt("app_id").toString())
                .header("app_version_code", MMKVUtils.getString("app_version_code"))
                .header("client_type", MMKVUtils.getString("client_type"))
                .header("device_id", MMKVUtils.getString("device_id"))
                .header("register_time", MMKVUtils.getString("register_time"))
                .header("sign", MMKVUtils.getString("sign"))
                .header("ts", MMKVUtils.getString("ts"))
                .build())
    }
}
