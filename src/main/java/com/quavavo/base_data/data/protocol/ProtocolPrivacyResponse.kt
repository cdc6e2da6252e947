/*
 * Privacy-policy text, bound through Gson's serialized name for its dotted config key.
 */
package com.quavavo.base_data.data.protocol

import com.google.gson.annotations.SerializedName

data class ProtocolPrivacyResponse(
    @SerializedName("sys.app.config.privacyPolicy")
    val privacyPolicy: String?
)
