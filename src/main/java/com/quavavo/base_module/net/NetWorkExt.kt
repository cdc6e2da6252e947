/*
 * Runs a suspend request from an Activity or Fragment and hands its response to a Result built by
 * the caller's callback. Each entry point launches in the owner's lifecycleScope on IO, wraps the
 * request in a one-value flow, and collects it on Main before calling result.
 */
package com.quavavo.base_module.net

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 网络请求 采用flow方式
 * realRequest：执行业务请求
 * callback：获取回调成功与失败
 */
fun <T> AppCompatActivity.requestByFlow(realRequest: suspend () -> BaseResponse<T>,
                                           callback: Result<T>.() -> Unit) {
    lifecycleScope.launch(Dispatchers.IO) {
        flow { emit(realRequest()) }
            .onStart {
            }.onCompletion {
            }
            // 收集
            .collect {
                // Switches to the main thread so the callback's handlers can touch UI.
                withContext(Dispatchers.Main) {
                    result(it, callback) }
            }
    }
}

fun <T> Fragment.requestByFlow(realRequest: suspend () -> BaseResponse<T>,
                               callback: Result<T>.() -> Unit) {
    lifecycleScope.launch(Dispatchers.IO) {
        flow { emit(realRequest()) }
            .onStart {
            }.onCompletion {
            }
            // 收集
            .collect {
                withContext(Dispatchers.Main) {
                    result(it, callback)
                }
            }
    }
}

internal fun <T> result(response: BaseResponse<T>, callback: Result<T>.() -> Unit) {
    // The callback is applied before dispatch, so anything it sets on the Result is ready when
    // onSuccess or onFail runs.
    val result = Result<T>().also(callback)
    // EmptyResponse reports a total of 0; a null failure msg becomes an empty string.
    when (response) {
        is SuccessResponse -> result.onSuccess(response.res, response.total)
        is EmptyResponse -> result.onSuccess(response.data as T, 0)
        is FailResponse -> result.onFail(response.code, response.msg ?: "")
    }
}
