/*
 * Serializable message carrying a single group id given to its constructor.
 */
package com.solrivex.afterfifty.event;

import java.io.Serializable;

public class DeleteGroupViewEvent implements Serializable {
    public int  groupId;
    public DeleteGroupViewEvent(int groupId) {
        this.groupId = groupId;
    }
}
