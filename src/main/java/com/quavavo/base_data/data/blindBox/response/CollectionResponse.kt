/*
 * Holds eight nullable values that Moshi reads from JSON using explicit @Json keys.
 */
package com.quavavo.base_data.data.blindBox.response

import com.squareup.moshi.Json

/**
 * The isSuperDouble, superTaskStatus and superTaskMultiplier fields are typed String, not Boolean
 * or number.
 */
data class CollectionResponse(
    @Json(name = "icon") val icon: String?,
    @Json(name = "isSuperDouble") val isSuperDouble: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "number") val number: Int?,
    @Json(name = "relationId") val relationId: Int?,
    @Json(name = "type") val type: String?,
    @Json(name = "superTaskStatus") val superTaskStatus: String?,
    @Json(name = "superTaskMultiplier") val superTaskMultiplier: String?,
)
