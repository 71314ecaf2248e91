/*
 * Reads and writes a city code, city name and latitude/longitude strings as one JSON entry under
 * "location_cache" in private SharedPreferences. The Application is passed into each static call
 * instead of being held.
 */
package com.solrivex.afterfifty.common.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

import java.io.Serializable;

public class LocationCache  implements Serializable {

    public String cityCode;
    public String cityName;
    public String lat;
    public String lng;

    public static LocationCache getCache(Application app) {
        SharedPreferences sp = app.getSharedPreferences("location_cache", Context.MODE_PRIVATE);
        String json = sp.getString("location_cache", "");
        // A missing entry or unparsable JSON yields a fresh object with all fields null, so these
        // branches never return null.
        if (StringUtils.isEmpty(json)) {
            return new LocationCache();
        }
        try {
            return new Gson().fromJson(json, LocationCache.class);
        }catch (Exception e){
            return new LocationCache();
        }
    }

    public static void saveCache(Application app, LocationCache data) {
        SharedPreferences sp = app.getSharedPreferences("location_cache", Context.MODE_PRIVATE);
        try {
            Editor editor = sp.edit();
            // Plain Gson serializes every field; commit writes synchronously and any failure is
            // silently dropped.
            editor.putString("location_cache", new Gson().toJson(data));
            editor.commit();
        } catch (Exception e) {

        }
    }
}
