/*
 * Request to room/base/removeUser that sends the room id and user id passed to the constructor,
 * both plain ints.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 * 从房间移除
 */

public class RemoveUserApi implements IRequestApi {

    private int roomId;
    private int userId;

    public RemoveUserApi(int roomId, int userId) {
        this.roomId = roomId;
        this.userId = userId;
    }

    @Override
    public String getApi() {
        return "room/base/removeUser";
    }
}
