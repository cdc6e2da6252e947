package com.quavavo.base_data.data.eden.request

/**
 * 获取 微信回调
 */
data class WeChatRequest(
    val authCode: String
)
