/*
 * Builds Retrofit instances on demand, each with its own new OkHttp client and a Gson converter.
 * The instances differ only in base URL and header interceptor: create and createNoHeader target
 * BASE_URL, while createAd and createAdChannel target BASE_AD_URL. Nothing is cached, so every
 * call reads NetConstant again and a changed URL applies to the Retrofit instances built after the
 * change.
 */
package com.quavavo.base_module.net

import com.quavavo.base_module.net.interceptor.AdChannelHeaderInterceptor
import com.quavavo.base_module.net.interceptor.HeaderInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Same as create() but without HeaderInterceptor, so only logging is applied.
     */
    fun createNoHeader(): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(60 * 1000, TimeUnit.SECONDS)
            .writeTimeout(60 * 1000, TimeUnit.SECONDS)
            .readTimeout(60 * 1000, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
        // Gson ignores Moshi annotations, so @Json(ignore) on BaseResponse.error has no effect for
        // responses parsed here.
        return Retrofit.Builder().baseUrl(NetConstant.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    fun create(): Retrofit {
        // HeaderInterceptor runs before logging, so the logged request already includes whatever
        // HeaderInterceptor passes down the chain.
        val client = OkHttpClient.Builder()
            .connectTimeout(60 * 1000, TimeUnit.SECONDS)
            .writeTimeout(60 * 1000, TimeUnit.SECONDS)
            .readTimeout(60 * 1000, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
        return Retrofit.Builder().baseUrl(NetConstant.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }
    /**
     * Same client setup as create, pointed at BASE_AD_URL instead of BASE_URL.
     */
    fun createAd(): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(60 * 1000, TimeUnit.SECONDS)
            .writeTimeout(60 * 1000, TimeUnit.SECONDS)
            .readTimeout(60 * 1000, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
        return Retrofit.Builder().baseUrl(NetConstant.BASE_AD_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Uses AdChannelHeaderInterceptor in place of HeaderInterceptor, against BASE_AD_URL.
     */
    fun createAdChannel(): Retrofit {
        // Logging comes after AdChannelHeaderInterceptor, so it records the request as that
        // interceptor passes it on.
        val client = OkHttpClient.Builder()
            .connectTimeout(60 * 1000, TimeUnit.SECONDS)
            .writeTimeout(60 * 1000, TimeUnit.SECONDS)
            .readTimeout(60 * 1000, TimeUnit.SECONDS)
            .addInterceptor(AdChannelHeaderInterceptor())
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
        return Retrofit.Builder().baseUrl(NetConstant.BASE_AD_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }
}
