/*
 * Pairs a queued song with its room, user and timestamp, read from JSON by Gson and passed between
 * components as a Parcelable. The song is nested inline: writeToParcel hands the same Parcel to
 * KTVSongItem.writeToParcel, and the Parcel constructor calls KTVSongItem.createFromParcel at the
 * matching point. Because of this, any change to the field layout of KTVSongItem also shifts every
 * value Queue writes after it.
 */
package com.solrivex.afterfifty.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Queue(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("musicLibrary")
    val musicLibrary: KTVSongItem? = KTVSongItem(),
    @SerializedName("roomId")
    val roomId: Int? = 0,
    @SerializedName("timestamp")
    val timestamp: Long? = 0,
    @SerializedName("userId")
    val userId: Int? = 0
):Parcelable {
    /**
     * The argument order must match writeToParcel; id relies on writeString's own null handling,
     * so it has no separate flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else KTVSongItem.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (musicLibrary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            musicLibrary.writeToParcel(parcel, flags)
        }
        if (roomId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(roomId)
        }
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Queue> {
        override fun createFromParcel(parcel: Parcel): Queue {
            return Queue(parcel)
        }

        override fun newArray(size: Int): Array<Queue?> {
            return arrayOfNulls(size)
        }
    }
}
