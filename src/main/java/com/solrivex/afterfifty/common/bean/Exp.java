/*
 * Holds a user's two experience totals, honour and charm, as plain integers.
 */
package com.solrivex.afterfifty.common.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Exp implements Serializable {
    /**
     * honorExp : 0
     * charmExp : 0
     */
//荣耀经验值
    @Expose
    public int honorExp;
    //魅力经验值
    @Expose
    public int charmExp;

}
