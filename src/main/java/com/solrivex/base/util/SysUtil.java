package com.solrivex.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Opens the system camera and gallery; their results come back to the activity's
 * onActivityResult with the given request code.
 */
public class SysUtil {

    /**
     * The camera writes the photo to out, through utilcode's file provider.
     */
    public static void startCamera(Activity activity, File out, int requestCode) {
        // The provider only hands out Uris for files that exist.
        FileUtils.createOrExistsFile(out);
        // A content Uri from utilcode's file provider, since the camera app can't be handed a file
        // Uri.
        Uri uri = UriUtils.file2Uri(out);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app may write through the Uri only with these grants.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The chosen picture comes back as the result intent's data Uri.
     */
    public static void choosePhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Sets data and type in one call, because setData clears the type and setType clears the
        // data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The file path behind a file or content Uri; a content Uri without one is copied into the
     * cache first. Null when the Uri can't be read.
     */
    public static String getRealpathFromUri(Context context, Uri uri) {
        // Returns null at once instead of passing null on to UriUtils.
        if (uri == null) {
            return null;
        }
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
