/*
 * Generic reply envelope: a status code and message around the typed payload.
 */
package com.quavavo.base_data.data

data class BaseData<T>(
    val code: Int,
    val msg: String,
    val data: T
)
