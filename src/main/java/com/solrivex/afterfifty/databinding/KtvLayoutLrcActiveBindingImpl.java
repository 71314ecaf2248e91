/*
 * Fills the active lyrics binding: a static table assigns twenty-two view ids to slots 1 through
 * 22. The public constructor gathers those views plus the root with mapBindings, and the private
 * constructor forwards them to the superclass fields. No variables or observed fields exist, so a
 * single dirty bit is the only state. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, writing nothing to the views.
 */
package com.solrivex.afterfifty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrivex.afterfifty.R;

public class KtvLayoutLrcActiveBindingImpl extends KtvLayoutLrcActiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no nested includes; slot 0 is kept for the root ConstraintLayout, so ids start
        // at 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lrcCl, 1);
        sViewsWithIds.put(R.id.orderSongCL, 2);
        sViewsWithIds.put(R.id.orderSongIV, 3);
        sViewsWithIds.put(R.id.orderSongTV, 4);
        sViewsWithIds.put(R.id.orderedSongCL, 5);
        sViewsWithIds.put(R.id.orderedSongIV, 6);
        sViewsWithIds.put(R.id.orderedSongNumTV, 7);
        sViewsWithIds.put(R.id.orderedSongTV, 8);
        sViewsWithIds.put(R.id.nextTV, 9);
        sViewsWithIds.put(R.id.nextNameTV, 10);
        sViewsWithIds.put(R.id.splitV, 11);
        sViewsWithIds.put(R.id.lrcView, 12);
        sViewsWithIds.put(R.id.pauseBigIV, 13);
        sViewsWithIds.put(R.id.totalDurationTV, 14);
        sViewsWithIds.put(R.id.durationSplitTV, 15);
        sViewsWithIds.put(R.id.currentDurationTV, 16);
        sViewsWithIds.put(R.id.tvMusicName, 17);
        sViewsWithIds.put(R.id.pitchView, 18);
        sViewsWithIds.put(R.id.rlMusicControlMenu, 19);
        sViewsWithIds.put(R.id.ivChangeSong, 20);
        sViewsWithIds.put(R.id.ivMusicStart, 21);
        sViewsWithIds.put(R.id.tvOriginalLabel, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public KtvLayoutLrcActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus the twenty-two ids. The count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private KtvLayoutLrcActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter list, so slots are read out of
        // order: currentDurationTV, listed first, comes from slot 16, and lrcView comes from slot
        // 12. A swapped index between same-typed views compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (io.agora.lrcview.LrcView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (io.agora.lrcview.PitchView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view so
        // DataBindingUtil can find it from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones field initializer with 0x1, so a rebind stays pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
