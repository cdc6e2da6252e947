/*
 * Holds an immutable time range as unparsed strings; positional constructor arguments take endTime
 * before startTime.
 */
package com.quavavo.base_data.data.ad

data class TimeRuleConfig(
    val endTime: String,
    val startTime: String
)
