/*
 * Response envelope for a single song, with code, message and a KTVSongItem payload; its
 * Deserializer maps the body with Gson.
 */
package com.solrivex.afterfifty.common.bean

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KTCSongResp(
        @SerializedName("code")
        val code: Int = 0,
        @SerializedName("data")
        val data: KTVSongItem? = null,
        @SerializedName("message")
        val message: String = "") : Serializable{

    class Deserializer : ResponseDeserializable<KTCSongResp> {
        override fun deserialize(content: String): KTCSongResp? {
            // No post-processing here: orderId, userId and roomId keep whatever the JSON holds.
            return Gson().fromJson(content, KTCSongResp::class.java)
        }
    }

}
