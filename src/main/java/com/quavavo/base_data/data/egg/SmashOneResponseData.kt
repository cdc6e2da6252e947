/*
 * Bundles one SmashOneResponse with its position index, so both can be passed together as a single
 * Parcelable.
 */
package com.quavavo.base_data.data.egg

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmashOneResponseData(
    var mSmashOneResponse: SmashOneResponse, // 扭蛋机实体类

    val index: Int // 扭蛋机位置

) : Parcelable
