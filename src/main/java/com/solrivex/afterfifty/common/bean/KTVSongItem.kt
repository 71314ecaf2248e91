/*
 * Models a song entry read by Gson from the JSON keys in its @SerializedName annotations, and
 * turns it into an Android Parcel so it can be passed between components. The Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them. Each nullable number is
 * preceded by a 0/1 presence flag. The mv list is written as a flag, then a count, then one
 * flagged entry per item. Properties declared in the class body sit outside the primary
 * constructor, so they are neither parcelled nor included in the data-class equals, hashCode or
 * copy.
 */
package com.solrivex.afterfifty.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.File

data class KTVSongItem(
    @SerializedName("duration")
    val duration: Int? = 0,
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("lyricType")
    var lyricType: ArrayList<String>? = arrayListOf(),
    @SerializedName("mv")
    val mv: ArrayList<Mv>? = arrayListOf(),
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("poster")
    val poster: String? = "",
    @SerializedName("releaseTime")
    val releaseTime: String? = "",
    @SerializedName("singer")
    val singer: String? = "",
    @SerializedName("timestamp")
    val timestamp: Long? = 0,
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("updateTime")
    val updateTime: Long? = 0,
) : Parcelable {
    data class Mv(
        @SerializedName("bw")
        val bw: String? = "",
        @SerializedName("resolution")
        val resolution: String? = ""
    ) : Parcelable {
        /**
         * Reads bw and then resolution, the same order writeToParcel writes them; Mv writes no
         * presence flag for itself, because the enclosing list writes one for each entry.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bw)
            parcel.writeString(resolution)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Mv> {
            override fun createFromParcel(parcel: Parcel): Mv {
                return Mv(parcel)
            }

            override fun newArray(size: Int): Array<Mv?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * This and the following body properties are set after construction, and a parcel round trip
     * resets them to their defaults because writeToParcel never writes them.
     */
    var playUrl: String? = ""
    var lyric:String? = ""
    var lyricTypeInt:Int? = 0
    var fileLrc:File? = null
    var orderId:String? = ""
    var userId:String? = ""
    var roomId:Int? = 0
    /**
     * Each Int flag is read before the value it guards, and a 0 skips that value entirely, so a
     * null duration takes one Int in the parcel and a present duration takes two.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        readMvList(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        parcel.writeString(id)
        // writeStringList also accepts a null list, and createStringArrayList reads that back as
        // null, so lyricType needs no separate flag.
        parcel.writeStringList(lyricType)
        if (mv == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, the list [Mv("a","720p"), null] writes 1, 2, then 1, "a", "720p", then
            // 0.
            parcel.writeInt(mv.size)
            // Entries deserialized by Gson may still be null
            val entries: List<Mv?> = mv
            for (item in entries) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(name)
        parcel.writeString(poster)
        parcel.writeString(releaseTime)
        parcel.writeString(singer)
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (updateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updateTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KTVSongItem> {
        override fun createFromParcel(parcel: Parcel): KTVSongItem {
            return KTVSongItem(parcel)
        }

        override fun newArray(size: Int): Array<KTVSongItem?> {
            return arrayOfNulls(size)
        }

        @Suppress("UNCHECKED_CAST")
        private fun readMvList(parcel: Parcel): ArrayList<Mv>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Mv?>(size)
            for (i in 0 until size) {
                // An entry flagged 0 is kept as a null slot, so the list comes back with the same
                // size that was written.
                list.add(if (parcel.readInt() == 0) null else Mv.createFromParcel(parcel))
            }
            return list as ArrayList<Mv>
        }
    }
}
