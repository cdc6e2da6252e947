/*
 * Moshi fills one nullable string from the dotted JSON key in its annotation.
 */
package com.quavavo.base_data.data

import com.squareup.moshi.Json

data class ConfigData(
    @Json(name = "sys.app.config.exchangeNotice")
    val sysAppConfigExchangeNotice: String?

)
