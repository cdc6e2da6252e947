/*
 * Carries one non-null type string as this request's only value.
 */
package com.quavavo.base_data.data.blindBox.request

data class DrawCoinRequest(
        val type: String,
)
