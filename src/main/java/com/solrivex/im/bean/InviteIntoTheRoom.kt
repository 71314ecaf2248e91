/*
 * Carries a room id and a room name for a group invitation. Gson reads it from JSON, and it can be
 * written to and read from a Parcel; createFromParcel and writeToParcel must keep the same field
 * order.
 */
package com.solrivex.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 被邀请入群
 */
data class InviteIntoTheRoom(
    @SerializedName("roomId") val roomId: Int? = 0,
    @SerializedName("roomName") val roomName: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InviteIntoTheRoom> {
        override fun createFromParcel(parcel: Parcel): InviteIntoTheRoom {
            return InviteIntoTheRoom(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InviteIntoTheRoom?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 or 1 flag tells the reader whether a room id follows, so a null id survives
        // the round trip; createFromParcel reads that flag first.
        if (roomId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roomId)
        }
        parcel.writeString(roomName)
    }
}
