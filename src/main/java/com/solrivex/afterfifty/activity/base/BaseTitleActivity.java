/*
 * For activities that look up their own views: after the base onCreate, onFindView runs before
 * initViews, so view fields are set when initViews uses them.
 */
package com.solrivex.afterfifty.activity.base;

import android.os.Bundle;

import com.solrivex.base.BaseActivity;

public abstract class BaseTitleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化ViewId
        onFindView(savedInstanceState);
        // 初始化View
        initViews(savedInstanceState);
    }

    protected abstract void onFindView(Bundle savedInstanceState);
}
