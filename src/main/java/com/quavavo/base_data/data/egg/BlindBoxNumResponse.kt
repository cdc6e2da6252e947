package com.quavavo.base_data.data.egg

/**
 * 盲盒数量, openMethod 20/30
 */
data class BlindBoxNumResponse(
    val number: Int,
    val openMethod: Int
)
