/*
 * Free-text input dialog with a title, a hint and an optional character limit, which passes the
 * typed text to a listener when OK is tapped. The setters store the title and hint, and show()
 * applies them to the views. show() also shows or hides the counter depending on maxTxtNum. While
 * the user types, the watcher cuts text beyond the limit and otherwise refreshes the counter.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogEditTxtInfoBinding;
import com.solrivex.base.dialog.BaseBindingDialog;

public class EditTxtInfoDialog extends BaseBindingDialog<DialogEditTxtInfoBinding> {
    /**
     * Character limit; at its default of 0 there is no truncation and show() hides the counter.
     */
    private int maxTxtNum;
    private String mEtHint;
    private String mTitle;
    private Listener listener;

    public EditTxtInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvOk.setOnClickListener(this);
        viewBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s. After the setText below, the watcher runs again
                // with the shortened text, which then passes the check and refreshes the counter.
                String content = viewBinding.etContent.getText().toString();
                // a non-positive limit means no limit
                if (maxTxtNum > 0 && content.length() > maxTxtNum) {
                    // Example: with a limit of 10 and 12 characters pasted, a toast names the
                    // limit, the text becomes its first 10 characters, and the cursor is placed at
                    // position 10, the end.
                    ToastUtils.showShort(String.format(getActivity().getString(R.string.edit_txt_max_num_hint), maxTxtNum));
                    viewBinding.etContent.setText(content.substring(0, maxTxtNum));
                    viewBinding.etContent.requestFocus();
                    viewBinding.etContent.setSelection(maxTxtNum);
                } else {
                    // The counter's arguments are the current length and the limit, in that order.
                    viewBinding.tvMaxNum.setText(String.format(getActivity().getString(R.string.edit_txt_max_num), content.length(), maxTxtNum));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tvCancel) {
            cancel();
        } else if (id == R.id.tvOk) {
            if (listener != null) {
                // OK sends the current text, which may be empty, and does not close the dialog;
                // only cancel does.
                listener.onOkClick(viewBinding.etContent.getText().toString());
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // A null or empty title leaves the layout's own title text in place; the hint below
        // follows the same rule.
        if (!StringUtils.isEmpty(mTitle)) {
            viewBinding.tvTitle.setText(mTitle);
        }
        if (!StringUtils.isEmpty(mEtHint)) {
            viewBinding.etContent.setHint(mEtHint);
        }
        if (maxTxtNum > 0) {
            viewBinding.tvMaxNum.setVisibility(View.VISIBLE);
            // Resets the counter to zero typed characters each time the dialog is shown.
            viewBinding.tvMaxNum.setText(String.format(getActivity().getString(R.string.edit_txt_max_num), 0, maxTxtNum));
        } else {
            viewBinding.tvMaxNum.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setEtHint(String etHint) {
        this.mEtHint = etHint;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onOkClick(String content) {
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_edit_txt_info;
    }
}
