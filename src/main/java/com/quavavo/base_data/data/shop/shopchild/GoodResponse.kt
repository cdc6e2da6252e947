/*
 * Gson maps a goods list reply onto this: total, item rows, and a status code and message.
 */
package com.quavavo.base_data.data.shop.shopchild

import com.google.gson.annotations.SerializedName

data class GoodResponse(
    @SerializedName("total")
    val total: Int,
    @SerializedName("rows")
    val rows: List<GoodDetailResponse>,
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String
)
