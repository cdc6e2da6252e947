package com.quavavo.base_data.data.egg

import android.os.Parcelable
import com.quavavo.base_data.data.ad.AdConfigResponse
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 砸蛋配置; adConfig is not Parcelable, so it stays out of the parcel
 */
@Parcelize
data class EggConfigInfoResponse(
    val onePrice: Int,
    val ninePrice: Int,
    val fuCoin: Int,
    val blindBoxOpenType: Int
) : Parcelable {
    @IgnoredOnParcel
    var adConfig: AdConfigResponse? = null
}
