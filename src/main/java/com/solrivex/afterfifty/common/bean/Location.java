/*
 * Holds a place as province, city and district plus a coordinate pair kept as strings, and formats
 * it for display or as a map of its names.
 */
package com.solrivex.afterfifty.common.bean;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 位置
 */
public class Location implements Serializable {
    /**
     "address":{
         "province":"北京",
         "city":"北京",
         "district":"朝阳区"
        },
     "xy":[0,0]
     */
    //经纬度
    @Expose
    public ArrayList<String> xy;
    //省 直辖市
    @Expose
    public String province;
    //市
    @Expose
    public String city;
    //区
    @Expose
    public String district;

    /**
     * Parses the first two xy entries to doubles. Fewer than two entries give an empty list, extra
     * entries are ignored, and non-numeric text throws NumberFormatException.
     */
    public ArrayList<Double> getXY(){
        ArrayList<Double> xyDouble = new ArrayList<>();

        if (xy != null &&xy.size()>=2) {
            xyDouble.add(Double.valueOf(xy.get(0)));
            xyDouble.add(Double.valueOf(xy.get(1)));
        }

        return xyDouble;
    }

    //显示地址 如直辖市
    public String getLocation() {
        // Examples: province 北京 with city 北京 gives 北京, and 河南省 with 郑州市 gives 河南省 郑州市. An empty
        // province returns the city alone.
        if(StringUtils.isEmpty(province)){
            return city;
        }
        if(province.equals(city)) {
            return city;
        }
        return province + " " + city;
    }

    public String getProvinceCityArea() {
        String info = "";

        // Null parts show as the text null, for example 北京-北京-null.
        info = province+"-"+city+"-"+district;

        return info;
    }

    /**
     * Coordinates are left out; only the three name fields are put in.
     */
    public Map<String, Object> getHashMap() {

        Map<String, Object> updateInfo = new HashMap<>();

        updateInfo.put("province",province);
        updateInfo.put("city",city);
        updateInfo.put("district",district);

        return updateInfo;
    }
}
