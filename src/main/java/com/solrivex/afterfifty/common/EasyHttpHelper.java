/*
 * Configures HTTP access for the app and builds the headers its requests carry. init must run once
 * before any EasyHttp request. It starts MMKV, then installs a global EasyConfig whose interceptor
 * stamps every request with the current time. checkInterceptor returns a separate interceptor that
 * callers attach per request. It adds the stored Authorion token and the encoded device
 * description from getRequestInfo, which the Fuel setup also reuses.
 */
package com.solrivex.afterfifty.common;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;
import com.tencent.mmkv.MMKV;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.network.AesAndBase64Util;
import com.solrivex.network.easyhttp.RequestServer;
import com.solrivex.network.easyhttp.model.RequestHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class EasyHttpHelper {

    public static void init(Application application){
        MMKV.initialize(application);

        RequestServer easyServer = new RequestServer();

        EasyConfig config = EasyConfig.with(new OkHttpClient.Builder()
                        .build())
                        .setServer(easyServer)// 服务器配置
                        // 请求处理策略（可选）
                        .setHandler(new RequestHandler(application))
                // 请求参数拦截器（可选）
                .setInterceptor(new IRequestInterceptor() {
                    @Override
                    public void interceptArguments(HttpRequest<?> httpRequest, HttpParams params, HttpHeaders headers) {
                        // Milliseconds since the epoch, read when each request is intercepted.
                        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    }
                });
        // One retry after a timeout, waiting 2000 ms; into() makes this configuration the global
        // one, so it ends the chain.
        config.setRetryCount(1) // 超时重试次数
                // 超时重试时间
                .setRetryTime(2000)
                // 启用配置
                .into();
    }

    public static IRequestInterceptor checkInterceptor() {
        return new IRequestInterceptor() {
            @Override
            public void interceptArguments(HttpRequest<?> httpRequest, HttpParams params, HttpHeaders headers) {
                // The token header is added only when a non-empty token is cached, so requests
                // before login go out without it. The cache is read on every interception, so a
                // newly saved token applies to the next request.
                if(!StringUtils.isEmpty(ConfigCache.getInstance().getCache(). authorion)){
                    headers.put("Authorion",ConfigCache.getInstance().getCache().authorion);
                }
                headers.put("requestInfo", getRequestInfo());
            }
        };
    }


    /**
     * Collects device and app details into a map, serializes it as JSON, logs it under the
     * easyhttp tag, and returns it encoded by AesAndBase64Util. The imei key is filled with the
     * MAC address and oaid with the Android ID. Because the map is a HashMap, key order in the
     * JSON is not fixed.
     */
    public static String getRequestInfo() {
        Map<String,String> map = new HashMap<>();

        map.put("deviceId",DeviceUtils.getUniqueDeviceId());
        map.put("imei",DeviceUtils.getMacAddress());
        map.put("network",NetworkUtils.getNetworkType().name());
        map.put("oaid", DeviceUtils.getAndroidID());
        map.put("os", DeviceUtils.getSDKVersionName());
        map.put("phoneMode", DeviceUtils.getModel());
        map.put("appVersion", AppUtils.getAppVersionName());
        map.put("channel", "NATURE");
        JSONObject jsonObject = new JSONObject(map);
        LogUtils.d("easyhttp", jsonObject.toString());
        return AesAndBase64Util.INSTANCE.encode(jsonObject.toString());
    }
}
