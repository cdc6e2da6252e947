package com.quavavo.base_data.data.shop

/**
 * 金币兑换结果, status "1" = exchanged
 */
data class GoldExchangeRseponse(
    val status: String?
)
