package com.solrivex.im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 房间列表
 */
data class GroupItemResp(
    @SerializedName("items") val items: ArrayList<SimpleGroup>? = null,
) : Serializable {}
