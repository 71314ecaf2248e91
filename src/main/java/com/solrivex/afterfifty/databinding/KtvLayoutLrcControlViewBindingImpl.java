/*
 * Wires the control view layout to three included sub-bindings. A static include table places the
 * idle layout under the root and the prepare and active layouts under clActive, and mapBindings
 * builds them into slots 2 to 4. Each nested binding is registered as contained and observed as a
 * local field, so a change in one sets its own dirty bit. A rebind here runs executeBindingsOn for
 * all three in a fixed order, and invalidateAll, hasPendingBindings and setLifecycleOwner likewise
 * fan out to the three children.
 */
package com.solrivex.afterfifty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrivex.afterfifty.R;

public class KtvLayoutLrcControlViewBindingImpl extends KtvLayoutLrcControlViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 6 matches the bindings array length passed to mapBindings: the root, clActive, three
        // includes and tvMusicName.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The first argument is the slot of the parent view, here the root FrameLayout in slot 0;
        // the idle layout's binding goes into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"ktv_layout_lrc_idle"},
            new int[] {2},
            new int[] {R.layout.ktv_layout_lrc_idle});
        // Under clActive in slot 1, the prepare binding lands in slot 3 and the active binding in
        // slot 4. Names, slots and layout ids line up position by position.
        sIncludes.setIncludes(1, 
            new String[] {"ktv_layout_lrc_prepare", "ktv_layout_lrc_active"},
            new int[] {3, 4},
            new int[] {R.layout.ktv_layout_lrc_prepare,
                R.layout.ktv_layout_lrc_active});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMusicName, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public KtvLayoutLrcControlViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private KtvLayoutLrcControlViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields, one per nested binding, numbered 0 for idle, 1 for prepare and
        // 2 for active in onFieldChange. bindings[4] comes second because the superclass takes its
        // parameters alphabetically.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.solrivex.afterfifty.databinding.KtvLayoutLrcActiveBinding) bindings[4]
            , (com.solrivex.afterfifty.databinding.KtvLayoutLrcIdleBinding) bindings[2]
            , (com.solrivex.afterfifty.databinding.KtvLayoutLrcPrepareBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.clActive.setTag(null);
        // Marks each child as owned by this binding, so the child's rebinds are driven through
        // this binding's executeBindings.
        setContainedBinding(this.ilActive);
        setContainedBinding(this.ilIDLE);
        setContainedBinding(this.ilPrepare);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. The child bits 0x1 to 0x4 stay clear because each
                // child is invalidated directly on the next lines.
                mDirtyFlags = 0x8L;
        }
        ilIDLE.invalidateAll();
        ilPrepare.invalidateAll();
        ilActive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only when this binding's own flags are clear, and the first pending
        // child returns true.
        if (ilIDLE.hasPendingBindings()) {
            return true;
        }
        if (ilPrepare.hasPendingBindings()) {
            return true;
        }
        if (ilActive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ilIDLE.setLifecycleOwner(lifecycleOwner);
        ilPrepare.setLifecycleOwner(lifecycleOwner);
        ilActive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a field id 0 change reported by ilPrepare arrives as local field 1, ORs 0x2
        // into the flags and returns true, so the base class schedules a rebind. Any other field
        // id returns false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIlIDLE((com.solrivex.afterfifty.databinding.KtvLayoutLrcIdleBinding) object, fieldId);
            case 1 :
                return onChangeIlPrepare((com.solrivex.afterfifty.databinding.KtvLayoutLrcPrepareBinding) object, fieldId);
            case 2 :
                return onChangeIlActive((com.solrivex.afterfifty.databinding.KtvLayoutLrcActiveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIlIDLE(com.solrivex.afterfifty.databinding.KtvLayoutLrcIdleBinding IlIDLE, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIlPrepare(com.solrivex.afterfifty.databinding.KtvLayoutLrcPrepareBinding IlPrepare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIlActive(com.solrivex.afterfifty.databinding.KtvLayoutLrcActiveBinding IlActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they bind sets
            // a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Children bind in the order idle, prepare, active; executeBindingsOn runs each child's
        // pending bindings.
        executeBindingsOn(ilIDLE);
        executeBindingsOn(ilPrepare);
        executeBindingsOn(ilActive);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ilIDLE
        flag 1 (0x2L): ilPrepare
        flag 2 (0x4L): ilActive
        flag 3 (0x8L): null
    flag mapping end*/
}
