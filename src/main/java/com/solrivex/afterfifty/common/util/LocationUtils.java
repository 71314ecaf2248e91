package com.solrivex.afterfifty.common.util;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solrivex.afterfifty.common.App;
import com.solrivex.afterfifty.common.bean.AddressRelationInfo;
import com.solrivex.afterfifty.common.bean.Location;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.LocationCache;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's coordinates and the province, city and district lists for the pickers.
 */
public class LocationUtils {

    /**
     * Asset with every province, city and district, in the shape of the config's addressRelation.
     */
    private static final String AREA_ASSET = "province.json";

    /**
     * [x, y] (longitude, latitude) of the current location: the one set on App when it has
     * coordinates, else the last one cached; empty when neither is known.
     */
    public static ArrayList<Double> getLocationList() {
        Location now = App.getApp().nowLocation;
        if (now != null && !now.getXY().isEmpty()) {
            return now.getXY();
        }
        ArrayList<Double> xy = new ArrayList<>();
        LocationCache cache = LocationCache.getCache(App.getApp());
        if (!StringUtils.isEmpty(cache.lng) && !StringUtils.isEmpty(cache.lat)) {
            try {
                xy.add(Double.valueOf(cache.lng));
                xy.add(Double.valueOf(cache.lat));
            } catch (NumberFormatException e) {
                xy.clear();
            }
        }
        return xy;
    }

    /**
     * Key 0: the provinces; 1: the cities of each province; 2: the districts of each city of each
     * province, all in the same order. Read from the area asset, or, without one, from the open
     * regions of the server's config.
     */
    public static HashMap<Integer, Object> getProvinceCityArea(Context context) {
        AddressRelationInfo info;
        try (InputStream is = context.getAssets().open(AREA_ASSET)) {
            info = new Gson().fromJson(new InputStreamReader(is, StandardCharsets.UTF_8), AddressRelationInfo.class);
        } catch (IOException | JsonParseException e) {
            info = ConfigCache.getInstance().getCache().addressRelation;
        }
        if (info == null) {
            info = new AddressRelationInfo();
        }
        HashMap<Integer, Object> map = new HashMap<>();
        map.put(0, info.getProvinceList());
        map.put(1, info.getCityList());
        map.put(2, info.getDistrictList());
        return map;
    }
}
