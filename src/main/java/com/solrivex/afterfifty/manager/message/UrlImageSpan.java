package com.solrivex.afterfifty.manager.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * An icon in a message line loaded from a URL: an empty square the height of the text holds the
 * place until the image arrives, then the host text view lays the line out again with it, scaled to
 * the text height.
 */
public class UrlImageSpan extends ReplacementSpan {
    private final TextView mHost;
    private Drawable mDrawable;

    public UrlImageSpan(Context context, @Nullable String url, TextView host) {
        mHost = host;
        // The text size in pixels, truncated, is both the placeholder's width and its height.
        int size = (int) host.getTextSize();
        mDrawable = new ColorDrawable(Color.TRANSPARENT);
        mDrawable.setBounds(0, 0, size, size);
        // Without a URL, the transparent square stays for good.
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int height = (int) mHost.getTextSize();
                // Keeps the aspect ratio at text height: a 96×48 bitmap with 36 px text is 72 px
                // wide. A zero height falls back to a square instead of dividing by zero.
                int width = bitmap.getHeight() == 0 ? height : height * bitmap.getWidth() / bitmap.getHeight();
                Drawable drawable = new BitmapDrawable(mHost.getResources(), bitmap);
                drawable.setBounds(0, 0, width, height);
                mDrawable = drawable;
                // Setting the same text again makes the view measure the line anew, so getSize
                // sees the new bounds.
                mHost.setText(mHost.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect bounds = mDrawable.getBounds();
        if (fm != null) {
            // Reserves the full drawable height above the baseline and nothing below, so the line
            // is at least as tall as the icon.
            fm.ascent = -bounds.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return bounds.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        canvas.save();
        // Aligns the icon's bottom with the line's bottom.
        canvas.translate(x, bottom - mDrawable.getBounds().bottom);
        mDrawable.draw(canvas);
        canvas.restore();
    }
}
