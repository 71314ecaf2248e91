/*
 * Wraps a list of KTVSongItem entries; items() returns the same list reference that the
 * constructor stored, not a copy.
 */
package com.solrivex.afterfifty.event;

import com.solrivex.afterfifty.common.bean.KTVSongItem;

import java.io.Serializable;
import java.util.ArrayList;

public class NewKTVSongOrderEvent implements Serializable {

    private ArrayList<KTVSongItem> items;

    public ArrayList<KTVSongItem> items(){ return  items;}

    public NewKTVSongOrderEvent(ArrayList<KTVSongItem> items) {
        this.items = items;
    }
}
