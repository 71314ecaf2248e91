/*
 * Holds the province, city and district tree and flattens it into the three nested lists a
 * cascading picker uses. Indexes line up across the lists. Entry i of getProvinceList names the
 * province whose cities are entry i of getCityList, and city j of that list has its districts at
 * getDistrictList()[i][j]. Each call rebuilds its list from opens, and a null or empty opens gives
 * empty lists.
 */
package com.solrivex.afterfifty.common.bean;

import com.google.gson.annotations.Expose;
import com.solrivex.base.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省市区三级联动关系
 */
public class AddressRelationInfo implements Serializable {
    @Expose
    public ArrayList<Opens> opens;

    public ArrayList<String> getProvinceList(){
        ArrayList<String> info = new ArrayList<>();
        if(!ListUtil.isEmptyOrNull(opens)){
            for (Opens o : opens) {
                // Null province names are still added, so positions stay aligned with the other
                // two lists.
                info.add(o.province);
            }
        }

        return info;
    }

    public ArrayList<ArrayList<String>> getCityList(){
        ArrayList<ArrayList<String>> info = new ArrayList<>();
        if(!ListUtil.isEmptyOrNull(opens)){
            for (Opens o : opens) {
                // A province with no cities gets an empty list, so the outer index matches
                // getProvinceList.
                if(!ListUtil.isEmptyOrNull(o.citys)){
                    // 每个省份单独的城市列表
                    ArrayList<String> cityList = new ArrayList<>();
                    for (Opens.City d : o.citys) {
                        cityList.add(d.name);
                    }

                    info.add(cityList);
                } else {
                    info.add(new ArrayList<String>());
                }
            }
        }

        return info;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getDistrictList(){
        ArrayList<ArrayList<ArrayList<String>>> info = new ArrayList<>();
        if(!ListUtil.isEmptyOrNull(opens)){
            for (Opens o : opens) {
                if(!ListUtil.isEmptyOrNull(o.citys)){
                    // 每个省份单独的区县列表
                    ArrayList<ArrayList<String>> districtArrayList = new ArrayList<>();
                    for (Opens.City d : o.citys) {
                        // The city's own districts list is added as the same object, not a copy,
                        // so a city without one contributes a null entry.
                        districtArrayList.add(d.districts);
                    }

                    info.add(districtArrayList);
                } else {
                    // Same alignment rule as the city list: a province with no cities still gets
                    // an empty slot.
                    info.add(new ArrayList<ArrayList<String>>());
                }
            }
        }

        return info;
    }

    public class Opens implements Serializable {

        /**
         * 省/直辖市名
         */
        @Expose
        public String province;

        /**
         * 城市列表
         */
        @Expose
        public ArrayList<City> citys;

        public class City implements Serializable {
            /**
             * 城市名（XX市）
             */
            @Expose
            public String name;

            /**
             * 区县列表
             */
            @Expose
            public ArrayList<String> districts;

        }
    }
}
