/*
 * Wraps one KTVStatus value, set once through the constructor and read back through status().
 */
package com.solrivex.afterfifty.event;

import com.solrivex.afterfifty.manager.socket.KTVStatus;

import java.io.Serializable;

public class KTVStatusChangeEvent implements Serializable {

    private KTVStatus status;

    public KTVStatus  status(){ return  status;}

    public KTVStatusChangeEvent(KTVStatus status) {
        this.status = status;
    }
}
