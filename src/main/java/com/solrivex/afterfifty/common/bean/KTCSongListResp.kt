/*
 * Response envelope for a song list, with code, message and a SongList payload, each defaulting
 * when absent; its Deserializer maps the body straight through Gson.
 */
package com.solrivex.afterfifty.common.bean

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KTCSongListResp(
        @SerializedName("code")
        val code: Int = 0,
        @SerializedName("data")
        val data: SongList? = null,
        @SerializedName("message")
        val message: String = "") : Serializable {
    class Deserializer : ResponseDeserializable<KTCSongListResp> {
        override fun deserialize(content: String): KTCSongListResp? {
            // Malformed JSON makes Gson throw out of this call.
            return Gson().fromJson(content, KTCSongListResp::class.java)
        }
    }
}
