/*
 * Request body naming the super task to mark completed.
 */
package com.quavavo.base_data.data.egg

data class CompeletedSuperTaskData(
    val superTaskKey: String
)
