/*
 * Request to ktv/cut that sends the string id and the room id, both set by the constructor and
 * never changed afterwards.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class KTVSongCutApi implements IRequestApi {

    private String id;
    private int roomId;

    public KTVSongCutApi(String id, int roomId) {
        this.id = id;
        this.roomId = roomId;
    }

    @Override
    public String getApi() {return "ktv/cut";}
}
