// Stand-in for the MMKV key-value store (native library, not loadable here): the app only initializes it.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    /** Returns the store's root folder; there is no native library to load. */
    public static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getPath();
    }
}
