// Stand-in for the SVGA renderer's parser (com.opensource.svgaplayer, not rebuilt): reads the file, size and timing from a 1.x movie.spec.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Answers on the main thread. */
public class SVGAParser {
    /** Timing given to a 2.x (binary) movie, whose frames the stand-in does not decode: one second. */
    static final int DEFAULT_FPS = 20;
    static final int DEFAULT_FRAMES = 20;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        try {
            decodeFromInputStream(mContext.getAssets().open(name), name, callback, true);
        } catch (IOException e) {
            mMain.post(callback::onError);
        }
    }

    /**
     * Parses on the calling thread and ignores cacheKey, while the real parser decodes on a
     * background pool and caches by that key.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        SVGAVideoEntity entity;
        try {
            entity = parse(readAll(inputStream));
        } catch (IOException | JSONException e) {
            entity = null;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        final SVGAVideoEntity result = entity;
        mMain.post(() -> {
            if (result == null) callback.onError();
            else callback.onComplete(result);
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A zip (1.x) must hold movie.spec; other non-empty bytes are taken as a 2.x movie. */
    static SVGAVideoEntity parse(byte[] bytes) throws IOException, JSONException {
        if (bytes.length == 0) {
            return null;
        }
        if (bytes.length < 4 || bytes[0] != 'P' || bytes[1] != 'K') {
            return new SVGAVideoEntity(0, 0, DEFAULT_FPS, DEFAULT_FRAMES);
        }
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("movie.spec")) {
                    JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                    JSONObject box = movie.optJSONObject("viewBox");
                    int fps = movie.optInt("fps", DEFAULT_FPS);
                    int frames = movie.optInt("frames", 0);
                    if (fps <= 0 || frames <= 0) return null;
                    return new SVGAVideoEntity(box == null ? 0 : box.optInt("width"), box == null ? 0 : box.optInt("height"),
                            fps, frames);
                }
            }
        }
        return null;
    }
}
