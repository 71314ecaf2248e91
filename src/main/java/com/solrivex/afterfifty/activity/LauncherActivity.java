package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.BuildConfig;
import com.solrivex.afterfifty.activity.base.BaseHttpActivity;
import com.solrivex.afterfifty.api.OneLoginApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.LoginApiResult;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.SaveCache;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.config.RequestCode;
import com.solrivex.afterfifty.dialog.LoginPirvacyTipDialog;
import com.solrivex.network.easyhttp.model.HttpData;
import com.solrivex.onelogin.OneLoginUtil;

import org.json.JSONObject;

/**
 * 启动页: 条款确认, 已登录进入主页或完善资料, 未登录走一键登录
 */
public class LauncherActivity extends BaseHttpActivity {

    private final OneLoginUtil oneLoginUtil = new OneLoginUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (SaveCache.getIsTiaoKuanOk()) {
            goNext();
            return;
        }
        LoginPirvacyTipDialog dialog = new LoginPirvacyTipDialog(this);
        dialog.setCancelable(false);
        dialog.setListener(new LoginPirvacyTipDialog.Listener() {
            @Override
            public void onConfirm() {
                SaveCache.saveTiaoKuanOk(true);
                goNext();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialog.show();
    }

    private void goNext() {
        if (!StringUtils.isEmpty(ConfigCache.getInstance().getCache().authorion) && UserCache.getInstance().getCache().validUser()) {
            LoginActivity.goNextActivity(this);
            return;
        }
        oneLoginUtil.oneloginInit(this, BuildConfig.DEBUG, "YOUR_ONELOGIN_APP_ID");
        oneLoginUtil.goLogin(this, LoginActivity.class, RequestCode.ONE_LOGIN, new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject result) {
                oneLoginUtil.dismissPreLoading();
                if (result.optInt("status") == 200) {
                    oneLogin(result.optString("token"));
                } else {
                    goLoginPage();
                }
            }
        });
    }

    /**
     * 一键登录的token换取登录信息
     */
    private void oneLogin(String token) {
        EasyHttp.post(this)
                .api(new OneLoginApi().setKeyword(token))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<LoginApiResult>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoginApiResult> result) {
                        ConfigCache.getInstance().saveCache(result.getData());
                        LoginActivity.getOssConfig(LauncherActivity.this);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        goLoginPage();
                    }
                });
    }

    private void goLoginPage() {
        oneLoginUtil.releaseOneloginView();
        startActivity(new Intent(this, LoginActivity.class).putExtra("bool", true));
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }
}
