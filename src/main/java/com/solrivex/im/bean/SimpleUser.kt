/*
 * Gson-mapped, Serializable user summary of avatar, id and nickname; absent keys keep the empty or
 * zero defaults.
 */
package com.solrivex.im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SimpleUser(
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("nickname")
    val nickname: String = ""
) : Serializable
