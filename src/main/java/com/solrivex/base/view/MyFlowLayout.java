/*
 * Places children left to right and wraps them onto a new row when the row width runs out.
 * onMeasure computes each child's rectangle and stores it in children, and onLayout only replays
 * those stored rectangles, so layout depends on the list from the latest measure pass.
 */
package com.solrivex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFlowLayout extends ViewGroup {
    /**
     * One {left, top, right, bottom} array per child, in child index order, rebuilt on every
     * measure.
     */
    private List<int[]> children = new ArrayList<>();

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        children.clear();

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int totalH = 0;
        int lineW = 0;
        int usedH = 0;
        int maxW = 0;
        int lineTop = 0;

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // Each child must carry LinearLayout.LayoutParams for this cast to succeed.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            int childMH = lp.topMargin + childAt.getMeasuredHeight() + lp.bottomMargin;

            // wrap to a new line when the child no longer fits
            boolean newLine = false;
            // Example with a 300 px width and 100 px children with 10 px side margins: the first
            // needs 120 and the second 240, so both fit; the third would need 360, so it wraps and
            // lineW restarts at 0.
            if (lp.leftMargin + lineW + childAt.getMeasuredWidth() + lp.rightMargin > getMeasuredWidth()) {
                newLine = true;
                lineTop = usedH;
                lineW = 0;
            }

            // usedH tracks where the next line begins. It grows to the bottom of the tallest child
            // on the current line.
            usedH = Math.max(usedH, lineTop + childMH);
            totalH = usedH;

            int left = lp.leftMargin + lineW;
            int top = lp.topMargin + lineTop;
            int right = lp.leftMargin + lineW + childAt.getMeasuredWidth();
            int bottom = lp.topMargin + lineTop + childAt.getMeasuredHeight();

            children.add(new int[]{left, top, right, bottom});

            lineW += lp.leftMargin + childAt.getMeasuredWidth() + lp.rightMargin;
            if (lineW > maxW) {
                maxW = lineW;
            }
        }

        // Under AT_MOST or UNSPECIFIED the content size is used as is, without clamping it to the
        // spec size.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : totalH;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : maxW;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            int[] pos = children.get(i);
            // Stored coordinates are relative to this view and do not account for its padding.
            childAt.layout(pos[0], pos[1], pos[2], pos[3]);
        }
    }
}
