/*
 * Exposes native Android functions to pages in a DSBridge WebView. Each bridge method takes the
 * page's argument as an Object and either returns a value at once or, in testAsyn, answers through
 * a CompletionHandler. The methods act on the held Activity: they start screens, finish it or show
 * toasts, or they read app, device and cached user data. The user token goes only to a page whose
 * current origin matches the origin this screen was opened on. openWebView passes that origin on
 * as an "origin" extra, so pages opened from here keep the first page's origin.
 */
package com.solrivex.afterfifty.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.UserHomePageActivity;
import com.solrivex.afterfifty.activity.WebActivity;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.UserCache;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

//与js的接口文件
public class JsApi {
    private final static String TAG = "JsApi...";

    /**
     * Host screen whose intent supplies the opened origin and whose layout holds the WebView read
     * in isOpenedOrigin.
     */
    private Activity mActivity;

    public JsApi(Activity activity) {
        mActivity = activity;
    }

    //获取设备信息
    @JavascriptInterface
    public String getSystemInfo(Object msg) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("packageName", AppUtils.getAppPackageName());
        map.put("version", AppUtils.getAppVersionName());
        map.put("deviceId", DeviceUtils.getUniqueDeviceId());
        map.put("requestInfo", EasyHttpHelper.getRequestInfo());
        String result = GsonUtils.toJson(map);
        LogUtils.d(TAG + "getSystemInfo..." + result);
        return result;
    }

    //跳转页面
    @JavascriptInterface
    public void navigateTo(Object msg) {
        try {
            // A non-JSONObject argument throws here and, like a missing "data" object below, ends
            // in the catch, which only logs it.
            JSONObject jsonObject = (JSONObject) msg;
            // Only "personalPage" starts anything; every other page name falls through and is just
            // logged.
            switch (jsonObject.optString("page")) {
                case "personalPage":
                    JSONObject data = jsonObject.optJSONObject("data");
                    // A missing "id" gives 0, which is still passed on as the user id.
                    int id = data.optInt("id");
                    Intent intent = new Intent(mActivity, UserHomePageActivity.class);
                    intent.putExtra("userid", id);
                    mActivity.startActivity(intent);
                    break;
                default:
                    break;
            }
            LogUtils.d(TAG + "navigateTo..." + msg);
        } catch (Exception e) {
            LogUtils.e(TAG + "navigateTo..." + e.toString());
        }
    }

    //原生推送给h5
    @JavascriptInterface
    public void notify(Object msg) {
        LogUtils.d(TAG + "notify");
    }

    //Toast
    @JavascriptInterface
    public void showToast(Object msg) {
        ToastUtils.showShort(msg.toString());
    }

    @JavascriptInterface
    //打开另一个webview
    public void openWebView(Object msg) {
        JSONObject data = (JSONObject) msg;
        Intent intent = new Intent(mActivity, WebActivity.class);
        intent.putExtra("title", data.optString("title"));
        intent.putExtra("url", data.optString("url"));
        // Passes this screen's opened origin, not the new URL's, so the child's token check
        // compares against the same origin.
        intent.putExtra("origin", openedOrigin());
        mActivity.startActivity(intent);
        LogUtils.d(TAG + "openWebview..." + data.optString("url"));
    }

    //关闭webview
    @JavascriptInterface
    public void closeWebView(Object msg) {
        LogUtils.d(TAG + "closeWebview");
        // The bridge has no popup state of its own, so both close calls simply finish the host
        // Activity.
        mActivity.finish();
    }

    //关闭弹窗
    @JavascriptInterface
    public void closePopupWindow(Object msg) {
        LogUtils.d(TAG + "closePopupWindow");
        mActivity.finish();
    }

    //获取用户信息
    @JavascriptInterface
    public String getUserInfo(Object msg) {
        String result = GsonUtils.toJson(UserCache.getInstance().getCache());
        LogUtils.d(TAG + "getUserInfo..." + result);
        return result;
    }

    //获取用户ID
    @JavascriptInterface
    public int getUserId(Object msg) {
        LogUtils.d(TAG + "getUserId");
        return UserCache.getInstance().getCache().id;
    }

    //获取用户Token：只交给本应用打开的页面所在源的页面
    @JavascriptInterface
    public String getUserToken(Object msg) {
        LogUtils.d(TAG + "getUserToken...");
        // A mismatch yields an empty string rather than null.
        return isOpenedOrigin() ? ConfigCache.getInstance().getCache().authorion : "";
    }

    /** The origin the app opened this screen on; a page opened through openWebView keeps its opener's. */
    private String openedOrigin() {
        Intent intent = mActivity.getIntent();
        // The "origin" extra wins over the screen's own "url", so only the first screen in a chain
        // derives its origin from a URL.
        return intent.hasExtra("origin") ? intent.getStringExtra("origin") : origin(intent.getStringExtra("url"));
    }

    /** Whether the page now shown has the opened origin; the WebView is read on the main thread. */
    private boolean isOpenedOrigin() {
        // The WebView's URL is read on the UI thread; get() below blocks the calling thread until
        // that task has run.
        FutureTask<String> url = new FutureTask<>(() -> mActivity.<WebView>findViewById(R.id.dWebView).getUrl());
        mActivity.runOnUiThread(url);
        try {
            String opened = openedOrigin();
            // A null opened origin never matches, so the token is then withheld; an interrupted or
            // failed read also counts as no match.
            return opened != null && opened.equals(origin(url.get()));
        } catch (InterruptedException | ExecutionException e) {
            return false;
        }
    }

    private static String origin(String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        return uri == null || uri.getAuthority() == null ? null : uri.getScheme() + "://" + uri.getAuthority();
    }

    //同步调用，原样返回参数
    @JavascriptInterface
    public String getRoomInfo(Object msg) {
        LogUtils.d(TAG + "getRoomInfo");
        // Echoes the argument's string form with a marker appended; getRoomId and triggerClick do
        // the same.
        return msg + "［syn call］";
    }

    //同步调用，原样返回参数
    @JavascriptInterface
    public String getRoomId(Object msg) {
        LogUtils.d(TAG + "getRoomId");
        return msg + "［syn call］";
    }

    //同步调用，原样返回参数
    @JavascriptInterface
    public String triggerClick(Object msg) {
        LogUtils.d(TAG + "triggerClick");
        return msg + "［syn call］";
    }

    //测试异步处理
    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler<String> handler) {
        LogUtils.d(TAG + "testAsyn");
        // Completes the call once with the echoed argument, which the page receives as its
        // asynchronous result.
        handler.complete(msg + " [ asyn call]");
    }
}
