/*
 * Response naming a completed super task, with its type and number.
 */
package com.quavavo.base_data.data.egg

data class CompletedSuperTaskResponse(
    val superTaskKey: String?,
    val type: String?,
    val number: Int?
)
