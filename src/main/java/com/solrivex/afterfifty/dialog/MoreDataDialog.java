/*
 * Bottom sheet with two mutually exclusive text options and cancel/confirm buttons. checkTv stores
 * the selection in resultTxt and showMore and marks the chosen view as selected. onInitViews
 * preselects the first option. Confirm hands the chosen text and flag to the Listener and closes;
 * cancel only notifies and closes.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogMoreDataBinding;
import com.solrivex.base.dialog.BaseBindingDialog;

public class MoreDataDialog extends BaseBindingDialog<DialogMoreDataBinding> {

    /**
     * Text of the currently selected option, read from the view at selection time; showMore is
     * true only when tv1 is chosen.
     */
    private String resultTxt;
    private boolean showMore;

    public MoreDataDialog(@NonNull Context context) {
        super(context);
    }

    public MoreDataDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1f, 0f, Gravity.BOTTOM);
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);
        viewBinding.tv1.setOnClickListener(this);
        viewBinding.tv2.setOnClickListener(this);
        // Preselecting tv1 means confirm reports a selection even if the user taps no option.
        checkTv(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_gender;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv1:
                // Option taps only change the selection; the dialog stays open until cancel or
                // confirm.
                checkTv(true);
                break;
            case R.id.tv2:
                checkTv(false);
                break;
            case R.id.tvCancel:
                if (listener != null) {
                    listener.onCancel();
                }
                cancel();
                break;
            case R.id.tvConfirm:
                if (listener != null) {
                    listener.onConfirm(resultTxt, showMore);
                }
                cancel();
                break;
        }
    }

    /**
     * Clears the other view before selecting this one, so only one option appears selected.
     */
    private void checkTv(boolean male) {
        if (male) {
            showMore = true;
            resultTxt = viewBinding.tv1.getText().toString();
            viewBinding.tv2.setSelected(false);
            viewBinding.tv1.setSelected(true);
        } else {
            showMore = false;
            resultTxt = viewBinding.tv2.getText().toString();
            viewBinding.tv1.setSelected(false);
            viewBinding.tv2.setSelected(true);
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onCancel() {
        }

        public void onConfirm(String txt, boolean showMore) {
        }
    }
}
