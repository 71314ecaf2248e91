/*
 * Request to room/base/info for the single room whose id is passed to the constructor.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class RoomInfoApi implements IRequestApi {

    private int roomId;

    public RoomInfoApi(int roomId) {
        this.roomId = roomId;
    }

    @Override
    public String getApi() {
        return "room/base/info";
    }
}
