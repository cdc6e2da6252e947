/*
 * Immutable pair of a non-null contactWay string and an Int goodsId.
 */
package com.quavavo.base_data.data

data class ReceiveData(
    val contactWay: String,
    val goodsId: Int
)
