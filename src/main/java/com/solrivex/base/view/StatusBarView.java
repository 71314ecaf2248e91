/*
 * Provides a strip of two child views, a main one and an extra one, whose heights start at 0 and
 * are set only by setStatus. Attributes choose the color mode, whether the extra view gets height
 * and whether the main view gets a foreground, and are read before init() adds the children.
 * setStatus then sizes both children and, depending on the mode, colors this view's background.
 */
package com.solrivex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solrivex.base.R;

public class StatusBarView extends LinearLayout {
    /**
     * Mode values 1, 2 and 3 must match the integers given for sbv_mode in XML; views made in code
     * keep MODE_NORMAL.
     */
    int mMode = MODE_NORMAL;
    /**
     * Both flags default to true when attributes are read, but stay false for the single-argument
     * constructor, which reads none.
     */
    private boolean mNeedExtra;
    private boolean mNeedFore;

    private static final int MODE_NORMAL = 1;
    private static final int MODE_BLACK = 2;
    private static final int MODE_TRANS = 3;

    private View v_b_status_extra;
    private View v_b_status;

    public StatusBarView(Context context) {
        super(context);
        init();
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StatusBarView, defStyleAttr, 0);
        mMode = ta.getInteger(R.styleable.StatusBarView_sbv_mode, MODE_NORMAL);
        mNeedExtra = ta.getBoolean(R.styleable.StatusBarView_sbv_need_extra, true);
        mNeedFore = ta.getBoolean(R.styleable.StatusBarView_sbv_need_fore, true);
        ta.recycle();
    }

    private void init() {
        v_b_status = new View(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);

        // View.setForeground exists only from API 23, so below that no foreground is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mNeedFore) {
            v_b_status.setForeground(ContextCompat.getDrawable(getContext(), R.color.base_statusbar_foreground));
        }
        v_b_status.setBackgroundColor(getResources().getColor(R.color.transparent));
        addView(v_b_status, params);

        v_b_status_extra = new View(getContext());
        v_b_status_extra.setBackgroundColor(getResources().getColor(R.color.transparent));
        addView(v_b_status_extra, params);
    }

    /**
     * sH sizes the main view and eH the extra one; eH is ignored and the extra view kept at 0 when
     * mNeedExtra is false.
     */
    public void setStatus(int color, int sH, int eH) {
        ViewGroup.LayoutParams params = v_b_status.getLayoutParams();
        params.height = sH;
        v_b_status.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = v_b_status_extra.getLayoutParams();
        if (mNeedExtra) {
            params1.height = eH;
        } else {
            params1.height = 0;
        }
        v_b_status_extra.setLayoutParams(params1);

        boolean setBg = false;
        // NORMAL applies the given color, BLACK replaces it with black, and TRANS or any other
        // mode value leaves the background as it was.
        switch (mMode) {
            case MODE_NORMAL:
                setBg = true;
                break;
            case MODE_BLACK:
                setBg = true;
                color = Color.BLACK;
                break;
            case MODE_TRANS:
                setBg = false;
                break;
        }
        if (setBg) {
            setBackgroundColor(color);
        }
    }
}
