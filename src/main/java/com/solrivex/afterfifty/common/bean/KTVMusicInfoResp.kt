/*
 * Wraps a server reply as a code, a message and an optional KTVMusicInfo. The nested Deserializer
 * lets Fuel turn the response body text into this type with Gson.
 */
package com.solrivex.afterfifty.common.bean

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KTVMusicInfoResp(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: KTVMusicInfo? = null,
    @SerializedName("message")
    val message: String = ""
) : Serializable {
    class Deserializer : ResponseDeserializable<KTVMusicInfoResp> {
        override fun deserialize(content: String) = Gson().fromJson(content, KTVMusicInfoResp::class.java)
    }
}
