/*
 * Immutable ad log entry: leagueCodeId, trueLeagueCodeId and remark may be null, and every other
 * field needs a non-null value.
 */
package com.quavavo.base_data.data.ad

data class AdLogData(
    val accountCode: String,
    val accountId: String,
    val action: Int,
    val adKey: String,
    val adType: Int,
    val appId: Int,
    val policyId: Int,
    val channelCode: String,
    val ecpm: Int,
    val leagueCodeId: String?,
    val trueLeagueCodeId: String?,
    val leagueType: Int,
    val uuid: Int,
    val versionCode: String,
    val remark: String?,
    val registerTime: String
)
