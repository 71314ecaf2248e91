/*
 * Wraps a server reply of code, message and an optional UserInfoListItem payload; the nested
 * Deserializer lets Fuel turn a response body into a UserResp through Gson.
 */
package com.solrivex.im.bean

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserResp(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: UserInfoListItem ?= null,
    @SerializedName("message")
    val message: String = ""
) : Serializable {

    class Deserializer : ResponseDeserializable<UserResp> {
        override fun deserialize(content: String): UserResp = Gson().fromJson(content, UserResp::class.java)
    }

}
