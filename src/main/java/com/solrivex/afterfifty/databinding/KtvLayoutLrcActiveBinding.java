/*
 * Declares typed handles for the twenty-two id'd views of the active lyrics layout, including an
 * LrcView and a PitchView from the io.agora.lrcview library, plus static factories that inflate or
 * attach that layout. KtvLayoutLrcActiveBindingImpl finds the views and hands them to the
 * protected constructor, which stores each in a final field. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with ktv_layout_lrc_active. The bind overloads reach the base
 * bind with the same layout id.
 */
package com.solrivex.afterfifty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrivex.afterfifty.R;

import io.agora.lrcview.LrcView;
import io.agora.lrcview.PitchView;

public abstract class KtvLayoutLrcActiveBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order of name, which is the same order as the
     * constructor parameters. The slot each view comes from is set by the subclass's id table, not
     * by this order.
     */
    @NonNull
    public final TextView currentDurationTV;
    @NonNull
    public final TextView durationSplitTV;
    @NonNull
    public final TextView ivChangeSong;
    @NonNull
    public final TextView ivMusicStart;
    @NonNull
    public final ConstraintLayout lrcCl;
    @NonNull
    public final LrcView lrcView;
    @NonNull
    public final TextView nextNameTV;
    @NonNull
    public final TextView nextTV;
    @NonNull
    public final ConstraintLayout orderSongCL;
    @NonNull
    public final ImageView orderSongIV;
    @NonNull
    public final TextView orderSongTV;
    @NonNull
    public final ConstraintLayout orderedSongCL;
    @NonNull
    public final ImageView orderedSongIV;
    @NonNull
    public final TextView orderedSongNumTV;
    @NonNull
    public final TextView orderedSongTV;
    @NonNull
    public final ImageView pauseBigIV;
    @NonNull
    public final PitchView pitchView;
    @NonNull
    public final LinearLayoutCompat rlMusicControlMenu;
    /**
     * A plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View splitV;
    @NonNull
    public final TextView totalDurationTV;
    @NonNull
    public final TextView tvMusicName;
    @NonNull
    public final TextView tvOriginalLabel;

    /**
     * Parameter order must match the super call in KtvLayoutLrcActiveBindingImpl exactly. If two
     * adjacent TextView parameters were swapped, the code would still compile but would attach
     * each field to the other view.
     */
    protected KtvLayoutLrcActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView currentDurationTV, TextView durationSplitTV, TextView ivChangeSong,
        TextView ivMusicStart, ConstraintLayout lrcCl, LrcView lrcView, TextView nextNameTV,
        TextView nextTV, ConstraintLayout orderSongCL, ImageView orderSongIV, TextView orderSongTV,
        ConstraintLayout orderedSongCL, ImageView orderedSongIV, TextView orderedSongNumTV,
        TextView orderedSongTV, ImageView pauseBigIV, PitchView pitchView,
        LinearLayoutCompat rlMusicControlMenu, View splitV, TextView totalDurationTV,
        TextView tvMusicName, TextView tvOriginalLabel) {
        // _localFieldCount arrives as 0 from KtvLayoutLrcActiveBindingImpl, since this layout
        // observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentDurationTV = currentDurationTV;
        this.durationSplitTV = durationSplitTV;
        this.ivChangeSong = ivChangeSong;
        this.ivMusicStart = ivMusicStart;
        this.lrcCl = lrcCl;
        this.lrcView = lrcView;
        this.nextNameTV = nextNameTV;
        this.nextTV = nextTV;
        this.orderSongCL = orderSongCL;
        this.orderSongIV = orderSongIV;
        this.orderSongTV = orderSongTV;
        this.orderedSongCL = orderedSongCL;
        this.orderedSongIV = orderedSongIV;
        this.orderedSongNumTV = orderedSongNumTV;
        this.orderedSongTV = orderedSongTV;
        this.pauseBigIV = pauseBigIV;
        this.pitchView = pitchView;
        this.rlMusicControlMenu = rlMusicControlMenu;
        this.splitV = splitV;
        this.totalDurationTV = totalDurationTV;
        this.tvMusicName = tvMusicName;
        this.tvOriginalLabel = tvOriginalLabel;
    }

    @NonNull
    public static KtvLayoutLrcActiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ktv_layout_lrc_active, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static KtvLayoutLrcActiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation delegates to ViewDataBinding with this layout's resource id and passes root
        // and attachToRoot unchanged.
        return ViewDataBinding.<KtvLayoutLrcActiveBinding>inflateInternal(inflater, R.layout.ktv_layout_lrc_active, root, attachToRoot, component);
    }

    @NonNull
    public static KtvLayoutLrcActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ktv_layout_lrc_active, null, false, component)
     */
    @NonNull
    @Deprecated
    public static KtvLayoutLrcActiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The layout is inflated without a parent, so the caller attaches the returned root, and
        // layout params from a parent are not applied.
        return ViewDataBinding.<KtvLayoutLrcActiveBinding>inflateInternal(inflater, R.layout.ktv_layout_lrc_active, null, false, component);
    }

    public static KtvLayoutLrcActiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static KtvLayoutLrcActiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from ktv_layout_lrc_active.
        return (KtvLayoutLrcActiveBinding)bind(component, view, R.layout.ktv_layout_lrc_active);
    }
}
