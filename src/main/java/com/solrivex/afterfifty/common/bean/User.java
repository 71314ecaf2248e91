/*
 * Holds a user's full profile as returned by the server and derives display values from it. The
 * profile covers counters, friends, levels, child info and labels. Avatar keys are completed
 * against the OSS host, and label codes become localized strings. Label colours and backgrounds
 * come from the label's position among the interest labels held in ConfigCache. A distance under
 * 1000 is shown as a whole number; from 1000 up it is divided by 1000 and shown with one decimal.
 */
package com.solrivex.afterfifty.common.bean;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.bratetix.alioss.OssCache;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.App;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.model.RechargeModel;
import com.solrivex.base.config.Constants;
import com.solrivex.base.util.ListUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class User implements Serializable {
    /**
     "userBaseInfoResp": {
        "id": 2,
        "phone": "10000000000",
        "nickname": "偶尔",
        "avatar": "xxx.png",
        "autograph": "签名",
        "sex": 0,
        "birthday": null,
        "age": null,
        "address": {
            "xy": [ 113.743699, 34.785437 ],
            "province": "河南省",
            "city": "郑州市",
            "district": "金水区",
        },
        "updateIndex": 0,//每次更新，该字段+1
        "location": {"x":0,"y":0},
        "showAddFriend": 0,           //0表示显示，1表示不显示
        "friendsCount": 0,
        "groupCount": 0,
        "coin": 0,
        "friendsSimpleInfo": [2,3,4,5]   //好友头像的前5个
        },
     "childInfoResp":""
     */

    public int id;
    public String phone;
    public String nickname;
    public String avatar;

    public int coin;
    public int updateIndex;
    /**
     * Boxed, so it can be null; getDistance shows -- in that case.
     */
    public Double distance;
    public boolean showAddFriend;
    public int friendsCount;
    public int groupCount;


    public ArrayList<SimpleUser> contributes;
    public ArrayList<SimpleUser> friendsSimpleInfo;


    public int honorLv;
    public int charmLv;
    public Exp exp;

    public String autograph;//个人简介
    public String birthday;//出生日期
    public int age;//
    public int sex;//性别 0未设置 1男 2女
    public Location location;

    public ChildInfo childInfoResp;

    public String imToken;

    public ArrayList<String> labels;

    public ArrayList<RechargeModel> payList;

    public String channel;

    public User() {
    }



    public String getId() {
        return String.valueOf(id);
    }

    public String getCoin() {
        return String.valueOf(coin);
    }

    public String getFriendsCount() {
        return String.valueOf(friendsCount);
    }

    public String getGroupCount() {
        return String.valueOf(groupCount);
    }

    /**
     * An empty or null signature falls back to the default_autograph_tip string.
     */
    public String getAutograph(Context context) {
        if(StringUtils.isEmpty(autograph)){
            return context.getString(R.string.default_autograph_tip);
        }
        return String.valueOf(autograph);
    }

    /**
     * Same rules as SimpleUser.getAvatar. Unless the field already contains !avatar, the Constants
     * suffix is appended to the field itself. Values containing http pass through, and other keys
     * get the OSS host domain and a slash.
     */
    public String getAvatar() {
        if (StringUtils.isEmpty(avatar)) {
            return "";
        }
        if (!avatar.contains("!avatar")) {
            avatar += Constants.getAvatarEnd(avatar);
        }
        if (avatar.contains("http")) {
            return avatar;
        }

        return OssCache.getCache(App.getApp()).oss_host_domain + "/" + avatar;
    }

    /**
     * Like getAvatar but without appending the suffix. If getAvatar already ran on this object,
     * the field holds the suffix, and this result includes it too.
     */
    public String getAvatarBig() {
        if (StringUtils.isEmpty(avatar)) {
            return "";
        }
        if (avatar.contains("http")) {
            return avatar;
        }

        return OssCache.getCache(App.getApp()).oss_host_domain + "/" + avatar;
    }

    public String getSex() {
        if(sex==1){
            return "男";
        }
        if(sex==2){
            return "女";
        }
        return "无";
    }

    /**
     * Only the codes L1 to L4 are mapped, to dialog_other_needs_4 through dialog_other_needs_7.
     * Any other code is skipped, so the result can be shorter than labels.
     */
    public ArrayList<String> getLabels(Context context) {
        ArrayList<String> list = new ArrayList<>();
        if(!ListUtil.isEmptyOrNull(labels)){
            for (String str :labels) {
                switch (str){
                    case "L1":
                        list.add(context.getString(R.string.dialog_other_needs_4));
                        break;
                    case "L2":
                        list.add(context.getString(R.string.dialog_other_needs_5));
                        break;
                    case "L3":
                        list.add(context.getString(R.string.dialog_other_needs_6));
                        break;
                    case "L4":
                        list.add(context.getString(R.string.dialog_other_needs_7));
                        break;

                }
            }
        }

        return list;
    }

    /**
     * Colours cycle through four slots in the order of the values in interestLabels. The value at
     * index 5 gives 5 % 4 = 1 and so label_txt_2. A missing value gives -1, which matches no case
     * and keeps label_txt_1. strId is compared against the map's values, not its keys.
     */
    public static int getLabelTxtColor(Context context,String strId){
        LinkedHashMap<String,String> labelInfo = ConfigCache.getInstance().getCache().interestLabels;
        int color = ContextCompat.getColor(context, R.color.label_txt_1);// 默认1

        if(labelInfo==null){
            return color;
        }
        ArrayList<String> values = new ArrayList<String>(labelInfo.values());

        // 取余(找到时为0-3，未找到时为-1)
        int index = values.indexOf(strId) % 4;

        switch (index) {
            case 0:
                color = ContextCompat.getColor(context, R.color.label_txt_1);
                break;
            case 1:
                color = ContextCompat.getColor(context, R.color.label_txt_2);
                break;
            case 2:
                color = ContextCompat.getColor(context, R.color.label_txt_3);
                break;
            case 3:
                color = ContextCompat.getColor(context, R.color.label_txt_4);
                break;
        }

        return color;
    }

    /**
     * Uses the same index rule as getLabelTxtColor, so a label's background slot matches its text
     * colour slot; labels that are not found keep shape_label_bg_1.
     */
    public static int getLabelTxtBg(String strId){
        LinkedHashMap<String,String> labelInfo = ConfigCache.getInstance().getCache().interestLabels;

        int bg = R.drawable.shape_label_bg_1;
        if(labelInfo==null){
            return bg;
        }
        ArrayList<String> values = new ArrayList<String>(labelInfo.values());

        // 取余(找到时为0-3，未找到时为-1)
        int index = values.indexOf(strId) % 4;

        switch (index) {
            case 0:
                bg = R.drawable.shape_label_bg_1;
                break;
            case 1:
                bg = R.drawable.shape_label_bg_2;
                break;
            case 2:
                bg = R.drawable.shape_label_bg_3;
                break;
            case 3:
                bg = R.drawable.shape_label_bg_4;
                break;
        }

        return bg;
    }

    /**
     * Below 1000 the value is truncated to an int, so 850.7 gives 850 in fragment_recommend_12_1.
     * From 1000 up it is divided by 1000 and formatted with one decimal, so 2380 gives 2.4 in
     * fragment_recommend_12. A null distance throws on unboxing and, like any formatting error, is
     * caught and shown as --.
     */
    public String getDistance(Context context) {

        String distanceStr = "";
        try {
            if(distance<1000){
                distanceStr = String.format(context.getString(R.string.fragment_recommend_12_1), new Double(distance).intValue());
            }else {
                DecimalFormat df = new DecimalFormat("0.0");
                distanceStr = df.format(distance/1000);
                distanceStr = String.format(context.getString(R.string.fragment_recommend_12), distanceStr);
            }
        } catch (Exception e) {
            distanceStr = "--";
        }

        return distanceStr;
    }

    /**
     * These match the codes getSex reads: 2 for female and 1 for male.
     */
    public static int getSexFemale(){
        return 2;
    }

    public static int getSexMale() {
        return 1;
    }
}
