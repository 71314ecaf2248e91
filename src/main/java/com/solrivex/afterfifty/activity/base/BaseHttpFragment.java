/*
 * Default HTTP listener for fragments: successes are ignored and failures only log the exception
 * message; subclasses override what they need.
 */
package com.solrivex.afterfifty.activity.base;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.http.listener.OnHttpListener;
import com.solrivex.base.fragment.BaseFragment;

public abstract class BaseHttpFragment extends BaseFragment implements OnHttpListener<Object> {
    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        LogUtils.e(e.getMessage());
    }
}
