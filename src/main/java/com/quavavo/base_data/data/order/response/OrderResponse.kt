/*
 * Moshi model of one order record: goods details, status, exchange time, completedTask and
 * totalTask counts, and the user's id and nick.
 */
package com.quavavo.base_data.data.order.response

import com.squareup.moshi.Json

/**
 * Every field is nullable; userNick is typed Any?, so Moshi returns whatever JSON shape the value
 * has, such as a map, list, string or number.
 */
data class OrderResponse(
    @Json(name = "completedTask") val completedTask: Int?,
    @Json(name = "exchangeTime") val exchangeTime: String?,
    @Json(name = "goodsId") val goodsId: Int?,
    @Json(name = "goodsName") val goodsName: String?,
    @Json(name = "goodsPicture") val goodsPicture: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "receiveRule") val receiveRule: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "totalTask") val totalTask: Int?,
    @Json(name = "userId") val userId: Int?,
    @Json(name = "userNick") val userNick: Any?
)
