/*
 * Contract for an OkHttp WebSocket connection manager: start and stop the link, track an int
 * status, and send text or binary frames.
 */
package com.solrivex.afterfifty.manager.socket;

import okhttp3.WebSocket;

import okio.ByteString;

public interface IWsManager {
    void startConnect();
    void stopConnect();
    boolean isWsConnected();
    int getCurrentStatus();
    void setCurrentStatus(int currentStatus);
    boolean sendMessage(String msg);
    boolean sendMessage(ByteString byteString);
    WebSocket getWebSocket();
}
