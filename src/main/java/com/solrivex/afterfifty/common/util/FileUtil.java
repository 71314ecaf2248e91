package com.solrivex.afterfifty.common.util;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.solrivex.afterfifty.common.App;

import java.io.File;

/**
 * Local cache of SVGA animations, one file per URL.
 */
public class FileUtil {

    /**
     * The cached file for the URL, or null when it has not been cached.
     */
    public static File getSVGAFile(String url) {
        File file = svgaFile(url);
        return file.isFile() ? file : null;
    }

    /**
     * Copies a downloaded file into the cache under the URL; the downloaded file is left where it
     * is, as its owner (Glide's cache) may still use it.
     */
    public static void moveSVGAFile(File downloaded, String url) {
        FileUtils.copy(downloaded, svgaFile(url));
    }

    private static File svgaFile(String url) {
        File dir = new File(App.getApp().getCacheDir(), "svga");
        return new File(dir, EncryptUtils.encryptMD5ToString(url) + ".svga");
    }
}
