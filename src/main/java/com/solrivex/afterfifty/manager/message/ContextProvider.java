/*
 * Holds one process-wide Context set through init and handed out by getContext, which throws
 * IllegalStateException until init has stored a non-null value.
 */
package com.solrivex.afterfifty.manager.message;

import android.content.Context;

public class ContextProvider {
    private static Context scontext;

    public static void init(Context context) {
        scontext = context;
    }

    public static Context getContext() {
        if (scontext == null) {
            throw new IllegalStateException("you should init ContextProvider first when you want to use SUPPORT lib");
        }
        return scontext;
    }
}
