package com.solrivex.afterfifty.manager.socket;

/**
 * The socket client OKHttpWebSocketProvider hands out: the websocket library's manager under this
 * package's IWsManager contract.
 */
public class WsManager extends com.rabtman.wsmanager.WsManager implements IWsManager {

    public WsManager(com.rabtman.wsmanager.WsManager.Builder builder) {
        // Adds no behaviour; it only gives the library's manager the IWsManager type.
        super(builder);
    }
}
