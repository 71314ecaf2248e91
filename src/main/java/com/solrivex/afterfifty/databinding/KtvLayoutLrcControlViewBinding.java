/*
 * Declares the binding for ktv_layout_lrc_control_view. It holds a ConstraintLayout, a TextView
 * and three nested bindings for the idle, prepare and active sub-layouts, plus static factories.
 * Inflate overloads reach ViewDataBinding.inflateInternal and bind overloads reach the base bind,
 * filling in DataBindingUtil's default component when none is given.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrivex.afterfifty.R;

public abstract class KtvLayoutLrcControlViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clActive;
    /**
     * ilActive, ilIDLE and ilPrepare are whole bindings of included layouts, not views, so their
     * views are reached through their own fields, such as ilActive.lrcView.
     */
    @NonNull
    public final KtvLayoutLrcActiveBinding ilActive;
    @NonNull
    public final KtvLayoutLrcIdleBinding ilIDLE;
    @NonNull
    public final KtvLayoutLrcPrepareBinding ilPrepare;
    @NonNull
    public final TextView tvMusicName;

    /**
     * KtvLayoutLrcControlViewBindingImpl passes 3 as _localFieldCount, one observed field per
     * nested binding.
     */
    protected KtvLayoutLrcControlViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clActive, KtvLayoutLrcActiveBinding ilActive,
        KtvLayoutLrcIdleBinding ilIDLE, KtvLayoutLrcPrepareBinding ilPrepare, TextView tvMusicName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clActive = clActive;
        this.ilActive = ilActive;
        this.ilIDLE = ilIDLE;
        this.ilPrepare = ilPrepare;
        this.tvMusicName = tvMusicName;
    }

    @NonNull
    public static KtvLayoutLrcControlViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and uses the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ktv_layout_lrc_control_view, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static KtvLayoutLrcControlViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the container together with its nested bindings in one inflate, following the
        // include table in KtvLayoutLrcControlViewBindingImpl.
        return ViewDataBinding.<KtvLayoutLrcControlViewBinding>inflateInternal(inflater, R.layout.ktv_layout_lrc_control_view, root, attachToRoot, component);
    }

    @NonNull
    public static KtvLayoutLrcControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ktv_layout_lrc_control_view, null, false, component)
     */
    @NonNull
    @Deprecated
    public static KtvLayoutLrcControlViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent and no attach, so the caller must add the returned root.
        return ViewDataBinding.<KtvLayoutLrcControlViewBinding>inflateInternal(inflater, R.layout.ktv_layout_lrc_control_view, null, false, component);
    }

    public static KtvLayoutLrcControlViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static KtvLayoutLrcControlViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from ktv_layout_lrc_control_view.
        return (KtvLayoutLrcControlViewBinding)bind(component, view, R.layout.ktv_layout_lrc_control_view);
    }
}
