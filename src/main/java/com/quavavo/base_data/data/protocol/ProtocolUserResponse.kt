/*
 * User-agreement text, bound through Gson's serialized name for its dotted config key.
 */
package com.quavavo.base_data.data.protocol

import com.google.gson.annotations.SerializedName

data class ProtocolUserResponse(
    @SerializedName("sys.app.config.userAgreement")
    val userAgreement: String?
)
