/*
 * Serializable tab with a text label and a selected flag, which is false unless it is passed in.
 */
package com.solrivex.afterfifty.common.model;

import java.io.Serializable;

public class TabModel implements Serializable {
    public String txt;
    public boolean selected;

    public TabModel(String txt) {
        this.txt = txt;
    }

    public TabModel(String txt, boolean selected) {
        this.txt = txt;
        this.selected = selected;
    }
}
