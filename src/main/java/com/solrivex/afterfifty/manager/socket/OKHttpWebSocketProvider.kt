/*
 * Holds one shared WsManager; getWebSocketClient throws IllegalStateException until a non-null
 * client is set.
 */
package com.solrivex.afterfifty.manager.socket

object OKHttpWebSocketProvider {

    private var webSocketClient: WsManager? = null

    fun setWebSocketClient(socketClient: WsManager?) {
        this.webSocketClient = socketClient
    }

    fun getWebSocketClient() = webSocketClient ?: error("you should set WebSocketClient first when you want to use")
}
