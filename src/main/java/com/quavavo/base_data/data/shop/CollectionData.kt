package com.quavavo.base_data.data.shop

/**
 * 收藏/取消收藏, collectStatus "Y" or "N"
 */
data class CollectionData(
    val goodsId: Int,
    val collectStatus: String
)
