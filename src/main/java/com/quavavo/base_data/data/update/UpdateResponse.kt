/*
 * Holds the update-check fields, each kept as a raw string.
 */
package com.quavavo.base_data.data.update

data class UpdateResponse(
    val apkUrl: String,
    val isForce: String,
    val upgradeContent: String,
    val versionCode: String
)
