/*
 * Fetches room/base/online/users for one room, and the constructor always overwrites the zero
 * default.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class RoomUserListApi  implements IRequestApi {

    private int roomId = 0;

    public RoomUserListApi(int roomId) {
        this.roomId = roomId;
    }

    @Override
    public String getApi() {
        return "room/base/online/users";
    }
}
