package com.quavavo.base_data.data.eden.request

import com.squareup.moshi.Json

/**
 * 投诉建议
 */
data class ComplaintRequest(
    @Json(name = "content")
    val content: String?,
    @Json(name = "mobile")
    val mobile: String?
)
