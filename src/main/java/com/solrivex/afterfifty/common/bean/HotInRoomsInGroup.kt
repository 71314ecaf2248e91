package com.solrivex.afterfifty.common.bean

import com.google.gson.annotations.SerializedName

/**
 * A busy room of a group: how many users are in it and how many sit on mic seats.
 */
data class HotInRoomsInGroup(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("userNum") val userNum: Int = 0,
    @SerializedName("wheatNum") val wheatNum: Int = 0
)
