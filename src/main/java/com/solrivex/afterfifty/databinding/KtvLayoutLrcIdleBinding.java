/*
 * Declares the binding for ktv_layout_lrc_idle, holding its single id'd LinearLayout, llNoSing,
 * plus static factories that inflate or attach that layout through ViewDataBinding, using
 * DataBindingUtil's default component when none is given. KtvLayoutLrcControlViewBinding embeds
 * one of these as ilIDLE.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrivex.afterfifty.R;

public abstract class KtvLayoutLrcIdleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNoSing;

    /**
     * The caller supplies the found LinearLayout and its observed field count; nothing else is set
     * up here.
     */
    protected KtvLayoutLrcIdleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llNoSing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNoSing = llNoSing;
    }

    @NonNull
    public static KtvLayoutLrcIdleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ktv_layout_lrc_idle, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static KtvLayoutLrcIdleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot unchanged to ViewDataBinding.
        return ViewDataBinding.<KtvLayoutLrcIdleBinding>inflateInternal(inflater, R.layout.ktv_layout_lrc_idle, root, attachToRoot, component);
    }

    @NonNull
    public static KtvLayoutLrcIdleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ktv_layout_lrc_idle, null, false, component)
     */
    @NonNull
    @Deprecated
    public static KtvLayoutLrcIdleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The layout is inflated with no parent and not attached, so the caller adds the returned
        // root to a hierarchy.
        return ViewDataBinding.<KtvLayoutLrcIdleBinding>inflateInternal(inflater, R.layout.ktv_layout_lrc_idle, null, false, component);
    }

    public static KtvLayoutLrcIdleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static KtvLayoutLrcIdleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from ktv_layout_lrc_idle.
        return (KtvLayoutLrcIdleBinding)bind(component, view, R.layout.ktv_layout_lrc_idle);
    }
}
