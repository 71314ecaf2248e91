/*
 * Fetches the hot rooms inside the group given by groupId; no response Bean is declared.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    群中音视频房间接口
 */
public class HotRoomsInGroupApi implements IRequestApi {
    private int groupId;

    public HotRoomsInGroupApi(int groupId){
        this.groupId = groupId;
    }
    @Override
    public String getApi() {
        return "room/base/hot-rooms-in-group";
    }
}
