/*
 * Base dialog that fixes the setup order for subclasses and offers window helpers. onCreate
 * inflates getLayoutRes when it is not zero, then calls onViewBindingSetting, onFindView and
 * onInitViews in that order, so views are found before they are set up. Each initWindow overload
 * ends in the four-argument form, which sets the gravity, a transparent background, touch-outside
 * cancel, and a size as a fraction of the screen. The owning Activity is kept when the context is
 * one.
 */
package com.solrivex.base.dialog.abs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.solrivex.base.R;

public abstract class AbsDialog extends Dialog {

    protected static final String TAG = "AbsDialog";

    /**
     * Stays null when the context is not an Activity, and getActivity then returns null.
     */
    private Activity mActivity;

    public AbsDialog(Context context) {
        // Uses the CommonDialog style as the default theme.
        super(context, R.style.CommonDialog);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    public AbsDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    protected AbsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * 设置窗口大小
     *
     * @param widthscale  占屏幕宽度的比例,如果是0,则不设置
     * @param heightscale 占屏幕高度的比例,如果是0,则不设置
     * @param gravity     显示位置  0默认居中
     */
    public void initWindow(float widthscale, float heightscale, int gravity) {
        // A touch outside cancels the dialog by default.
        initWindow(widthscale, heightscale, gravity, true);
    }

    /**
     * 设置窗口大小
     *
     * @param widthscale  占屏幕宽度的比例,如果是0,则不设置
     * @param heightscale 占屏幕高度的比例,如果是0,则不设置
     */
    public void initWindow(float widthscale, float heightscale) {
        initWindow(widthscale, heightscale, Gravity.CENTER, true);
    }


    /**
     * Example: widthscale 0.8 on a 1080 px wide screen gives (int)(1080*0.8) = 864 px. Exactly 1
     * gives MATCH_PARENT. A value of 0, below 0 or above 1 leaves the size as it was. A gravity of
     * 0 means centre.
     */
    public void initWindow(float widthscale, float heightscale, int gravity, boolean outcancel) {
        Window window = this.getWindow();
        // The attributes are edited in place and only take effect when written back by
        // setAttributes at the end.
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (gravity == 0) {
            window.setGravity(Gravity.CENTER);
        } else {
            window.setGravity(gravity);
        }
        window.setBackgroundDrawableResource(R.drawable.shape_transparent);
        setCanceledOnTouchOutside(outcancel);
        if (widthscale > 0 && widthscale < 1) {
            attributes.width = (int) (ScreenUtils.getScreenWidth() * widthscale);
        } else if (widthscale == 1) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (heightscale > 0 && heightscale < 1) {
            attributes.height = (int) (ScreenUtils.getScreenHeight() * heightscale);
        } else if (heightscale == 1) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(attributes);
    }

    /**
     * 设置位置
     *
     * @param gravity
     */
    public void setGravity(int gravity) {
        Window window = this.getWindow();
        // Treats 0 as centre, the same as initWindow does.
        if (gravity == 0) {
            window.setGravity(Gravity.CENTER);
        } else {
            window.setGravity(gravity);
        }
    }

    /**
     * 设置动画
     *
     * @param id
     */
    public void setAnimate(int id) {
        Window window = this.getWindow();
        window.setWindowAnimations(id);
    }


    /**
     * viewbinding 设置
     */
    protected void onViewBindingSetting() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 leaves the content to the subclass, e.g. through onViewBindingSetting.
        if (getLayoutRes() != 0) {
            setContentView(View.inflate(getContext(), getLayoutRes(), null));
        }
        // The binding is set before onFindView and onInitViews, so both can use the views it made.
        onViewBindingSetting();
        onFindView(savedInstanceState);
        onInitViews(savedInstanceState);
    }


    /**
     * 初始化界面参数
     *
     * @param savedInstanceState
     */
    protected abstract void onInitViews(Bundle savedInstanceState);

    /**
     * 绑定View
     *
     * @param savedInstanceState
     */
    protected void onFindView(Bundle savedInstanceState) {
    }

    /**
     * 获取布局资源ID
     *
     * @return 布局资源ID
     */
    protected abstract int getLayoutRes();
}
