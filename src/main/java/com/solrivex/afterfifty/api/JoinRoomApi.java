/*
 * Joins the room whose id the constructor stores as roomId; no response Bean is declared.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    加入房间接口
 */
public class JoinRoomApi implements IRequestApi {

    private int roomId;

    public JoinRoomApi(int id){
        this.roomId = id;
    }
    @Override
    public String getApi() {
        return "room/base/join";
    }


}
