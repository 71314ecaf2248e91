/*
 * Holds two level values, a nickname and a user id for a group-join tip. Gson reads it from JSON,
 * and it is written to and read from a Parcel field by field.
 */
package com.solrivex.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JoinGroupTip(
    @SerializedName("charmLv") val charmLv: Int = 0,
    @SerializedName("honorLv") val honorLv: Int = 0,
    @SerializedName("nickname")val nickname: String? = "",
    @SerializedName("userId")val userId: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<JoinGroupTip> {
        override fun createFromParcel(parcel: Parcel): JoinGroupTip {
            // Reads in the exact order writeToParcel writes: charmLv, honorLv, nickname, userId;
            // reordering either side silently swaps the two level values.
            return JoinGroupTip(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<JoinGroupTip?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(charmLv)
        parcel.writeInt(honorLv)
        // writeString accepts null, so a null nickname comes back as null.
        parcel.writeString(nickname)
        parcel.writeInt(userId)
    }
}
