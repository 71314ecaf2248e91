/*
 * Serializable holder for a KTV song list that Gson maps from the JSON "items" field.
 */
package com.solrivex.afterfifty.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SongList constructor(@SerializedName("items") val items: ArrayList<KTVSongItem>? = null) :
    Serializable
