/*
 * Generic response envelope. Moshi skips error when it reads or writes JSON.
 */
package com.quavavo.base_module.net

import com.squareup.moshi.Json

open class BaseResponse<T>(
    val data: T? = null,
    val code: Int? = 0,
    val msg: String? = "",
    @Json(ignore = true)
    val error: Throwable? = null,
    open val total: Int = 0
)
