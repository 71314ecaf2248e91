package com.bratetix.alioss;

/**
 * Default methods do nothing, so callers override only the events they need.
 */
public class OssCallBack {

    /**
     * Receives text such as "42.31%", at most five characters before the percent sign.
     */
    public void onProgress(String finishProgress) {
    }

    public void onSuccess() {

    }

    public void onFailure(String msg) {

    }
}
