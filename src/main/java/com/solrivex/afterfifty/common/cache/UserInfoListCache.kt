/*
 * Holds process-wide in-memory lists of the current live room's users, their id strings and the
 * users on the mic, exposed both directly and through getters.
 */
package com.solrivex.afterfifty.common.cache

import com.solrivex.afterfifty.common.bean.UserInfoListItem

object UserInfoListCache {
    private val key = "group_user_cache"
    @JvmField val userInfoList = arrayListOf<UserInfoListItem>() //当前直播间的全部用户
    val infoIdList = arrayListOf<String>() //当前直播间的全部用户的id集合
    @JvmField val roomUserInfoList = arrayListOf<UserInfoListItem>() //麦上用户
    fun getUserInfoList() = userInfoList
    fun getRoomUserInfoList() = roomUserInfoList

}
