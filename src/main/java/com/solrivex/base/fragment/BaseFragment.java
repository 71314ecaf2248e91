/*
 * Base fragment that inflates getLayoutRes, passes the root to onFindView, then calls initViews,
 * and keeps the root in mLayoutView. It registers with the default EventBus in onCreate and
 * unregisters in onDestroy, each only when registerEventBus returns true. It also offers three
 * shadow presets through ShadowUtils and a click handler that does nothing.
 */
package com.solrivex.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solrivex.base.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View mLayoutView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerEventBus must return the same value here and in onDestroy. EventBus throws on
        // register if the subscriber has no @Subscribe methods.
        if(registerEventBus()){
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a layout id of 0 the Fragment default runs instead, initViews is not called and
        // mLayoutView stays null.
        if (getLayoutRes() != 0) {
            // The container only supplies layout params; the fragment manager attaches the view.
            mLayoutView=inflater.inflate(getLayoutRes(), container, false);
            onFindView(mLayoutView);
            // initViews runs inside onCreateView, before the view is returned to the fragment
            // manager.
            initViews(savedInstanceState);
            return mLayoutView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    protected void onFindView(View view){

    }

    /**
     * 设置投影
     * @param view
     */
    protected void setViewShadow(View view) {
        // Blur radius of 12 dp and a spread of 8 dp in each direction.
        ShadowUtils.apply(view, new ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(getContext(), R.color.common_shadow_1))
                .setShadowRadius(SizeUtils.dp2px(12)) //阴影模糊大小
                .setShadowSize(SizeUtils.dp2px(8)));//阴影扩散大小(绘制时每个方向往外扩散的距离)
    }

    /**
     * 设置投影
     * @param view
     */
    protected void setViewShadowLight(View view) {
        // Same 8 dp spread as setViewShadow, with a smaller 10 dp blur and a different colour.
        ShadowUtils.apply(view, new ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(getContext(), R.color.common_shadow_2))
                .setShadowRadius(SizeUtils.dp2px(10)) //阴影模糊大小
                .setShadowSize(SizeUtils.dp2px(8)));//阴影扩散大小(绘制时每个方向往外扩散的距离)
    }

    /**
     * 设置投影
     * @param view
     */
    protected void setViewShadowTrans(View view) {
        // Keeps the 8 dp spread with a transparent colour and no blur radius set.
        ShadowUtils.apply(view, new ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(getContext(), R.color.transparent))
                .setShadowSize(SizeUtils.dp2px(8)));//阴影扩散大小(绘制时每个方向往外扩散的距离)
    }

    /**
     * 获取布局ID
     *
     * @return ID
     */
    protected abstract int getLayoutRes();

    /**
     * 初始化View
     *
     * @param savedInstanceState
     */
    protected abstract void initViews(Bundle savedInstanceState);


    /**
     * Ignores clicks by default, so subclasses can pass this as a listener and override only what
     * they need.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        if(registerEventBus()){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Off by default; a subclass opts in by returning true.
     */
    protected boolean registerEventBus(){
        return false;
    }
}
