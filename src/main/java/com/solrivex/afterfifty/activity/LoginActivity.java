/*
 * Runs phone-number and SMS-code login. checkMobile validates the number and the clause checkbox,
 * then sendCode requests a code, marks the number as usable and starts a 60-second countdown on
 * the send label. Once a code is sent, typing at least four code characters calls login. login
 * posts phone, code, channel and location; on success the chain runs through getOssConfig,
 * goNextActivity and startNextActivity, caching results and opening the profile wizard or the main
 * screen. An unticked clause shows the privacy dialog, which resumes the interrupted step on
 * confirm and ends the process on cancel.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.bratetix.alioss.OssBean;
import com.bratetix.alioss.OssCache;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.activity.base.BaseHttpActivity;
import com.solrivex.afterfifty.api.CodeLoginApi;
import com.solrivex.afterfifty.api.CommonConfigApi;
import com.solrivex.afterfifty.api.LoginSendCodeApi;
import com.solrivex.afterfifty.api.OssConfigApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.LoginApiResult;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.util.LocationUtils;
import com.solrivex.afterfifty.databinding.ActivityLoginBinding;
import com.solrivex.afterfifty.dialog.LoginPirvacyTipDialog;
import com.solrivex.base.common.UrlHelper;
import com.solrivex.im.IMManager;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.HashMap;
import java.util.Map;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseBindingActivity<ActivityLoginBinding> {

    /**
     * Set to true only when a code request succeeds and never reset here, so later code edits can
     * still trigger login after the countdown ends.
     */
    private boolean isPhoneNumberOk;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The caller can pre-tick the agreement checkbox through the "bool" extra; it stays
        // unticked when the extra is absent.
        viewBinding.ivClause.setSelected(getIntent().getBooleanExtra("bool", false));
        viewBinding.tvSendCode.setOnClickListener(this);
        viewBinding.tvLogin.setOnClickListener(this);
        viewBinding.ivClause.setOnClickListener(this);

        viewBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The selected state of tvLogin doubles as the "ready to log in" flag read by onClick
            // and the privacy dialog. It is cleared on each edit and set again only when a code
            // has been sent and the field holds four or more characters. For example, "123" leaves
            // it off, while "1234" turns it on and calls login. Each further edit that keeps four
            // or more characters calls login again.
            @Override
            public void afterTextChanged(Editable s) {
                viewBinding.tvLogin.setSelected(false);
                if (isPhoneNumberOk && s.toString().length() >= 4) {
                    viewBinding.tvLogin.setSelected(true);
                    login();
                }
            }
        });

        checkClauseTxt();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivClause:
                checkClause();
                break;
            case R.id.tvLogin:
                // A tap before a code is sent and four characters typed only shows a hint and does
                // not send anything.
                if (!viewBinding.tvLogin.isSelected()) {
                    ToastUtils.showShort(getString(R.string.activity_login_11));
                    return;
                }
                login();
                break;
            case R.id.tvSendCode:
                checkMobile();
                break;
            default:
                break;
        }
    }

    /**
     * Confirming ticks the clause, then resumes at the right step: login when the code is already
     * complete, otherwise checkMobile, which now passes the clause check and sends the code.
     */
    private void showPrivacyTip() {
        LoginPirvacyTipDialog dialog = new LoginPirvacyTipDialog(this);
        dialog.setListener(new LoginPirvacyTipDialog.Listener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                viewBinding.ivClause.setSelected(true);
                if (viewBinding.tvLogin.isSelected()) {
                    login();
                } else {
                    checkMobile();
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // Declining the privacy terms ends the whole process through finishPage, not just
                // this screen.
                finishPage();
            }
        });
        dialog.show();
    }

    /**
     * 检查手机号
     */
    private void checkMobile() {
        String mobile = viewBinding.etPhoneNumber.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.activity_login_6);
            return;
        }

        if (RegexUtils.isMobileExact(mobile)) {

            // The clause is checked only after the number passes the format check, so the dialog
            // never appears for an empty or malformed number.
            if (!viewBinding.ivClause.isSelected()) {
                showPrivacyTip();
                return;
            }
            sendCode(mobile);
        } else {
            ToastUtils.showShort(getString(R.string.activity_login_7));
        }
    }

    /**
     * 验证码
     *
     * @param mobile
     */
    private void sendCode(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", mobile);
        EasyHttp.post(this)
                .api(new LoginSendCodeApi())
                .json(map)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<LoginSendCodeApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoginSendCodeApi.Bean> data) {
                        // Set before the countdown starts, so the code watcher can trigger login
                        // while the timer is still running.
                        isPhoneNumberOk = true;
                        ToastUtils.showShort(getString(R.string.activity_login_10));
                        // Counts down 60,000 ms in 1,000 ms ticks. The label shows the remaining
                        // whole seconds, for example 42,300 ms / 1000 = 42, and the original label
                        // returns when the timer finishes.
                        new CountDownTimer(60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                viewBinding.tvSendCode.setText(String.format(getString(R.string.activity_login_4), millisUntilFinished / 1000));
                            }

                            @Override
                            public void onFinish() {
                                viewBinding.tvSendCode.setText(getString(R.string.activity_login_3));
                            }
                        }.start();
                    }
                });
    }

    /**
     * 登陆
     */
    private void login() {
        // login is reached from the code watcher, the login button and the dialog confirm, so it
        // repeats the clause and empty-field checks itself instead of relying on its callers.
        if (!viewBinding.ivClause.isSelected()) {
            showPrivacyTip();
            return;
        }
        if (StringUtils.isEmpty(viewBinding.etPhoneNumber.getText().toString())) {
            ToastUtils.showShort(R.string.activity_login_6);
            return;
        }

        if (StringUtils.isEmpty(viewBinding.etCode.getText().toString())) {
            ToastUtils.showShort(R.string.activity_login_8);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The channel is always the fixed value "NATURE", and the location list from LocationUtils
        // is sent with every login.
        map.put("channal", "NATURE");
        map.put("location", LocationUtils.getLocationList());
        map.put("phone", viewBinding.etPhoneNumber.getText().toString());
        map.put("code", viewBinding.etCode.getText().toString());

        EasyHttp.post(this)
                .api(new CodeLoginApi())
                .json(map)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<LoginApiResult>>(this) {
                    @Override
                    public void onSucceed(HttpData<LoginApiResult> result) {
                        // The login result is stored in ConfigCache before the OSS config is
                        // fetched, so the next steps can read the cached data.
                        ConfigCache.getInstance().saveCache(result.getData());
                        getOssConfig(LoginActivity.this);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Static and taking any BaseHttpActivity so other screens can reuse the post-login chain. It
     * fetches the "avatar" OSS config, caches it, then continues to goNextActivity. On failure
     * only the default callback handling runs, and no navigation happens.
     */
    static void getOssConfig(BaseHttpActivity activity) {
        EasyHttp.get(activity)
                .api(new OssConfigApi("avatar"))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<OssBean>>(activity) {
                    @Override
                    public void onSucceed(HttpData<OssBean> ossBeanHttpData) {
                        OssCache.saveOssCache(ossBeanHttpData.getData());
                        goNextActivity(activity);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Routes by the cached updateIndex. For example, a value of 3 opens PerfectDataActivity at
     * once, while 6 loads the common config first and opens MainActivity only after that request
     * succeeds.
     */
    static void goNextActivity(BaseHttpActivity activity) {
        if (UserCache.getInstance().getCache().updateIndex != 6) {
            startNextActivity(activity, PerfectDataActivity.class);
            return;
        }
        // The wizard loads the config for itself; a finished user skips it, so it is loaded here
        // before the tabs read the labels and address lists.
        EasyHttp.get(activity)
                .api(new CommonConfigApi(LocationUtils.getLocationList()))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<CommonConfigApi.Bean>>(activity) {
                    @Override
                    public void onSucceed(HttpData<CommonConfigApi.Bean> result) {
                        ConfigCache.getInstance().saveCache(result.getData());
                        startNextActivity(activity, MainActivity.class);
                    }
                });
    }

    /**
     * Starts the next screen, begins the IM connection with the cached imToken and ConfigCache's
     * authorion, and then finishes this activity. The fade transition is applied after finish so
     * it covers the switch between the two screens.
     */
    private static void startNextActivity(BaseHttpActivity activity, Class<?> next) {
        activity.startActivity(new Intent(activity, next));
        IMManager.Companion.getInstance().cacheConnectIM(UserCache.getInstance().getCache().imToken, ConfigCache.getInstance().getCache().authorion);
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    /**
     * 是否同意条款
     */
    private void checkClause() {
        viewBinding.ivClause.setSelected(!viewBinding.ivClause.isSelected());
    }

    /**
     * Builds the agreement sentence with two clickable, colored phrases. R.string.agreement must
     * contain both phrase strings, because indexOf returns -1 otherwise and the span ranges would
     * be invalid.
     */
    private void checkClauseTxt() {
        String txt = getString(R.string.agreement);

        String userAgreement = getString(R.string.agreement_1);
        String privacyAgreement = getString(R.string.agreement_2);

        int userStartIndex = txt.indexOf(userAgreement);
        int privacyStartIndex = txt.indexOf(privacyAgreement);

        // The end indexes are exclusive. For example, a phrase found at 7 with length 6 gets the
        // span [7, 13).
        int userEndIndex = userStartIndex + userAgreement.length();
        int privacyEndIndex = privacyStartIndex + privacyAgreement.length();

        SpannableString sp = new SpannableString(txt);

        //用户协议
        String userUrl = "http://resources.app.example/yong_hu_xie_yi.html";
        setClickSpan(sp, userUrl, getString(R.string.agreement_1), userStartIndex, userEndIndex);

        //隐私协议
        String privacyUrl = "http://resources.app.example/yin_si_zheng_ce.html";
        setClickSpan(sp, privacyUrl, getString(R.string.agreement_2), privacyStartIndex, privacyEndIndex);

        //特殊处理隐私协议
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goTiaoKuanPage(privacyUrl, getString(R.string.agreement_2));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false); //去掉下划线
            }
        };
        sp.setSpan(clickableSpan2, privacyStartIndex, privacyEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //服务协议
        int color = getResources().getColor(R.color.common_txt_agreement);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Both phrases get the same agreement color from R.color.common_txt_agreement.
        sp.setSpan(colorSpan, userStartIndex, userEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //隐私协议
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
        sp.setSpan(colorSpan2, privacyStartIndex, privacyEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The normal style runs from the start of the user-agreement phrase to the end of the
        // whole text.
        sp.setSpan(new StyleSpan(Typeface.NORMAL), userStartIndex, sp.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewBinding.tvClause.setText(sp);
        viewBinding.tvClause.setMovementMethod(LinkMovementMethod.getInstance()); // 不加无法响应点击事件
    }

    private void setClickSpan(SpannableString sp, String url, String agreement, int start, int end) {
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goTiaoKuanPage(url, agreement);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去掉下划线
            }
        };
        sp.setSpan(clickableSpan1, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * The page URL is passed through UrlHelper.checkHttp with the API base before it goes to
     * AgreementWebActivity as the "url" extra, with the phrase as "title".
     */
    private void goTiaoKuanPage(String url, String title) {
        Intent intent = new Intent(this, AgreementWebActivity.class);
        intent.putExtra("url", UrlHelper.checkHttp("https://api.app.example/api/", url));
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finishPage();
    }

    /**
     * System.exit(0) ends the entire app process, which is also what the back button does on this
     * screen.
     */
    private void finishPage() {
        LogUtils.e("结束进程");
        System.exit(0);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
