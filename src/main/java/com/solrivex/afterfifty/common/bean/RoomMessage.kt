package com.solrivex.afterfifty.common.bean

import com.google.gson.annotations.SerializedName

/**
 * A public-screen message in a room: a row of parts shown one after another.
 */
data class RoomMessage(@SerializedName("infos") val infos: List<XxlInfo>? = null) {

    /**
     * One part: style "TEXT" shows content as text in color ("#RRGGBB"), style "IMG" shows the
     * picture at the URL in content. href is where a tap on the part leads.
     */
    data class XxlInfo(
        @SerializedName("style") val style: String? = null,
        @SerializedName("content") val content: String? = null,
        @SerializedName("href") val href: String? = null,
        @SerializedName("color") val color: String? = null
    )
}
