/*
 * Holds one room gift record as a mutable data class: camel-case fields sit beside snake_case
 * string fields, which are all nullable.
 */
package com.solrivex.afterfifty.common.bean

/**
 * Only kind has a default (null), so every other argument must be supplied.
 */
data class RoomGiftData (
    var avatar :String?,
    var giftImageLink: String?,
    var animationLink: String?,
    var giftNumber: Int,
    var index: Int?,
    var key: String?,
    var nickname: String,
    var toNickname: String,
    var giftName: String,
    var roomId: Long?,
    var kind : Int? = null,

    var id : String?,
    var from_nickname : String?,
    var to_nickname : String?,
    var gift_name : String?,
    var gift_num : String?,
    var gift_special_url : String?,
    var gift_special_format : String?

)
