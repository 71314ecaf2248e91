package com.solrivex.base.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops taps coming less than a second after the last one it let through.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    /**
     * In milliseconds.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Starts one interval in the past so the very first tap always passes.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        // elapsedRealtime is unaffected by changes to the wall clock. E.g. taps at 5000, 5600 and
        // 6000 ms: the one at 5600 is dropped, and 6000 passes because it is measured from 5000.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // Kept per listener instance, so separate views with separate listeners don't block
            // each other.
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
