/*
 * Moshi request body carrying a nullable contactWay string and a goodsId.
 */
package com.quavavo.base_data.data.order.request

import com.squareup.moshi.Json

data class OrderExchangeRequest(
    @Json(name = "contactWay") val contactWay: String?,
    @Json(name = "goodsId") val goodsId: Int?
)
