package com.solrivex.glide.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loading calls in (context, source, view) order; they hand on to ImageUtil, which does the work.
 */
public class GlideUtils {

    /**
     * Loads a network picture; a null or empty url loads nothing and throws nothing.
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        // The source comes last here but is passed to ImageUtil after the view.
        ImageUtil.showUrl(context, imageView, url);
    }

    public static void loadImg(Context context, int resId, ImageView imageView) {
        ImageUtil.showRes(context, imageView, resId);
    }

    /**
     * Loads a local file; a path to no file leaves the view as it is.
     */
    public static void loadFile(Context context, String path, ImageView imageView) {
        // Argument order differs from ImageUtil's (context, view, path).
        ImageUtil.showFile(context, imageView, path);
    }
}
