/*
 * Draws text with a vertical three-colour gradient and always uses the double_click.ttf font from
 * the app assets. Each constructor installs the gradient shader on the text paint, and setTypeface
 * swaps any requested font for the asset font.
 */
package com.solrivex.afterfifty.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字使用竖直渐变着色，字体固定为 double_click.ttf
 */
public class StrokeTextViewOther extends AppCompatTextView {
    /**
     * The three gradient colours as ARGB values, used top to bottom in init.
     */
    public final static int COLOR_START=0xFFFFD82C;
    public final static int COLOR_CENTER=0xFFFFF3A1;
    public final static int COLOR_END=0xFFFFC000;

    public StrokeTextViewOther(Context context) {
        super(context);
        init();
    }

    @Override
    public void setTypeface(Typeface tf) {
        //忽略传入的字体，始终使用资源中的字体
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "double_click.ttf");
        super.setTypeface(typeface);
    }

    public StrokeTextViewOther(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokeTextViewOther(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
        // The gradient runs from y=0 to the text size read when the view is built, so with a 48px
        // size it spans 48px. A null positions array spreads the colours evenly at 0, 0.5 and 1,
        // and REPEAT restarts the gradient every 48px below that.
        LinearGradient linearGradient = new LinearGradient(0F, 0.0F, 0F, getPaint().getTextSize(), new int[]{COLOR_START, COLOR_CENTER, COLOR_END}, null, Shader.TileMode.REPEAT);
        getPaint().setShader(linearGradient);
    }
}
