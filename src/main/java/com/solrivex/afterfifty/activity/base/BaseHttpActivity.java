/*
 * Gives activities a default HTTP listener, which ignores successes and logs failure messages, and
 * a logout flow. logout sends the logout request and, whether it succeeds or fails, runs doLogout.
 * doLogout ends the IM session, overwrites the cached user and config with new empty objects,
 * resets the contacts-upload flag, and restarts at the launcher in a cleared task.
 */
package com.solrivex.afterfifty.activity.base;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.solrivex.afterfifty.activity.LauncherActivity;
import com.solrivex.afterfifty.api.LogoutApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.SaveCache;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.base.BaseActivity;
import com.solrivex.im.IMManager;
import com.solrivex.network.easyhttp.model.HttpData;

public abstract class BaseHttpActivity extends BaseActivity implements OnHttpListener<Object>{
    @Override
    public void onSucceed(Object result) {

    }

    @Override
    public void onFail(Exception e) {
        LogUtils.e(e.getMessage());
    }

    protected void logout(){
        LogoutApi logoutApi = new LogoutApi();
        // The request goes through the interceptor from EasyHttpHelper.checkInterceptor, and the
        // callback is built with this activity as its listener.
        EasyHttp.get(this)
                .api(logoutApi)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<LogoutApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LogoutApi.Bean> data) {
                        doLogout();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // super.onFail reports the error to the activity's listener, which logs
                        // it; local state is cleared anyway, so the user is logged out even if the
                        // server call fails.
                        super.onFail(e);
                        doLogout();
                    }
                });
    }

    private void doLogout(){
        IMManager.Companion.getInstance().IMLogout();
        UserCache.getInstance().saveCache(new UserCache());
        SaveCache.saveIsUploadContactsOk(false);
        ConfigCache.getInstance().saveCache(new ConfigCache());
        Intent intent = new Intent(getBaseContext(), LauncherActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back navigation
        // cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
