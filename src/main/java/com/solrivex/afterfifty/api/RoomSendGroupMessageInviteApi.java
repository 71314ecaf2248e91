/*
 * Request to room/base/send-group-message-invite-into-room that sends the invited group id and the
 * room id, both fixed at construction.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

//邀请编组id
public class RoomSendGroupMessageInviteApi  implements IRequestApi {

    private int invitedGroupId;
    private int roomId;

    /**
     * The group id comes first and the room id second, and swapping the two ints would still
     * compile.
     */
    public RoomSendGroupMessageInviteApi(int invitedGroupId, int roomId) {
        this.invitedGroupId = invitedGroupId;
        this.roomId = roomId;
    }

    @Override
    public String getApi() {
        return "room/base/send-group-message-invite-into-room";
    }
}
