/*
 * Stamps each request passing through this OkHttp interceptor with identifying headers read from
 * MMKV storage, then forwards it along the chain.
 */
package com.quavavo.base_module.net.interceptor

import com.quavavo.base_module.util.mmkv.MMKVUtils
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any same-named header already on the request; uuid is read from the
        // uu_id key.
        return chain.proceed(
            chain.request().newBuilder()
                .header("device_id", MMKVUtils.getString("device_id"))
                .header("app_id", MMKVUtils.getInt("app_id").toString())
                .header("uuid", MMKVUtils.getString("uu_id"))
                .header("Accept", "*/*")
                .header("account_code", MMKVUtils.getString("account_code"))
                .build())
    }
}
