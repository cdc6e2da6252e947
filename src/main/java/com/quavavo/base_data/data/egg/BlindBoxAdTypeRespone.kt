package com.quavavo.base_data.data.egg

/**
 * 开盲盒要求, same shape as CollectionRequire
 */
data class BlindBoxAdTypeRespone(
    val receiveMethod: String?,
    val receiveMethodValue: String?,
    val status: Int?,
    val taskType: String?,
    val totalNum: Int?,
    val unCompletedNum: Int?
)
