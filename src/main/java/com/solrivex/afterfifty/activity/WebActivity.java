/*
 * Displays a web page whose title and URL come from the "title" and "url" extras. A JsApi bridge
 * object is registered on the DWebView for page scripts, and the title view keeps its layout
 * default when no title is passed.
 */
package com.solrivex.afterfifty.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.StringUtils;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.api.JsApi;
import com.solrivex.afterfifty.databinding.ActivityWebBinding;

public class WebActivity extends BaseBindingActivity<ActivityWebBinding> {
    private String mTitle;
    private String mUrl;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        if (!StringUtils.isEmpty(mTitle))
            viewBinding.tvTitle.setText(mTitle);
        viewBinding.ivBack.setOnClickListener(this);
        initWebView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack)
            finish();
    }

    private void initWebView() {
        // The bridge object is added with a null namespace before loadUrl, so it is available to
        // the page's scripts from the start.
        viewBinding.dWebView.addJavascriptObject(new JsApi(this), null);
        viewBinding.dWebView.loadUrl(mUrl);
        // Zoom is turned off and text autosizing is used.
        WebSettings webSettings = viewBinding.dWebView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    }
}
