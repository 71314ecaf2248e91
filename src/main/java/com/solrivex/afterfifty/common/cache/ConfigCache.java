/*
 * Keeps one process-wide config object holding interest labels, an address relation and two login
 * strings, mirrored as JSON in the private "config_cache" SharedPreferences entry. getInstance
 * lazily creates that object and captures the Application, and the instance methods rely on that
 * captured Application. getCache swaps in the stored copy whenever it parses. The saveCache
 * overloads merge incoming login or config data into that copy, write it back and pass the user
 * part to UserCache. The login overload then rebuilds the Fuel base headers and base path from the
 * freshly stored token.
 */
package com.solrivex.afterfifty.common.cache;

import com.solrivex.network.easyhttp.RequestServer;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.blankj.utilcode.util.StringUtils;
import com.github.kittinunf.fuel.core.FuelManager;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.solrivex.afterfifty.api.CommonConfigApi;
import com.solrivex.afterfifty.common.App;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.AddressRelationInfo;
import com.solrivex.afterfifty.common.bean.LoginApiResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

// 保存配置数据
public class ConfigCache  implements Serializable {

    @Expose
    public LinkedHashMap<String, String> interestLabels;
    @Expose
    public AddressRelationInfo addressRelation;
    @Expose
    public String authorion;
    @Expose
    public String sign;

    private static ConfigCache mConfig;
    private static Application mApp;

    public static ConfigCache getInstance() {
        if (mConfig == null) {
            mConfig = new ConfigCache();
        }
        if (mApp == null) {
            mApp = App.getApp();
        }
        return mConfig;
    }

    /**
     * Re-reads preferences on every call; an empty entry or unparsable JSON leaves the current
     * singleton untouched, while a successful parse replaces it, so older references stop seeing
     * later changes.
     */
    public ConfigCache getCache() {
        SharedPreferences sp = mApp.getSharedPreferences("config_cache", Context.MODE_PRIVATE);
        String json = sp.getString("config_cache", "");
        if (StringUtils.isEmpty(json)) {
            return mConfig;
        }
        try {
            mConfig = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(json, ConfigCache.class);
            return mConfig;
        }catch (Exception e){
            return mConfig;
        }
    }

    /**
     * Token and sign are persisted before refreshFuel runs, because refreshFuel reads the token
     * back from storage rather than from the argument.
     */
    public void saveCache(LoginApiResult data) {
        ConfigCache config = getInstance().getCache();
        config.authorion = data.authorion;
        config.sign = data.sign;
        saveCache(config);
        UserCache.getInstance().saveCache(data.userBaseInfoResp);
        refreshFuel();
    }

    private static void refreshFuel() {
        HashMap<String, String> headerMap = new HashMap<>();
        // The header is only added when a non-empty token is stored; each getCache call here
        // re-reads preferences.
        if (!StringUtils.isEmpty(ConfigCache.getInstance().getCache().authorion)) {
            headerMap.put("Authorion", ConfigCache.getInstance().getCache().authorion);
        }
        headerMap.put("requestInfo", EasyHttpHelper.getRequestInfo());
        FuelManager.Companion.getInstance().setBaseHeaders(headerMap);
        FuelManager.Companion.getInstance().setBasePath(RequestServer.address("https://api.service.example/api/", "api/"));
    }

    /**
     * Labels are replaced only by a non-empty map and the address relation only by a non-null one,
     * so a sparse response keeps the previously stored values.
     */
    public void saveCache(CommonConfigApi.Bean data) {
        ConfigCache config = getInstance().getCache();
        if (data.interestLabels != null && data.interestLabels.size() > 0) {
            config.interestLabels = data.interestLabels;
        }
        if (data.addressRelation != null) {
            config.addressRelation = data.addressRelation;
        }
        saveCache(config);
        UserCache.getInstance().saveCache(data.userBaseInfoResp);
    }

    /**
     * The singleton is set before writing; null stores an empty string, which getCache treats as
     * nothing stored, and commit writes synchronously with any failure ignored.
     */
    public void saveCache(ConfigCache data) {
        mConfig = data;
        SharedPreferences sp = mApp.getSharedPreferences("config_cache", Context.MODE_PRIVATE);
        try {
            Editor editor = sp.edit();
            if (data == null) {
                editor.putString("config_cache", "");
            } else {
                editor.putString("config_cache", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(data));
            }
            editor.commit();
        } catch (Exception e) {

        }
    }
}
