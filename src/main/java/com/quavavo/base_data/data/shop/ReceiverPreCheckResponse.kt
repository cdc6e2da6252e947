package com.quavavo.base_data.data.shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 领取前检查: status 10 = task first, 20 = can receive; taskType "10"/"20"/"30";
 * receiveMethod "10" contact form, "20" external link
 */
@Parcelize
data class ReceiverPreCheckResponse(
    val status: Int,
    val taskType: String?,
    val receiveMethod: String?,
    val receiveMethodValue: String?,
    var unCompletedNum: Int = 0,
    val totalNum: Int? = null
) : Parcelable
