/*
 * Uses the same parcel layout as KTVHome, but the queue holds Queue entries, which are written
 * with their own writeToParcel and rebuilt through Queue.CREATOR. Each list goes out as a count
 * followed by its items, in the order history, hot, queue, and then the flagged queueSize. The
 * reader must read in that exact order. The properties are val, so queueSize smart-casts to Int
 * inside the else branch without a local copy.
 */
package com.solrivex.afterfifty.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KTVHomeTemp(
    @SerializedName("historySongs")
    val historySongs: ArrayList<KTVSongItem> = arrayListOf(),
    @SerializedName("hotSongs")
    val hotSongs: ArrayList<KTVSongItem> = arrayListOf(),
    @SerializedName("queue")
    val queue: ArrayList<Queue> = arrayListOf(),
    @SerializedName("queueSize")
    val queueSize: Int? = 0
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(historySongs.size)
        for(item in historySongs) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(hotSongs.size)
        for(item in hotSongs) {
            item.writeToParcel(out, flags)
        }
        // The queue count is written before its entries, so the reader knows how many Queue items
        // to rebuild before it reaches the queueSize flag.
        out.writeInt(queue.size)
        for(item in queue) {
            item.writeToParcel(out, flags)
        }
        // nullable value: presence flag first, then the value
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
        val CREATOR = object : Parcelable.Creator<KTVHomeTemp> {
            override fun createFromParcel(parcel: Parcel): KTVHomeTemp {
                val historySize = parcel.readInt()
                val historySongs = ArrayList<KTVSongItem>(historySize)
                (0 until historySize).forEach {
                    historySongs.add(KTVSongItem.CREATOR.createFromParcel(parcel))
                }
                val hotSize = parcel.readInt()
                val hotSongs = ArrayList<KTVSongItem>(hotSize)
                (0 until hotSize).forEach {
                    hotSongs.add(KTVSongItem.CREATOR.createFromParcel(parcel))
                }
                // This local is the number of queue entries taken from the parcel, not the
                // queueSize property, whose value is read last in the return line below.
                val queueSize = parcel.readInt()
                val queue = ArrayList<Queue>(queueSize)
                (0 until queueSize).forEach {
                    queue.add(Queue.CREATOR.createFromParcel(parcel))
                }
                // When the flag is zero, only that one int is read and queueSize stays null;
                // otherwise the next int is read as its value.
                return KTVHomeTemp(historySongs, hotSongs, queue, if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<KTVHomeTemp?> {
                return arrayOfNulls(size)
            }

        }
    }
}
