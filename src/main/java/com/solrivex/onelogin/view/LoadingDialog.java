package com.solrivex.onelogin.view;

import android.content.Context;

import com.solrivex.base.dialog.AnimateProgressDialog;

/**
 * The wait shown while the one-tap sign-in prepares: the base module's spinning progress dialog
 * without a tip.
 */
public class LoadingDialog extends AnimateProgressDialog {

    public LoadingDialog(Context context) {
        // Adds nothing to the base dialog; its tip stays unset.
        super(context);
    }
}
