/*
 * Serializable message carrying one unread count, set in the constructor, read via getNum().
 */
package com.solrivex.afterfifty.event;

import java.io.Serializable;

public class UnreadUpdateEvent implements Serializable {

    private int num;
    public int getNum() {
        return num;
    }
    public UnreadUpdateEvent(int num) {
        this.num = num;
    }

}
