package com.quavavo.base_data.data.egg

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 扭蛋机对象
 */
@Parcelize
data class SmashOneResponse (

    var icon: String? = null,

    val isSuperDouble: String,

    val name: String?,

    var number: Int = 0,

    val relationId: String?,

    val superTaskKey: String?,

    val type: String,

    ) : Parcelable
