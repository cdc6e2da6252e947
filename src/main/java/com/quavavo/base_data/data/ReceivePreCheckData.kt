/*
 * Immutable holder for a single Int goodsId, with generated equality.
 */
package com.quavavo.base_data.data

data class ReceivePreCheckData(
    val goodsId: Int
)
