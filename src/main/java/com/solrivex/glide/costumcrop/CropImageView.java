package com.solrivex.glide.costumcrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows a picture under a fixed crop frame in the middle of the view; the user drags and pinches
 * the picture, which always covers the frame, and getCropImage saves what lies inside the frame.
 */
public class CropImageView extends View {

    /**
     * Frame shapes for setCropMode; the saved picture is the frame's rectangle either way.
     */
    public static final int MODE_RECT = 0;
    /**
     * The saved file is the frame's rectangle in both modes, so in circle mode the corners outside
     * the circle are kept too.
     */
    public static final int MODE_CIRCLE = 1;

    /**
     * Pictures are decoded no larger than this on either side.
     */
    private static final int MAX_SIZE = 2048;
    /**
     * How far the picture can be zoomed in beyond just covering the frame.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mCropRect = new RectF();
    private final Path mShadePath = new Path();
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    private Bitmap mBitmap;
    private int mCropWidth;
    private int mCropHeight;
    private int mCropMode = MODE_RECT;
    /**
     * The scale at which the picture just covers the frame. Zoom is kept between this and MAX_ZOOM
     * times it.
     */
    private float mMinScale = 1f;
    private Listener mListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Black at 0x99 alpha, about 60% dark, over everything outside the frame.
        mShadePaint.setColor(0x99000000);
        // The path holds the whole view plus the frame's shape. With even-odd filling the inside
        // of the frame is crossed twice and stays clear, leaving a hole.
        mShadePath.setFillType(Path.FillType.EVEN_ODD);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        // A 2 dp border.
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                // E.g. with mMinScale 0.5 the scale stays within 0.5 to 2.0, however far the pinch
                // goes.
                float target = Math.max(mMinScale, Math.min(scale * detector.getScaleFactor(), mMinScale * MAX_ZOOM));
                // Scales by the ratio around the fingers' focus, so the point under the fingers
                // stays put.
                mMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are old minus new position, so the picture moves by their
                // negation.
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void showImage(String path) {
        load(path);
    }

    public void showImage(Uri uri) {
        load(uri);
    }

    /**
     * Frame size in pixels; it is kept within the view.
     */
    public void setCropSize(int width, int height) {
        mCropWidth = width;
        mCropHeight = height;
        // Redone at once; before layout, layoutFrame returns and onSizeChanged does it later.
        layoutFrame();
    }

    public void setCropMode(int mode) {
        mCropMode = mode;
        layoutFrame();
    }

    /**
     * Saves what lies inside the frame, at the frame's pixel size, as a JPEG of the given quality
     * (0 to 1) to outPath, off the main thread; the listener hears onSaveReady or onCropException.
     */
    public void getCropImage(final float quality, final String outPath) {
        // Captured here, so a picture loaded while saving doesn't change what is saved.
        final Bitmap source = mBitmap;
        if (source == null || mCropRect.isEmpty()) {
            notifyCropException(new IllegalStateException("No picture to crop"));
            return;
        }
        // The frame mapped back into the picture's own pixels.
        Matrix inverse = new Matrix();
        // mMatrix holds only a uniform scale and a translation, so it can always be inverted.
        mMatrix.invert(inverse);
        RectF region = new RectF(mCropRect);
        inverse.mapRect(region);
        final Rect src = new Rect();
        // E.g. at scale 0.5 a 300 px frame covers 600 px of the picture; those 600 px are scaled
        // down to 300 in the file.
        region.round(src);
        // intersect clips the rounded region to the picture's bounds, which rounding can slightly
        // exceed.
        if (!src.intersect(0, 0, source.getWidth(), source.getHeight())) {
            notifyCropException(new IllegalStateException("The frame lies outside the picture"));
            return;
        }
        // The output takes the frame's size on screen, not the size of the picture region under
        // it.
        final int outWidth = Math.round(mCropRect.width());
        final int outHeight = Math.round(mCropRect.height());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(out);
                    // JPEG has no transparency, so transparent parts turn white rather than black.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(source, src, new Rect(0, 0, outWidth, outHeight), mBitmapPaint);
                    File file = new File(outPath);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("Can't create " + dir);
                    }
                    try (OutputStream os = new FileOutputStream(file)) {
                        // E.g. 0.9 gives 90. Values outside 0 to 1 are clamped to 0 or 100.
                        int q = Math.max(0, Math.min(100, Math.round(quality * 100)));
                        if (!out.compress(Bitmap.CompressFormat.JPEG, q, os)) {
                            throw new IOException("Can't encode " + outPath);
                        }
                    }
                    out.recycle();
                    // Posted so the listener hears on the main thread, as Listener promises.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onSaveReady(outPath);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Failures while drawing, making the folder or writing the file all reach
                    // onCropException on the main thread.
                    notifyCropException(e);
                }
            }
        }).start();
    }

    private void load(final Object source) {
        // Posted, so the result comes after the caller has set its listener, also when Glide
        // answers at once from its memory cache.
        post(new Runnable() {
            @Override
            public void run() {
                // Each call starts a new load into a new target. The listener hears about each one
                // that finishes.
                Glide.with(getContext())
                        .asBitmap()
                        .load(source)
                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                        .disallowHardwareConfig()
                        .into(new CustomTarget<Bitmap>(MAX_SIZE, MAX_SIZE) {
                            // Runs on the main thread and replaces any earlier picture.
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mBitmap = resource;
                                fitPicture();
                                if (mListener != null) {
                                    mListener.onResourceReady();
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                if (mListener != null) {
                                    mListener.onLoadException(new IOException("Can't load " + source));
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Glide may reuse the bitmap once cleared, so the view stops
                                // drawing it.
                                mBitmap = null;
                                invalidate();
                            }
                        });
            }
        });
    }

    private void notifyCropException(final Exception e) {
        // Posted even on the main thread, so the callback always comes after getCropImage returns.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onCropException(e);
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Also redone before the first draw, as soon as the view gets its size.
        layoutFrame();
    }

    /**
     * Centers the frame in the view; without a size set it is the largest square that fits.
     */
    private void layoutFrame() {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The frame never exceeds the view. E.g. a 1080×1920 view with no size set gives a 1080
        // square from y 420 to 1500.
        float cw = mCropWidth > 0 ? Math.min(mCropWidth, w) : Math.min(w, h);
        float ch = mCropHeight > 0 ? Math.min(mCropHeight, h) : Math.min(w, h);
        mCropRect.set((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
        mShadePath.reset();
        mShadePath.addRect(0, 0, w, h, Path.Direction.CW);
        // Shades the view outside the frame's shape.
        if (mCropMode == MODE_CIRCLE) {
            mShadePath.addOval(mCropRect, Path.Direction.CW);
        } else {
            mShadePath.addRect(mCropRect, Path.Direction.CW);
        }
        // A new frame size changes mMinScale, so the picture is fitted again and any zoom or pan
        // is lost.
        fitPicture();
    }

    /**
     * Shows the whole picture centered, but never smaller than needed to cover the frame.
     */
    private void fitPicture() {
        if (mBitmap == null || mCropRect.isEmpty()) {
            invalidate();
            return;
        }
        float bw = mBitmap.getWidth();
        float bh = mBitmap.getHeight();
        // E.g. a 1080 square frame over a 2048×1536 picture gives max(0.527, 0.703) = 0.703.
        mMinScale = Math.max(mCropRect.width() / bw, mCropRect.height() / bh);
        // Fitting the whole picture in the view would give min(1080/2048, 1920/1536) = 0.527,
        // which is raised to 0.703 to cover the frame.
        float scale = Math.max(mMinScale, Math.min(getWidth() / bw, getHeight() / bh));
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - bw * scale) / 2f, (getHeight() - bh * scale) / 2f);
        keepFrameCovered();
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // MSCALE_X is the scale only because the matrix never holds rotation or skew.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the picture back so no part of the frame is left empty.
     */
    private void keepFrameCovered() {
        if (mBitmap != null) {
            // Only translates. Since scale never drops below mMinScale, the picture is at least as
            // large as the frame, so only one side per axis can fall short.
            RectF shown = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(shown);
            float dx = 0;
            float dy = 0;
            if (shown.left > mCropRect.left) {
                dx = mCropRect.left - shown.left;
            } else if (shown.right < mCropRect.right) {
                dx = mCropRect.right - shown.right;
            }
            if (shown.top > mCropRect.top) {
                dy = mCropRect.top - shown.top;
            } else if (shown.bottom < mCropRect.bottom) {
                dy = mCropRect.bottom - shown.bottom;
            }
            mMatrix.postTranslate(dx, dy);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture, touches are left to View's default handling.
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        // Panning is skipped during a pinch so the two gestures don't both move the picture.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Claims the whole gesture so later move events keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        }
        if (mCropRect.isEmpty()) {
            return;
        }
        // Drawn over the picture, so the outside of the frame is dimmed.
        canvas.drawPath(mShadePath, mShadePaint);
        if (mCropMode == MODE_CIRCLE) {
            canvas.drawOval(mCropRect, mFramePaint);
        } else {
            canvas.drawRect(mCropRect, mFramePaint);
        }
    }

    /**
     * Every callback comes on the main thread.
     */
    public interface Listener {
        void onLoadException(Exception e);

        void onResourceReady();

        void onSaveReady(String picPath);

        void onCropException(Exception e);
    }
}
