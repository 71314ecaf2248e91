/*
 * Holds the three id'd views of the choose-song list item layout as final fields and offers static
 * factories that inflate or attach that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fixed layout resource, and bind ends in the base bind.
 * The overloads without a component argument supply DataBindingUtil's default component.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrivex.afterfifty.R;

public abstract class KtvItemChooseSongListBinding extends ViewDataBinding {
    @NonNull
    public final TextView btChooseSong;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tvName;

    /**
     * A concrete subclass supplies the views it found and its count of observed fields; the
     * constructor only stores them.
     */
    protected KtvItemChooseSongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btChooseSong, ImageView iv, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btChooseSong = btChooseSong;
        this.iv = iv;
        this.tvName = tvName;
    }

    @NonNull
    public static KtvItemChooseSongListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so both entry points share one inflate path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ktv_item_choose_song_list, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static KtvItemChooseSongListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go through unchanged and keep their LayoutInflater meaning.
        return ViewDataBinding.<KtvItemChooseSongListBinding>inflateInternal(inflater, R.layout.ktv_item_choose_song_list, root, attachToRoot, component);
    }

    @NonNull
    public static KtvItemChooseSongListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ktv_item_choose_song_list, null, false, component)
     */
    @NonNull
    @Deprecated
    public static KtvItemChooseSongListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent and no attach, so the caller must place the returned root view in a
        // hierarchy itself.
        return ViewDataBinding.<KtvItemChooseSongListBinding>inflateInternal(inflater, R.layout.ktv_item_choose_song_list, null, false, component);
    }

    public static KtvItemChooseSongListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static KtvItemChooseSongListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from ktv_item_choose_song_list.
        return (KtvItemChooseSongListBinding)bind(component, view, R.layout.ktv_item_choose_song_list);
    }
}
