/*
 * Hosts the rank page opened from the profile screen, loading the "url" extra into a DWebView with
 * a JsApi bridge, in full-screen mode with dark status bar content. The help button opens a
 * WebRankHelpDialog that is created on the first tap and reused afterwards.
 */
package com.solrivex.afterfifty.activity;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.api.JsApi;
import com.solrivex.afterfifty.databinding.ActivityWebRankBinding;
import com.solrivex.afterfifty.dialog.WebRankHelpDialog;

import wendu.dsbridge.DWebView;

public class WebRankActivity extends BaseBindingActivity<ActivityWebRankBinding> {
    private String mTitle;
    private String mUrl;
    /**
     * Created lazily by showHelpDialog and then kept, so repeated taps show the same dialog
     * instance.
     */
    private WebRankHelpDialog webRankHelpDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web_rank;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        if (!StringUtils.isEmpty(mTitle))
            viewBinding.tvTitle.setText(mTitle);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivHelp.setOnClickListener(this);
        initWebView();
    }

    @Override
    public void onClick(View View) {
        switch (View.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivHelp:
                showHelpDialog();
                break;
        }
    }

    private void initWebView() {
        // Remote WebView debugging is enabled only when the app's debuggable flag is set. The
        // setting is static, so it applies to every WebView in the process.
        DWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The bridge object is added before loadUrl so the page can call it from its first
        // scripts.
        viewBinding.dWebView.addJavascriptObject(new JsApi(this), null);
        viewBinding.dWebView.loadUrl(mUrl);
    }

    private void showHelpDialog() {
        if (webRankHelpDialog == null) webRankHelpDialog = new WebRankHelpDialog(this);
        webRankHelpDialog.show();
    }
}
