/*
 * Callback contract that lets a socket owner report a connection failure.
 */
package com.solrivex.afterfifty.manager.socket;

public interface SocketListener {
    void onFailure();
}
