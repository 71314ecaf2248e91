package com.solrivex.base.qmui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solrivex.base.fragment.BaseFragment;

/**
 * Pager adapter whose pages are BaseFragments made by createFragment; only the page on screen is
 * resumed. Callers give the page count.
 */
public abstract class QMUIFragmentPagerAdapter extends FragmentPagerAdapter {

    public QMUIFragmentPagerAdapter(@NonNull FragmentManager fm) {
        // Pages off screen stay at most STARTED, so a page learns it is shown from onResume, not
        // from user-visible hints.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Called once per position; the fragment is kept by the fragment manager and reused after.
     */
    public abstract BaseFragment createFragment(int position);

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // After a restore the manager finds saved fragments by position, so this is not called for
        // them.
        return createFragment(position);
    }
}
