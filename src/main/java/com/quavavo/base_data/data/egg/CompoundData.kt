/*
 * Request body carrying only the classify id of a compound.
 */
package com.quavavo.base_data.data.egg

data class CompoundData(
    val classifyId: Int
)
