package com.quavavo.base_data.data.collect.response

import com.squareup.moshi.Json

/**
 * 收藏 实体类
 */
data class CollectResponse(
    @Json(name="goodsId")
    val goodsId: Int?,
    @Json(name="goodsName")
    val goodsName: String?,
    @Json(name="goodsPicture")
    val goodsPicture: String?,
    @Json(name="id")
    val id: Int?,
    @Json(name="userId")
    val userId: Any?
)
