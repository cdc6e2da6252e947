/*
 * Moshi request body carrying one nullable goodsId, serialized under key goodsId.
 */
package com.quavavo.base_data.data.order.request

import com.squareup.moshi.Json

data class OrderCheckRequest(
    @Json(name = "goodsId") val goodsId: Int?
)
