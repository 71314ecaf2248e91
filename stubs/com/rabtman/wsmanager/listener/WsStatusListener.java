// Stand-in for the WsManager websocket library (com.rabtman.wsmanager, not served): what a connection reports.
package com.rabtman.wsmanager.listener;

import okhttp3.Response;
import okio.ByteString;

public interface WsStatusListener {
    default void onOpen(Response response) {
    }

    default void onMessage(String text) {
    }

    default void onMessage(ByteString bytes) {
    }

    default void onReconnect() {
    }

    default void onClosing(int code, String reason) {
    }

    default void onClosed(int code, String reason) {
    }

    default void onFailure(Throwable t, Response response) {
    }
}
