/*
 * Full-window help overlay that closes when its parent layout is tapped.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogWebRankHelpBinding;
import com.solrivex.base.dialog.BaseBindingDialog;

public class WebRankHelpDialog extends BaseBindingDialog<DialogWebRankHelpBinding> {

    public WebRankHelpDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1f, 1f);
        viewBinding.clParent.setOnClickListener(this);
        // vBg is registered too, but onClick closes the dialog only for clParent, so a tap on vBg
        // reaches only super.onClick.
        viewBinding.vBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.clParent) {
            cancel();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_web_rank_help;
    }
}
