/*
 * Moshi fills each nullable string from the JSON key named in its annotation, so a missing key
 * gives null.
 */
package com.quavavo.base_data.data

import com.squareup.moshi.Json

data class Config(
    @Json(name = "兑换须知")
    val 兑换须知: String?,
    @Json(name = "微信appid")
    val 微信appid: String?,
    @Json(name = "注销提示")
    val 注销提示: String?,
    @Json(name = "用户协议")
    val 用户协议: String?,
    @Json(name = "隐私政策")
    val 隐私政策: String?
)
