/*
 * Callbacks a message panel receives: one for a message sent locally, one for an incoming batch.
 */
package com.solrivex.afterfifty.manager.message;

import com.solrivex.afterfifty.common.bean.RoomMessage;

import java.util.List;

public interface INewMessagePannelManage {
    void omMessageSend(RoomMessage message);
    void omMessageComing(List<RoomMessage> message);
}
