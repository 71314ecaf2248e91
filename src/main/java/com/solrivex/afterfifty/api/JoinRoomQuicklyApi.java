/*
 * Requests quick entry into a room. It passes a coordinate list supplied by the caller instead of
 * reading the cached location at construction as the group requests do.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 *    快捷加入接口
 */
public class JoinRoomQuicklyApi implements IRequestApi {
    private ArrayList<Double> xy;

    public JoinRoomQuicklyApi(ArrayList<Double> xy){
        this.xy = xy;
    }


    @Override
    public String getApi() {
        return "room/base/enter-room-quickly";
    }
}
