// Stand-in for the one-click sign-in service (not served): it never signs in; every token request fails, so callers fall back to their own login.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private AbstractOneLoginListener mListener;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        return this;
    }

    /** Pre-fetching the number never succeeds here. */
    public void register(String appId, int timeout) {
    }

    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    /** Answers on the main thread with a failed result, unless the listener is removed first. */
    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        mListener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != listener) {
                return;
            }
            mListener = null;
            try {
                listener.onResult(new JSONObject().put("status", 500).put("errorCode", "-1")
                        .put("msg", "one-click login is not available"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void setWebViewClient(WebViewClient client) {
    }

    public void cancel() {
        mListener = null;
    }

    public void removeOneLoginListener() {
        mListener = null;
    }

    public boolean isPrivacyChecked() {
        return false;
    }

    public void dismissAuthActivity() {
    }

    public void addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
    }
}
