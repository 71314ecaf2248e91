package com.solrivex.afterfifty.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment whose content layout the subclass names; it is shown under its class name and
 * only once at a time.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutId();

    public void show(FragmentManager manager) {
        String tag = getClass().getSimpleName();
        // Also skips when another instance of the same class is already under the tag, so a double
        // tap shows one dialog.
        if (isAdded() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        super.show(manager, tag);
    }
}
