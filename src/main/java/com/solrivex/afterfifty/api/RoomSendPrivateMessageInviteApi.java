/*
 * Request to room/base/send-private-message-invite-into-room that sends the invited user id and
 * the room id, both fixed at construction.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

//邀请用户id
public class RoomSendPrivateMessageInviteApi implements IRequestApi {

    private int invitedUserId;
    private int roomId;

    /**
     * The invited user id comes first and the room id second, and swapping the two ints would
     * still compile.
     */
    public RoomSendPrivateMessageInviteApi(int invitedUserId, int roomId) {
        this.invitedUserId = invitedUserId;
        this.roomId = roomId;
    }

    @Override
    public String getApi() {
        return "room/base/send-private-message-invite-into-room";
    }
}
