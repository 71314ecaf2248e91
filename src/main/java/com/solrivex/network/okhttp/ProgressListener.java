/*
 * Progress callback that does nothing; subclasses override onProgress to receive progress, total
 * and completion.
 */
package com.solrivex.network.okhttp;

public class ProgressListener {
    public void onProgress(long progress, long total, boolean done) {
    }
}
