/*
 * Request to room/base/removeWheat with a room id and a user id, both set only through the
 * constructor.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class RemoveWheatApi implements IRequestApi {

    private int roomId;
    private int userId;

    public RemoveWheatApi(int roomId, int userId) {
        this.roomId = roomId;
        this.userId = userId;
    }

    @Override
    public String getApi() {
        return "room/base/removeWheat";
    }
}
