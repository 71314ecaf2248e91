/*
 * Holds the JSON "items" array of InRoom records, empty by default.
 */
package com.solrivex.afterfifty.common.bean

import com.google.gson.annotations.SerializedName

data class InRoomList(@SerializedName("items")
                      val items: MutableList<InRoom> = ArrayList())
