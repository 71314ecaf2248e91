// Stand-in for the Rong Cloud IM kit (not served): status bar helpers.
package io.rong.imkit.utils;

import android.app.Activity;
import android.view.ViewGroup;

public class StatusBarUtil {
    /** Sets fitsSystemWindows on the activity's content root. */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
