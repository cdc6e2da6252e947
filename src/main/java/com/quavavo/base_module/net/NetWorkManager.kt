/*
 * Holds one Retrofit, built on first use with a Moshi converter and a shared OkHttp client. It
 * hands out service implementations through create.
 */
package com.quavavo.base_module.net

import com.quavavo.base_module.net.interceptor.CommonResponseInterceptor
import com.quavavo.base_module.net.interceptor.HeaderInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetWorkManager {
    /**
     * Logging is added first, so it is outermost and sees each request and response around the
     * other two interceptors.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(60 * 1000, TimeUnit.SECONDS)
        .writeTimeout(60 * 1000, TimeUnit.SECONDS)
        .readTimeout(60 * 1000, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(CommonResponseInterceptor())
        .build()

    /**
     * BASE_URL is read once, when the object initializes, so later changes to NetConstant do not
     * reach this instance.
     */
    private val retrofit = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .baseUrl(NetConstant.BASE_URL)
        .client(okHttpClient)
        .build()

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }
}
