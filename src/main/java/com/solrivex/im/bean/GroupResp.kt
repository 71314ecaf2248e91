/*
 * Response envelope for the room list, holding a code, a message and a nested GroupItemResp; its
 * Deserializer lets Fuel parse the body with Gson.
 */
package com.solrivex.im.bean

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 房间列表
 */
data class GroupResp(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: GroupItemResp? = null,
    @SerializedName("message")val message: String = ""
) : Serializable {

    class Deserializer : ResponseDeserializable<GroupResp> {
        override fun deserialize(content: String): GroupResp {
            // Malformed JSON makes Gson throw out of deserialize.
            return Gson().fromJson(content, GroupResp::class.java)
        }
    }

}
