/*
 * Request to the ktv/join endpoint, sending the room id and song code that are fixed when the
 * object is built.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class KTVJoinApi implements IRequestApi {

    private int roomId;
    private String songCode;

    public KTVJoinApi(int roomId, String songCode) {
        this.roomId = roomId;
        this.songCode = songCode;
    }

    @Override
    public String getApi() {
        return "ktv/join";
    }
}
