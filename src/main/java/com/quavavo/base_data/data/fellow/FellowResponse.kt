/*
 * Moshi model for a response with background, APK and invite-code fields.
 */
package com.quavavo.base_data.data.fellow

import com.squareup.moshi.Json

data class FellowResponse(
    @Json(name = "backgroundUrl") val backgroundUrl: String?,
    val apkUrl: String?,
    val inviteCode: String?
)
