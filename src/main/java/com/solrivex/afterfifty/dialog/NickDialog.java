/*
 * Bottom sheet for entering a nickname, with a live character counter and cancel and help buttons
 * that both dismiss it. A TextWatcher refreshes the counter after every edit. Confirm rejects an
 * empty entry with a toast and keeps the dialog open; otherwise it passes the text to the Listener
 * and closes. Whether the cancel button shows is set through showCancel and applied in show().
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogNickBinding;
import com.solrivex.base.dialog.BaseBindingDialog;

public class NickDialog extends BaseBindingDialog<DialogNickBinding> {

    /**
     * Read only in show(), so showCancel must be called before show() to affect that showing.
     */
    private boolean showCancel = true;

    public NickDialog(@NonNull Context context) {
        super(context);
    }

    public NickDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1f, 0f, Gravity.BOTTOM);
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);
        viewBinding.tvHelp.setOnClickListener(this);
        // Seeds the counter with 0 so it has text before the first edit.
        viewBinding.tvNum.setText(String.format(getContext().getString(R.string.dialog_nick_4), 0));
        viewBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts String.length(), which is UTF-16 units, so a character outside the basic
                // plane counts as 2.
                viewBinding.tvNum.setText(String.format(getContext().getString(R.string.dialog_nick_4), viewBinding.etContent.getText().toString().length()));
            }
        });
        viewBinding.tvHelp.setOnClickListener(this);
        checkGender(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_nick;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvCancel:
            // Help falls through to the cancel case: it notifies onCancel and closes the dialog.
            case R.id.tvHelp:
                if (listener != null) {
                    listener.onCancel();
                }
                cancel();
                break;
            case R.id.tvConfirm:
                String nick = viewBinding.etContent.getText().toString();
                // Only a zero-length string is rejected; whitespace-only text passes
                // StringUtils.isEmpty and is sent unchanged.
                if (StringUtils.isEmpty(nick)) {
                    ToastUtils.showShort(getContext().getString(R.string.dialog_nick_2));
                } else {
                    if (listener != null) {
                        listener.onConfirm(nick);
                    }
                    cancel();
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() each time the dialog is shown; INVISIBLE rather than GONE
        // keeps the button's space in the layout.
        viewBinding.tvCancel.setVisibility(showCancel ? View.VISIBLE : View.INVISIBLE);
    }

    public void showCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    private void checkGender(boolean male) {

    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onCancel() {
        }

        public void onConfirm(String txt) {
        }
    }
}
