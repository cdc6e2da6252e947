/*
 * Groups seven task fields, all nullable, so callers must handle absent values.
 */
package com.quavavo.base_data.data.blindBox.response

data class BlindBoxTask(
    val description: String?,
    val icon: String?,
    val id: Int?,
    val name: String?,
    val taskStatus: String?,
    val type: String?,
    val superTaskMultiplier: String?,
)
