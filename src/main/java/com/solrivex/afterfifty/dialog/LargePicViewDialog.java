/*
 * Shows a single picture in a dialog and closes on any tap routed to onClick. The source given to
 * the constructor is loaded as a network image when UrlHelper recognises it as a URL, and as a
 * local file otherwise.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogLargePicViewBinding;
import com.solrivex.base.common.UrlHelper;
import com.solrivex.base.dialog.BaseBindingDialog;
import com.solrivex.glide.util.GlideUtils;

/**
 * 大图查看
 */
public class LargePicViewDialog extends BaseBindingDialog<DialogLargePicViewBinding> {
    private String mUrl;

    public LargePicViewDialog(Context context, String url) {
        super(context);
        mUrl = url;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1, 1);

        // Tapping the parent layout closes the dialog, since onClick cancels for every view.
        viewBinding.clParent.setOnClickListener(this);

        // Chooses the Glide loader by the form of mUrl.
        if (UrlHelper.isURL(mUrl)) {
            GlideUtils.loadImg(getContext(), mUrl, viewBinding.ivPic);
        } else {
            GlideUtils.loadFile(getContext(), mUrl, viewBinding.ivPic);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        cancel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_large_pic_view;
    }
}
