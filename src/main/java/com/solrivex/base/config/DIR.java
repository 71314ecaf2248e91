package com.solrivex.base.config;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * App folders, each ending in a separator so a file name can be appended. They are created when
 * this class is first used.
 */
public class DIR {

    /**
     * Photos taken and pictures cropped.
     */
    public static String TEMP = dir("temp");

    /**
     * Downloaded installers.
     */
    public static String TEMP_APK = dir("apk");

    /**
     * Runs while the class loads, so the first use of DIR must come after Utils.init in BaseApp.
     */
    private static String dir(String name) {
        Context context = Utils.getApp();
        // External cache when there is one, so the camera app can write there too.
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, name);
        // Also called when the folder already exists, so a cache cleared by the system is made
        // again.
        FileUtils.createOrExistsDir(dir);
        return dir.getAbsolutePath() + File.separator;
    }
}
