/*
 * Carries an int; ChatFragment posts unread friend-request counts with it and treats -1005 as a
 * refresh request.
 */
package com.solrivex.afterfifty.event;

import java.io.Serializable;

public class NewFriendRequestEvent implements Serializable {

    private int num;

    public NewFriendRequestEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
