/*
 * Holds two levels, a nickname, a user id and a list of visible user ids for a group-leave tip,
 * read by Gson. In a Parcel it is stored as four fixed fields followed by a length-prefixed list
 * of ints.
 */
package com.solrivex.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaveGroupTip(
    @SerializedName("charmLv") val charmLv: Int = 0,
    @SerializedName("honorLv") val honorLv: Int = 0,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("userId") val userId: Int = 0,
    @SerializedName("visibleUserIds")val visibleUserIds: List<Int> = emptyList(),
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LeaveGroupTip> {
        override fun createFromParcel(parcel: Parcel): LeaveGroupTip {
            return LeaveGroupTip(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                mutableListOf<Int>().apply {
                    // The count written before the ids says how many ints follow; for example, ids
                    // [7, 9] are stored as 2, 7, 9.
                    val intCount = parcel.readInt()
                    repeat(intCount) {
                        add(parcel.readInt())
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<LeaveGroupTip?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(charmLv)
            writeInt(honorLv)
            writeString(nickname)
            writeInt(userId)
            writeInt(visibleUserIds.size)
            visibleUserIds.forEach { userId ->
                writeInt(userId)
            }
        }

    }
}
