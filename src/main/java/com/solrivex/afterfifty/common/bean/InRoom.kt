/*
 * Gson-mapped record of one user in one room, with empty-string and zero defaults for absent
 * fields.
 */
package com.solrivex.afterfifty.common.bean

import com.google.gson.annotations.SerializedName

data class InRoom(@SerializedName("avatar") val avatar: String = "",
                  @SerializedName("id") val id: Int = 0,
                  @SerializedName("nickname") val nickname: String = "",
                  @SerializedName("roomId") val roomId: Int = 0)
