package com.solrivex.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that ends text too long for its lines with an ellipsis, over as many lines as
 * maxLines allows.
 */
public class EllipsizeText extends AppCompatTextView {

    public EllipsizeText(Context context) {
        super(context);
        init();
    }

    public EllipsizeText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EllipsizeText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor calls this because they don't chain. It runs after super, so it overrides
     * an ellipsize set in XML.
     */
    private void init() {
        // Nothing is cut unless maxLines or lines limits the height.
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
