/*
 * Holds a child's profile and turns stored codes into display values. Sex code 1 or 2 becomes a
 * label and colour, and age and height become text. getHashMap builds a map of the profile fields,
 * nesting the two Location objects as their own maps.
 */
package com.solrivex.afterfifty.common.bean;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.Expose;
import com.solrivex.afterfifty.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 孩子信息
 */
public class ChildInfo implements Serializable {

    /**
     * sex : 1
     * birthday : 2020-02-05
     * height : 100
     * education : 学历
     * marriage : 婚姻
     * jobIndustry : 工作行业
     * jobTitle : 工作头衔
     * annualIncomeMoney : 年收入（单位万元）
     * age :
     * householdRegistration : {"province":"山东","city":"滨州","district":"博兴县"}
     * liveAddress : {"province":"北京","city":"北京","district":"丰台"}
     * likeDesc : 描述
     */

    @Expose
    public int sex;
    @Expose
    public String birthday;
    @Expose
    public int age;
    @Expose
    public int height;
    @Expose
    public String education;
    @Expose
    public String marriage;
    @Expose
    public String jobIndustry;
    @Expose
    public String jobTitle;
    @Expose
    public String annualIncomeMoney;
    @Expose
    public Location householdRegistration;
    @Expose
    public Location liveAddress;
    @Expose
    public String likeDesc;

    /**
     * Codes other than 1 and 2, including 0, give 无.
     */
    public String getSex() {
        if(sex==1){
            return "男";
        }
        if(sex==2){
            return "女";
        }

        return "无";
    }

    public String getAge() {
        return getAge(null, false);
    }

    /**
     * Without a context the plain number is returned whatever suffix says, so age 62 gives 62.
     * With a context and suffix true, the txt_age string is appended.
     */
    public String getAge(Context context, boolean suffix) {
        if(context==null){
            return String.valueOf(age);
        }

        if(suffix){
            return String.valueOf(age)+context.getString(R.string.txt_age);
        }else {
            return String.valueOf(age);
        }

    }

    /**
     * No unit conversion is done: height 100 gives 100cm, and an unset height gives 0cm.
     */
    public String getHeight() {
        return String.valueOf(height) + "cm";
    }

    public String getAnnualIncome() {
        return annualIncomeMoney;
    }


    /**
     * Any positive code counts as set, so a value such as 3 passes here even though getSex shows 无
     * for it.
     */
    public boolean hasSex() {
        return sex>0;
    }
    //是否是男的
    public boolean isMale() {
        return 1 == sex;

    }


    /**
     * age is not included. Null strings are still put in as keys with null values. Each address is
     * added only when present, as its province, city and district map.
     */
    public Map<String, Object> getHashMap() {
        Map<String, Object> updateInfo = new HashMap<>();

        updateInfo.put("sex",sex);
        updateInfo.put("birthday",birthday);
        updateInfo.put("height",height);
        updateInfo.put("education",education);
        updateInfo.put("marriage",marriage);
        updateInfo.put("jobIndustry",jobIndustry);
        updateInfo.put("jobTitle",jobTitle);
        updateInfo.put("annualIncomeMoney",annualIncomeMoney);

        if(householdRegistration!=null){
            updateInfo.put("householdRegistration",householdRegistration.getHashMap());
        }

        if(liveAddress!=null){
            updateInfo.put("liveAddress",liveAddress.getHashMap());
        }
        updateInfo.put("likeDesc",likeDesc);

        return updateInfo;
    }

    /**
     * Worked cases: sex 0 gives common_txt_2, sex 1 gives gender_boy, and any other positive
     * value, such as 2, gives gender_girl.
     */
    public int getSexTxtColor(Context context){
        int color = ContextCompat.getColor(context, R.color.common_txt_2);// 未设置性别
        if(hasSex()) {
            if(isMale()) {
                color = ContextCompat.getColor(context, R.color.gender_boy);
            }
            else {
                color = ContextCompat.getColor(context, R.color.gender_girl);
            }
        }
        return color;
    }
}
