/*
 * Turns one raw socket text message into a SocketMessageEvent for handling.
 */
package com.solrivex.afterfifty.manager.socket;

public interface IMsgDispatch {
    SocketMessageEvent dispatchMsg(String msg);
}
