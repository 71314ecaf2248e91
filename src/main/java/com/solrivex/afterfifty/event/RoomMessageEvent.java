/*
 * Pairs a MessageEventType tag (new message info or received gift) with an untyped Object payload,
 * both fixed by the constructor and exposed through getters.
 */
package com.solrivex.afterfifty.event;

public class RoomMessageEvent {

    public enum MessageEventType {
        ROOM_NEW_MESSAGE_INFO,
        ROOM_NEW_RECEIVE_GIFT
    }

    private MessageEventType msgType;
    private Object data;

    public RoomMessageEvent(MessageEventType type, Object data) {
        this.msgType = type;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public MessageEventType getMsgType() {
        return msgType;
    }
}
