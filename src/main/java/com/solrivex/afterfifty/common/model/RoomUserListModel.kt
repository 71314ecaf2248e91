/*
 * Pairs a room's online users with its wheatUsers list, whose entries may be null.
 */
package com.solrivex.afterfifty.common.model

import com.solrivex.afterfifty.common.bean.UserInfoListItem

data class RoomUserListModel(
    val onlineUsers: MutableList<UserInfoListItem>,
    val wheatUsers: MutableList<UserInfoListItem?>
)
