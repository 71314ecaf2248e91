package com.solrivex.base.dialog;

import android.content.Context;
import android.view.View;

import com.solrivex.base.dialog.abs.AbsDialog;

/**
 * Dialog base that is its own click listener, so subclasses can pass {@code this} to their views
 * and handle the taps in onClick.
 */
public abstract class BaseDialog extends AbsDialog implements View.OnClickListener {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View v) {

    }
}
