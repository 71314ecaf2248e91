/*
 * Holds a song's play URL, lyric text, lyric type and expiry value, parcelled one field at a time
 * in the order they are declared. Each nullable Int is written as a presence flag followed by the
 * value. Strings go through writeString, which encodes null on its own, so readString can give
 * back null.
 */
package com.solrivex.afterfifty.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KTVMusicInfo(
    @SerializedName("expiryTime")
    val expiryTime: Int? = 0,
    @SerializedName("lyric")
    val lyric: String? = "",
    @SerializedName("lyricType")
    val lyricType: Int? = 0,
    @SerializedName("playUrl")
    val playUrl: String? = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable values: presence flag first, then the value
        if (expiryTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expiryTime)
        }
        // No flag is written here, because writeString and readString already carry null for the
        // string fields.
        out.writeString(lyric)
        if (lyricType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lyricType)
        }
        out.writeString(playUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KTVMusicInfo> {
            override fun createFromParcel(parcel: Parcel): KTVMusicInfo {
                // Kotlin evaluates constructor arguments from left to right, so the reads run in
                // the write order: flag, expiryTime, lyric, flag, lyricType, playUrl.
                return KTVMusicInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<KTVMusicInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
