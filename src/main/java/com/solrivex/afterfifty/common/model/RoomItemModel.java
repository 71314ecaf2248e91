/*
 * Serializable room list item. getDistance formats distance as GroupItemModel does. The capacity
 * shown by getNumAll comes only from whether the room is a voice room, as decided by isVoiceRoom.
 */
package com.solrivex.afterfifty.common.model;

import android.content.Context;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.bean.SimpleUser;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class RoomItemModel implements Serializable {
    public Double distance;
    public String type;
    public String label;
    public int numAll;
    public String name;
    public int id;
    public int userNum;
    public int ownerId;
    public ArrayList<SimpleUser> friends;

    public RoomItemModel(int userNum, String type, String label, Double distance, String name) {
        this.userNum = userNum;
        this.type = type;
        this.label = label;
        this.distance = distance;
        this.name = name;
    }

    /**
     * Below 1000 it shows the integer part, for example 640.9 gives 640; otherwise it shows
     * thousands to one decimal, so 1500 gives "1.5". A null distance throws here.
     */
    public String getDistance(Context context) {
        if (distance < 1000) {
            return String.format(context.getString(R.string.fragment_recommend_12_1), new Double(distance).intValue());
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");//保留1位小数，不足时以0补足
            String p = decimalFormat.format(distance / 1000);//format 返回的是字符串
            return String.format(context.getString(R.string.fragment_recommend_12), p);
        }
    }

    public String getNumAll() {
        try {
            // The numAll field is not read: a voice room shows "9" and any other room shows "6".
            return isVoiceRoom() ? "9" : "6";
        } catch (Exception e) {
            return "0";
        }
    }

    public boolean isVoiceRoom() {
        // True whenever type is a suffix of "VOICE", "VOICE" itself included; a null type throws,
        // and getNumAll turns that into "0".
        if ("VOICE".endsWith(type)) {
            return true;
        } else {
            return false;
        }
    }
}
