/*
 * Serializable item that holds text, optional small and large image URLs, labels, sex and a type.
 * Each constructor sets only its own subset of fields, and every other field keeps the Java
 * default: null, false or 0.
 */
package com.solrivex.afterfifty.common.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PerfectDataModel implements Serializable {
    public boolean isSelf;
    public String img;
    public String imgBig;

    public ArrayList<String> labels;
    public boolean hasSelectLabel;
    public String txt;
    public int sex;
    public int type;

    /**
     * Only type is set here, so txt and both images stay null and isSelf stays false.
     */
    public PerfectDataModel(int type){
        this.type=type;
    }

    public PerfectDataModel(String txt, boolean isSelf) {
        this.txt = txt;
        this.isSelf = isSelf;
    }

    public PerfectDataModel(String txt, String img, boolean isSelf) {
        this.txt = txt;
        this.img = img;
        this.isSelf = isSelf;
    }

    public PerfectDataModel(String txt, String img, String imgBig, boolean isSelf) {
        this.txt = txt;
        this.img = img;
        this.imgBig = imgBig;
        this.isSelf = isSelf;
    }

    /**
     * isSelf stays false and type stays 0 here.
     */
    public PerfectDataModel(String txt) {
        this.txt = txt;
    }
}
