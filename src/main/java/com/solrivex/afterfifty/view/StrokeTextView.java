package com.solrivex.afterfifty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描边文字：先画深色描边，再在其上画原本的文字颜色
 */
public class StrokeTextView extends AppCompatTextView {
    public final static int STROKE_COLOR = 0xFF7A2E00;
    /** Stroke width as a share of the text size. */
    private final static float STROKE_RATIO = 0.12f;

    /** A one-colour shader paints the outline without touching the text colour, which would redraw. */
    private final Shader strokeShader = new LinearGradient(0F, 0F, 0F, 1F, STROKE_COLOR, STROKE_COLOR, Shader.TileMode.CLAMP);

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // The text's own shader is kept so the fill pass can restore it.
        Shader shader = paint.getShader();
        paint.setShader(strokeShader);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // For example, 20 px text gets a 2.4 px stroke.
        paint.setStrokeWidth(getTextSize() * STROKE_RATIO);
        // The stroke is drawn first; the fill pass then covers its inner half, so only the outer
        // edge shows.
        super.onDraw(canvas);
        paint.setShader(shader);
        // Restored to FILL, so the paint is left as a plain text paint after every draw.
        paint.setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
