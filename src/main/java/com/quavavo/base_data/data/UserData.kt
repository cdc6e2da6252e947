/*
 * Immutable record of an id, coin counts and an account code; only avatar may be null.
 */
package com.quavavo.base_data.data

data class UserData(
    val id: Int,
    val avatar: String?,
    val goldCoins: Int,
    val fuCoins: Int,
    val accountCode: String,
)
