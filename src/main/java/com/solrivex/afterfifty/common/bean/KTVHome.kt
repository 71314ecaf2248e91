/*
 * Holds the karaoke home lists (history, hot songs and the queue) read from JSON through the Gson
 * field names, and moves them through an Android Parcel. writeToParcel writes each list as a count
 * followed by each item's own parcel form, in the order history, hot, queue, and then the optional
 * queue size. CREATOR.createFromParcel reads the values back in that same order, because a Parcel
 * holds values by position and has no field names.
 */
package com.solrivex.afterfifty.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KTVHome(
    @SerializedName("historySongs")
    var historySongs: ArrayList<KTVSongItem> = arrayListOf(),
    @SerializedName("hotSongs")
    var hotSongs: ArrayList<KTVSongItem> = arrayListOf(),
    @SerializedName("queue")
    var queue: ArrayList<KTVSongItem> = arrayListOf(),
    @SerializedName("queueSize")
    var queueSize: Int? = 0
) : Parcelable {
    /**
     * For two history songs, an empty hot list, one queued song and queueSize 3, the stream is 2,
     * item, item, 0, 1, item, 1, 3.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(historySongs.size)
        for(item in historySongs) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(hotSongs.size)
        for(item in hotSongs) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(queue.size)
        for(item in queue) {
            item.writeToParcel(out, flags)
        }
        // nullable value: presence flag first, then the value
        val queueSize = this.queueSize
        if (queueSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(queueSize)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KTVHome> {
            override fun createFromParcel(parcel: Parcel): KTVHome {
                val historySize = parcel.readInt()
                // The count read just before is used as the initial capacity; a count of zero
                // gives an empty list and no items are read.
                val historySongs = ArrayList<KTVSongItem>(historySize)
                (0 until historySize).forEach {
                    historySongs.add(KTVSongItem.CREATOR.createFromParcel(parcel))
                }
                val hotSize = parcel.readInt()
                val hotSongs = ArrayList<KTVSongItem>(hotSize)
                (0 until hotSize).forEach {
                    hotSongs.add(KTVSongItem.CREATOR.createFromParcel(parcel))
                }
                val queueSize = parcel.readInt()
                val queue = ArrayList<KTVSongItem>(queueSize)
                (0 until queueSize).forEach {
                    queue.add(KTVSongItem.CREATOR.createFromParcel(parcel))
                }
                // The first readInt is the presence flag, and the second int is read only when the
                // flag is nonzero, matching the two branches in writeToParcel.
                return KTVHome(historySongs, hotSongs, queue, if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<KTVHome?> {
                return arrayOfNulls(size)
            }

        }
    }
}
