/*
 * Login request body carrying device identifiers, app version, client and package details, and the
 * channel code.
 */
package com.quavavo.base_data.data

data class LoginData(
    val accessChannelCode: String,//多平台多渠道中用作渠道编码标识，一个渠道一个码
    val androidid: String,
    val appVersionCode: String,
    val clientType: String,
    val idfa: String,
    val imei: String,
    val oaid: String,
    val packageName: String,
    val packageType: String
)
