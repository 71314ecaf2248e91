package com.solrivex.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solrivex.base.dialog.AnimateProgressDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity: sets the status bar, registers for EventBus when asked, reads the intent, then
 * sets the layout from getLayoutRes. initViews is left to the subclasses, which call it once their
 * views are found or bound.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private AnimateProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen lets the layout draw under a transparent status bar.
        if (isFullScreen()) {
            BarUtils.transparentStatusBar(this);
        }
        // Applied on every activity, full screen or not.
        BarUtils.setStatusBarLightMode(this, isStatusBarLightMode());
        // Registered here and unregistered in onDestroy; registerEventBus must give the same
        // answer both times.
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Runs before setContentView, so no view exists yet.
        onGetIntent(getIntent());
        // Id 0 leaves the content to the subclass, as a binding activity sets its own root.
        if (getLayoutRes() != 0) {
            // initViews is not called here; the subclass calls it once its views are ready.
            setContentView(getLayoutRes());
        }
    }

    /**
     * 获取布局ID
     *
     * @return ID, or 0 for none
     */
    protected abstract int getLayoutRes();

    /**
     * 初始化View
     *
     * @param savedInstanceState
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * Reads the starting intent before the layout is set.
     */
    protected void onGetIntent(Intent intent) {

    }

    /**
     * True draws the content under a transparent status bar.
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * True gives dark status bar icons for light backgrounds.
     */
    protected boolean isStatusBarLightMode() {
        return true;
    }

    /**
     * Subclasses return true to receive EventBus events; default is off.
     */
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shows the progress dialog with the message, or updates the message when it is already shown.
     * May be called from any thread.
     */
    public void showProgress(final String msg) {
        // runOnUiThread runs at once on the UI thread and posts otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A posted call can run after the activity has finished; showing a dialog then
                // would fail.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (mProgressDialog == null) {
                    // Created once and reused, so repeated calls only change the message.
                    mProgressDialog = new AnimateProgressDialog(BaseActivity.this);
                }
                mProgressDialog.setMessage(msg);
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        });
    }

    /**
     * May be called from any thread; does nothing when no progress is shown.
     */
    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null before the first showProgress, so a dismiss with nothing shown does
                // nothing.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * 设置投影
     * @param view
     */
    protected void setViewShadow(View view) {
        ShadowUtils.apply(view, new ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(this, R.color.common_shadow_1))
                .setShadowRadius(SizeUtils.dp2px(12)) //阴影模糊大小
                .setShadowSize(SizeUtils.dp2px(8)));//阴影扩散大小(绘制时每个方向往外扩散的距离)
    }

    @Override
    protected void onDestroy() {
        // A dialog left showing would leak this activity's window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
