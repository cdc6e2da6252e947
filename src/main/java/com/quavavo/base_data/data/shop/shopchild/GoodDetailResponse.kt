/*
 * Carries one shop item's details and lets it pass through an Android Parcel, such as an Intent
 * extra. writeToParcel writes all fourteen fields, and CREATOR rebuilds the object by reading them
 * back in exactly that order, so adding, removing or reordering a field must change both places
 * together.
 */
package com.quavavo.base_data.data.shop.shopchild

import android.os.Parcel
import android.os.Parcelable

data class GoodDetailResponse(
    var id: Int,
    var name: String? = null,
    var classifyId: Int = 0,
    var underlinedPrice: Int = 0,
    var actualPrice: Int = 0,
    var isSuperDiscounts: String? = null,
    var picture: String? = null,
    var description: String? = null,
    var exchangeRequire: String? = null,
    var collectStatus: String? = null,
    var exchangeStatus: String,
    var completedTask: Int = 0,
    var totalTask: Int = 0,
    var isShowReceiveBtn: String? = null
): Parcelable {
    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(classifyId)
        out.writeInt(underlinedPrice)
        out.writeInt(actualPrice)
        out.writeString(isSuperDiscounts)
        out.writeString(picture)
        out.writeString(description)
        out.writeString(exchangeRequire)
        out.writeString(collectStatus)
        out.writeString(exchangeStatus)
        out.writeInt(completedTask)
        out.writeInt(totalTask)
        out.writeString(isShowReceiveBtn)
    }
    companion object CREATOR : Parcelable.Creator<GoodDetailResponse> {
        /**
         * Reads must follow writeToParcel's order; the eleventh read, exchangeStatus, is asserted
         * non-null with !!, which holds because that field is non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): GoodDetailResponse {
            return GoodDetailResponse(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<GoodDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
