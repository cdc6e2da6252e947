package com.quavavo.base_module.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reads the whole response body once and hands it, with the request URL, to the subclass.
 */
abstract class ResponseBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val body = response.body ?: return response
        return intercept(response, request.url.toString(), body.string())
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
