/*
 * Request to gift/send that defines only the path and carries no fields.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 * 房间发送礼物
 */

public class RoomSendGiftApi  implements IRequestApi {

    @Override
    public String getApi() {
        return "gift/send";
    }
}
