// Stand-in for the EasyHttp library (not served): progress of a file download, called on the main thread.
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    void onStart(File file);

    /** Percent done, 0 to 100. */
    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    /** Last call, after onComplete or onError. */
    void onEnd(File file);
}
