/*
 * Request for the friends-in-room list; it declares no parameter fields, only the endpoint path.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    聊天消息在房间
 */
public class ChatInRoomApi implements IRequestApi {
    @Override
    public String getApi() {
        return "friend/in-room/list";
    }

}
