/*
 * Holds the list of Queue entries from a JSON "items" field; items defaults to null.
 */
package com.solrivex.afterfifty.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QueueList(
    @SerializedName("items")
    val items: ArrayList<Queue>? = null
):Serializable
