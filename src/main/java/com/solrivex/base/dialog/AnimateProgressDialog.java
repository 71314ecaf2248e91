/*
 * Shows a centred progress dialog whose image spins without end while the dialog is showing, with
 * an optional tip text under it. The dialog registers itself as its own show, cancel and dismiss
 * listener. Showing creates the rotation animator once and then starts it, and cancel or dismiss
 * stops it. The tip is kept in mTip, so setMessage called before the views exist is applied later
 * in onInitViews, and after that it updates the text view at once.
 */
package com.solrivex.base.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrivex.base.R;

public class AnimateProgressDialog extends BaseDialog
        implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private ImageView    iv_gif;
    private TextView     tv_tip;
    private String       mTip;
    private ObjectAnimator mAnimate;


    public AnimateProgressDialog(Context context) {
        super(context);
    }

    public AnimateProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AnimateProgressDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_base_animate_progress;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        // Width becomes 80% of the screen width. A height scale of 0 leaves the window height
        // unchanged.
        initWindow(0.8f, 0, Gravity.CENTER);
        setCancelable(true);
        // Back key may close the dialog but a touch outside may not. It comes after initWindow, so
        // this value wins over any touch-outside setting made there.
        setCanceledOnTouchOutside(false);
        // Needs tv_tip already found by onFindView. A null or empty tip uses GONE, so the text
        // takes no space.
        if (TextUtils.isEmpty(mTip)) {
            tv_tip.setVisibility(View.GONE);
        } else {
            tv_tip.setText(mTip);
            tv_tip.setVisibility(View.VISIBLE);
        }
        // Tying the listeners to this makes the animation follow the dialog's lifecycle.
        setOnShowListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_gif   = findViewById(R.id.iv_gif);
        tv_tip   = findViewById(R.id.tv_tip);
    }


    @Override
    public void onShow(DialogInterface dialog) {
        // Without the image view there is nothing to animate, so no animator is made.
        if (null == iv_gif) return;
        if (mAnimate == null) {
            // One full turn to 360 degrees every 3000 ms. The animator is built on the first show
            // and reused on later shows.
            mAnimate = ObjectAnimator.ofFloat(iv_gif, "rotation", 360).setDuration(3000);
            mAnimate.setRepeatMode(ValueAnimator.RESTART);
            // RESTART with INFINITE jumps back to the start after each turn, so the spin is a loop
            // with no end.
            mAnimate.setRepeatCount(ValueAnimator.INFINITE);
        }
        mAnimate.start();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mAnimate != null) {
            // Stops the infinite animator so it does not keep running after the dialog is gone.
            mAnimate.cancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mAnimate != null) {
            mAnimate.cancel();
        }
    }

    /**
     * Stores the text for a later onInitViews and applies it now only if the text view has already
     * been found.
     */
    public void setMessage(String msg){
           mTip = msg;
           if(tv_tip != null){
               if (TextUtils.isEmpty(msg)) {
                   tv_tip.setVisibility(View.GONE);
               } else {
                   tv_tip.setText(mTip);
                   tv_tip.setVisibility(View.VISIBLE);
               }
           }
    }
}
