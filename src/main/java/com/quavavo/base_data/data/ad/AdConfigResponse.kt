/*
 * Immutable data holder that pairs Int flags and ids with a version string, a nested
 * AdvertPolicyVO and a TimeRuleConfig.
 */
package com.quavavo.base_data.data.ad

data class AdConfigResponse(
    val adRuleType: Int,
    val isShow: Int,
    val lowestVersion: String,
    val marketChannel: Int,
    val policyId: Int,
    val policyInfo: AdvertPolicyVO,
    val sfPlatformId: Int,
    val status: Int,
    val superTask: Int,
    val timeRuleConfig: TimeRuleConfig,
)
