package com.solrivex.base.common;

import android.text.TextUtils;

/**
 * URL checks shared by the screens that open pages or load pictures.
 */
public class UrlHelper {

    /**
     * An absolute http(s) URL is returned as it is; anything else is taken as a path relative to
     * base, e.g. ("https://host/api/", "/a.html") gives "https://host/api/a.html".
     */
    public static String checkHttp(String base, String url) {
        if (TextUtils.isEmpty(url) || isURL(url)) {
            return url;
        }
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    /**
     * True for an http or https URL; false for null, empty or a local path.
     */
    public static boolean isURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
