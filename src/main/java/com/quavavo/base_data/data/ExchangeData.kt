/*
 * Request body naming the goods item to exchange for gold coins.
 */
package com.quavavo.base_data.data

data class ExchangeData(
    val goodsId: Int
)
