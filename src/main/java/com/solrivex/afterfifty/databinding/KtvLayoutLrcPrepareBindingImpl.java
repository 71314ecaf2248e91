/*
 * Concrete binding for the ktv_layout_lrc_prepare layout. It declares no variables and no
 * observable fields. Its single dirty flag only marks that a rebind is pending after construction,
 * and executeBindings clears it. The constructor uses the sViewsWithIds table to map the root's
 * views into an array, then passes the progress bar and text view up to the parent.
 */
package com.solrivex.afterfifty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrivex.afterfifty.R;

public class KtvLayoutLrcPrepareBindingImpl extends KtvLayoutLrcPrepareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: pb to 1 and tvMsg to 2. Slot 0 is
        // kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb, 1);
        sViewsWithIds.put(R.id.tvMsg, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public KtvLayoutLrcPrepareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 3 as the array size: slot 0 holds the root FrameLayout, slot 1 the ProgressBar
        // and slot 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private KtvLayoutLrcPrepareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because nothing here is observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's layout tag is cleared, this call ties this binding to the root view.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it means the whole binding is invalid.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only means clearing the flags;
            // after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones as soon as the super constructor returns; invalidateAll in the constructor
     * then narrows it to 0x1. Every read and write shown here happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
