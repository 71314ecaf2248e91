package com.solrivex.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view drawn in a medium weight, between regular and bold, by stroking the glyphs thinly.
 */
public class MediumBoldTextView extends AppCompatTextView {

    /**
     * In pixels, not dp, so the thickening looks lighter on denser screens.
     */
    private static final float STROKE_WIDTH = 0.8f;

    public MediumBoldTextView(Context context) {
        super(context);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is the view's own text paint, so the style stays on it. It is set again on each
        // draw.
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
        // Drawn after the paint change so the glyphs come out filled and stroked.
        super.onDraw(canvas);
    }
}
