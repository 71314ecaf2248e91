/*
 * Base for dialogs whose layout, given by getLayoutId(), is inflated through data binding; the
 * binding stays in mDataBinding so subclasses can reach its views.
 */
package com.solrivex.afterfifty.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindBaseDialog<V extends ViewDataBinding> extends BaseDialogFragment {

    protected V mDataBinding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment, which adds the returned root itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mDataBinding.getRoot();
    }
}
