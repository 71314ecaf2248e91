/*
 * Serializable label with a name, a code and a mutable selected flag.
 */
package com.solrivex.afterfifty.common.model;

import java.io.Serializable;

public class InterestLabelModel implements Serializable {
    public String name;
    public String code;
    public boolean selected;
}
