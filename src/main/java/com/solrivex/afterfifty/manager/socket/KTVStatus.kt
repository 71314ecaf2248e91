/*
 * Gson-mapped payload of KTV_START messages: the room id and whether singing is on.
 */
package com.solrivex.afterfifty.manager.socket

import com.google.gson.annotations.SerializedName

data class KTVStatus (

        @SerializedName("roomId")
        val roomId: Int? = 0,

        @SerializedName("singing")
        val singing: Boolean? = false
)
