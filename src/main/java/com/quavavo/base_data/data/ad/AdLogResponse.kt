/*
 * Immutable wrapper around a single non-null uuid String, with data-class equality and copy.
 */
package com.quavavo.base_data.data.ad

data class AdLogResponse(
    val uuid: String,
)
