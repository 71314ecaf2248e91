package com.solrivex.wheelview.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One centred, single-line row of a WheelView; the wheel sets its colour and size from its style.
 */
public class WheelItem extends AppCompatTextView {

    public WheelItem(Context context) {
        super(context);
        // 12 dp of side padding in pixels for this screen; no vertical padding, since the wheel
        // fixes the row height.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        // One line keeps each label within its row's height.
        setSingleLine(true);
    }
}
