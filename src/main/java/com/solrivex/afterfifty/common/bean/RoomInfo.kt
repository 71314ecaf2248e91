package com.solrivex.afterfifty.common.bean

import com.google.gson.annotations.SerializedName

/**
 * A room as the server sends it. type "VOICE" is an audio-only room, anything else a video room;
 * label is a key of the config's interestLabels. Defaults stand in for fields the JSON leaves out.
 */
data class RoomInfo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = "",
    @SerializedName("ownerId") val ownerId: Int = 0,
    @SerializedName("type") val type: String? = "",
    @SerializedName("label") val label: String? = "",
    @SerializedName("singing") val singing: Boolean = false,
    @SerializedName("wheatUsers") val wheatUsers: List<WheatUser>? = null
) {
    /**
     * A user on a mic seat.
     */
    data class WheatUser(@SerializedName("userId") val userId: Int = 0)
}
