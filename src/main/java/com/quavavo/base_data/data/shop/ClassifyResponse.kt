package com.quavavo.base_data.data.shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 商品分类; isSelected is only the category dialog's mark
 */
@Parcelize
data class ClassifyResponse(
    val id: Int,
    val title: String,
    var isSelected: Boolean = false
) : Parcelable
