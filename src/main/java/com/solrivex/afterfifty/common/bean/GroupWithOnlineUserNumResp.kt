package com.solrivex.afterfifty.common.bean

import com.google.gson.annotations.SerializedName

/**
 * One of the user's groups with the number of its members online now.
 */
data class GroupWithOnlineUserNumResp(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("onlineUserNum") val onlineUserNum: Int = 0
)
