/*
 * Builds the home response in two passes: Gson first parses the raw JSON into KTCHomeRespTemp,
 * then the deserializer copies code and message and rebuilds the payload as a KTVHome. Queue
 * entries are unwrapped into their musicLibrary song items, each stamped with the entry's id, user
 * and room.
 */
package com.solrivex.afterfifty.common.bean

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KTCHomeResp(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("data")
        var data: KTVHome? = null,
        @SerializedName("message")
        var message: String = "") : Serializable {

    class Deserializer : ResponseDeserializable<KTCHomeResp> {
        override fun deserialize(content: String): KTCHomeResp? {
            val data = KTCHomeResp()
            // Malformed JSON makes Gson throw here, so the exception leaves deserialize.
            val tempData: KTCHomeRespTemp = Gson().fromJson(content, KTCHomeRespTemp::class.java)
            data.code = tempData.code
            data.message = tempData.message
            val home = KTVHome()
            // A missing data object or missing lists become empty lists, and data.data is always
            // set to this home.
            home.historySongs = tempData.data?.historySongs ?: arrayListOf()
            home.hotSongs = tempData.data?.hotSongs ?: arrayListOf()
            // Copied as-is, so it stays null when the payload lacks it.
            home.queueSize = tempData.data?.queueSize
            // Flatten queue entries into song items tagged with their order, user and room
            val queue = arrayListOf<KTVSongItem>()
            tempData.data?.queue?.forEach {
                it.musicLibrary?.orderId = it.id
                it.musicLibrary?.userId = it.userId.toString()
                it.musicLibrary?.roomId = it.roomId
                // Entries without musicLibrary are dropped: three raw entries with one null
                // musicLibrary give a queue of two items.
                if (it.musicLibrary != null) {
                    queue.add(it.musicLibrary!!)
                }
            }
            home.queue = queue
            data.data = home
            return data
        }

    }
}
