/*
 * Serializable message holding one tab position, passed in through the constructor.
 */
package com.solrivex.afterfifty.event;

import java.io.Serializable;

public class ClickMainTabEvent implements Serializable {
    public int position = -1;
    public ClickMainTabEvent(int position) {
        this.position = position;
    }
}
