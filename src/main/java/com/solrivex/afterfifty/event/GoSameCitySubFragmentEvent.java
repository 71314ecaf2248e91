/*
 * Serializable message selecting a sub-page index; INDEX_GROUP (1) is kept when the no-argument
 * constructor is used.
 */
package com.solrivex.afterfifty.event;

import java.io.Serializable;

public class GoSameCitySubFragmentEvent implements Serializable {

    public final static int INDEX_GROUP = 1;
    public final static int INDEX_USER = 2;

    public int  index = INDEX_GROUP ;


    public GoSameCitySubFragmentEvent() {
    }

    public GoSameCitySubFragmentEvent(int index) {
        this.index = index;
    }
}
