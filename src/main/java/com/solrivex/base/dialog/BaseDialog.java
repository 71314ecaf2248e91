package com.solrivex.base.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.solrivex.base.dialog.abs.AbsDialog;

/**
 * Dialog base that is its own click listener, so subclasses can pass {@code this} to their views
 * and handle the taps in onClick.
 */
public abstract class BaseDialog extends AbsDialog implements View.OnClickListener {

    /**
     * Whether a touch outside the dialog closes it.
     */
    protected boolean cancelableOutside = true;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable; the field only
     * mirrors the last value set here.
     */
    public void setCancelableOutside(boolean cancelableOutside) {
        this.cancelableOutside = cancelableOutside;
        setCanceledOnTouchOutside(cancelableOutside);
    }

    /**
     * With notTouchModal, touches outside the dialog reach the window behind it.
     */
    public void setNotTouchModal(boolean notTouchModal) {
        // Only the window flag changes; closing on outside touches is still governed by
        // setCancelableOutside.
        if (notTouchModal) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    /**
     * Empty by default, so subclasses override only when they register this as a listener.
     */
    @Override
    public void onClick(View v) {

    }
}
