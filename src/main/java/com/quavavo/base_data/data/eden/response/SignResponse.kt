/*
 * Holds one sign-in result decoded by Moshi, each property bound to the JSON key named in its
 * annotation.
 */
package com.quavavo.base_data.data.eden.response

import com.squareup.moshi.Json

/**
 * Every field is nullable, so an absent key becomes null; superTaskMultiplier takes any JSON value
 * type.
 */
data class SignResponse(
    @Json(name = "continuousDays")
    val continuousDays: Int?,
    @Json(name = "picUrl")
    val picUrl: String?,
    @Json(name = "prizeNUmber")
    val prizeNUmber: Int?,
    @Json(name = "prizeType")
    val prizeType: String?,
    @Json(name = "signDate")
    val signDate: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "superTaskMultiplier")
    val superTaskMultiplier: Any?,
    @Json(name = "superTaskStatus")
    val superTaskStatus: String?
)
