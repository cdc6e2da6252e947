/*
 * Callback holder for success, failure and error, and each callback is a no-op until replaced.
 */
package com.quavavo.base_module.net

class Result<T> {
    var onSuccess: (T, Int) -> Unit = { _: T, _: Int -> }
    var onFail: (Int?, String) -> Unit = { _: Int?, _: String -> }
    var onError: (Throwable) -> Unit = { _ -> }

    /**
     * This gets its own JVM name because the property setter has the same signature.
     */
    @JvmName("onSuccessOf")
    fun setOnSuccess(block: (T, Int) -> Unit) { onSuccess = block }

    @JvmName("onFailOf")
    fun setOnFail(block: (Int?, String) -> Unit) { onFail = block }
}
