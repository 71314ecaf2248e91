package com.solrivex.base.view.xfer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose content is cut to a shape with a DST_IN xfermode: a circle when the view is
 * square (avatars), otherwise a rectangle with rounded corners.
 */
public class XfermodeImageView extends AppCompatImageView {

    /**
     * In dp, e.g. a density of 3 gives 24 px corners.
     */
    private static final float CORNER_DP = 8;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();

    public XfermodeImageView(Context context) {
        this(context, null);
    }

    public XfermodeImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XfermodeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The color matters only for its full alpha: DST_IN keeps the picture wherever the mask is
        // opaque.
        mMaskPaint.setColor(Color.BLACK);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // An empty view draws nothing and opens no layer.
        if (w == 0 || h == 0) {
            return;
        }
        mBounds.set(0, 0, w, h);
        // The picture goes to its own layer so the mask cuts only the picture, not what lies
        // behind the view.
        int layer = canvas.saveLayer(mBounds, null);
        // The picture is drawn into the layer first, because DST_IN keeps what is already there.
        super.onDraw(canvas);
        // A circle only for an exactly square view, with its diameter equal to the side.
        if (w == h) {
            canvas.drawCircle(w / 2f, h / 2f, w / 2f, mMaskPaint);
        } else {
            float r = CORNER_DP * getResources().getDisplayMetrics().density;
            canvas.drawRoundRect(mBounds, r, r, mMaskPaint);
        }
        // Restoring merges the cut picture back onto the view's canvas.
        canvas.restoreToCount(layer);
    }
}
