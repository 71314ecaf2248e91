/*
 * Group list item whose public fields hold server data. The getters turn distance, member counts
 * and the avatar URL into display strings. getAvatar also changes the stored avatar by adding a
 * suffix once.
 */
package com.solrivex.afterfifty.common.model;

import android.content.Context;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.bean.SimpleUser;
import com.solrivex.base.config.Constants;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class GroupItemModel {
    public Double distance;
    public String introduction;
    public String name;
    public int userNum;
    public int id;
    public int ownerId;
    public ArrayList<SimpleUser> friends;
    public String avatar;
    private int onlineUserNum;

    /**
     * Below 1000 it shows whole units with one template, for example 850.7 becomes 850; otherwise
     * it divides by 1000 to one decimal with the other template, so 2500 gives "2.5". distance
     * must be non-null because the comparison unboxes it.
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

    /**
     * Fills placeholder values; only this constructor sets avatar, and getAvatar needs it
     * non-null.
     */
    public GroupItemModel() {
        avatar = "";
        distance = 0.03D;
        introduction = "hi intro";
        name = "name";
        userNum = 100;
    }

    public GroupItemModel(Double distance, String introduction, String name, int userNum) {
        this.distance = distance;
        this.introduction = introduction;
        this.name = name;
        this.userNum = userNum;
    }

    public String getUserNum() {
        return String.valueOf(userNum);
    }

    public String getAvatar() {
        // The contains check means the suffix is added to the field only on the first call, so
        // repeated calls return the same string.
        if (!avatar.contains("!avatar")) {
            avatar += Constants.getAvatarEnd(avatar);
        }
        return avatar;
    }

    public String getOnlineUserNum() {
        return String.valueOf(onlineUserNum);
    }
}
