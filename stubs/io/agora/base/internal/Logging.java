// Stand-in for the media engine's logging class (io.agora.base, native SDK): writes to android.util.Log.
package io.agora.base.internal;

import android.util.Log;

public class Logging {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
