/*
 * Logged-in user profile, parsed from JSON by a Moshi-generated adapter and made Parcelable by
 * hand so it can travel in Bundles and Intents.
 */
package com.quavavo.base_data.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    val accountCode: String,
    val avatar: String?,
    val fuCoins: Int,//    符币
    val goldCoins: Int,//    云钻
    val id: Int,//    用户ID
    val registerTime: String?,//    注册时间
    val register: Boolean?,
    val wxOpenId: String?,//    微信ID
    val nickName: String?//    用户昵称
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in the
     * same order, or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountCode)
        parcel.writeString(avatar)
        parcel.writeInt(fuCoins)
        parcel.writeInt(goldCoins)
        parcel.writeInt(id)
        parcel.writeString(registerTime)
        // The nullable Boolean uses a presence flag, then the value only when present: null writes
        // 0, false writes 1 then 0, and true writes 1 then 1.
        parcel.writeInt(register?.let { 1 } ?: 0)
        register?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(wxOpenId)
        parcel.writeString(nickName)
    }
    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            // accountCode is read with !! because writeToParcel always writes it from a non-null
            // field.
            return LoginResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
