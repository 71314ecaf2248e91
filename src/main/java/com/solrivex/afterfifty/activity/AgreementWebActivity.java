/*
 * Shows a web page passed in through the "url" and optional "title" intent extras, and closes at
 * once when no URL is given. Every link followed loads in the same WebView. The back button and
 * the back key both step through its history before closing the screen.
 */
package com.solrivex.afterfifty.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.StringUtils;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.databinding.ActivityWebAgreementBinding;

public class AgreementWebActivity extends BaseBindingActivity<ActivityWebAgreementBinding> {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String mUrl = getIntent().getStringExtra("url");
        if(StringUtils.isEmpty(mUrl)){
            finish();
            return;
        }
        viewBinding.ivBack.setOnClickListener(this);
        if(!StringUtils.isEmpty(title))
            viewBinding.tvTitle.setText(title);
        initWeb(mUrl);
    }

    private void initWeb(String mUrl) {
        viewBinding.webView.loadUrl(mUrl);
        // Loading the URL here and returning true keeps every navigation inside this WebView
        // instead of handing it to another app.
        viewBinding.webView.setWebViewClient(new WebViewClient(){
            //        当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，则返回true,否则返回false。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // A wide viewport with overview mode fits the page width to the screen, while text zoom
        // and initial scale of 100 keep text at normal size.
        WebSettings settings = viewBinding.webView.getSettings();
        // 如果访问的页面中有Javascript，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);//是否可以缩放，默认true
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);    //设置布局算法
        settings.setUseWideViewPort(true);   //设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);//设置文本的缩放倍数，默认为100
        viewBinding.webView.setInitialScale(100);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                checkFinish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        checkFinish();
    }

    private void checkFinish(){
        // Back first walks the WebView history. For example, after following two links it takes
        // two presses to return to the first page and a third to close.
        if (viewBinding.webView != null && viewBinding.webView.canGoBack())
            viewBinding.webView.goBack();
        else
            finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web_agreement;
    }


}
