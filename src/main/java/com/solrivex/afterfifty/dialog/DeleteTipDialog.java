/*
 * A confirmation dialog shown at the bottom of the screen. show picks its title and confirm label
 * from mType and mName, and cancel and confirm clicks go to an optional Listener before the dialog
 * closes. show reads both fields each time it runs, so setType and setName must be called before
 * it.
 */
package com.solrivex.afterfifty.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogDelFriendBinding;
import com.solrivex.base.dialog.BaseBindingDialog;

public class DeleteTipDialog extends BaseBindingDialog<DialogDelFriendBinding> {

    private Listener listener;

    private String url;
    /**
     * These are the values setType accepts. mType defaults to 0, so an unset type behaves as
     * TYPE_DEL_FRIEND.
     */
    public static final int TYPE_DEL_FRIEND = 0;
    public static final int TYPE_EXIT_GROUP = 1;
    private int mType;
    private String mName;
    private FragmentActivity mActivity;

    public DeleteTipDialog(@NonNull FragmentActivity context) {
        super(context);
        mActivity = context;
    }

    public DeleteTipDialog(@NonNull FragmentActivity context, int themeResId) {
        super(context, themeResId);
        mActivity = context;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_del_friend;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1.0f, 0, Gravity.BOTTOM);
        viewBinding.tvConfirm.setOnClickListener(this);
        viewBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        // Both buttons notify the listener first and then cancel, so the callback runs while the
        // dialog is still showing.
        if (i == R.id.tvCancel) {
            if (listener != null) {
                listener.onCancel();
            }
            cancel();
        } else if (i == R.id.tvConfirm) {
            if (listener != null) {
                listener.onConfirm();
            }
            cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        // Any other type value leaves the title and confirm text from the layout unchanged.
        switch (mType) {
            case TYPE_DEL_FRIEND:
                // mName is inserted into the resource's format string to build the title.
                viewBinding.tvTitle.setText(String.format(getContext().getString(R.string.dialog_del_friend_1), mName));
                viewBinding.tvConfirm.setText(getContext().getString(R.string.dialog_del_friend_2));
                break;
            case TYPE_EXIT_GROUP:
                viewBinding.tvTitle.setText(String.format(getContext().getString(R.string.dialog_exit_group_1), mName));
                viewBinding.tvConfirm.setText(getContext().getString(R.string.dialog_exit_group_2));
                break;
        }
    }


    public void setType(int type) {
        mType = type;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Empty default callbacks let a caller override just one of them.
     */
    public static class Listener {
        public void onCancel() {

        }

        public void onConfirm() {

        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
