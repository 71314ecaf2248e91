package com.solrivex.wheelview.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.solrivex.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: wheelSize rows are visible and the item in the middle row is the selected
 * one. Scrolling stops on a whole row; the listener hears every change the user scrolls to.
 */
public class WheelView<T> extends ScrollView {

    /**
     * Delay after the last scroll or lifted finger before snapping to a whole row.
     */
    private static final int SETTLE_DELAY_MS = 80;

    private final LinearLayout mContainer;
    private ArrayWheelAdapter<T> mAdapter;
    private List<T> mList = new ArrayList<>();
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> mListener;
    private int mWheelSize = 3;
    private int mItemHeight;
    private int mSelection;
    /**
     * True until the next layout puts the selected row in the middle; scroll events are not
     * selections meanwhile.
     */
    private boolean mScrollPending = true;
    private boolean mTouching;
    private final Runnable mSettle = new Runnable() {
        @Override
        public void run() {
            // Scroll n * mItemHeight puts row n in the middle, given the wheelSize / 2 blank rows
            // above the items.
            int target = mSelection * mItemHeight;
            // Skipped while a finger is down, and when already in place, which ends the scroll and
            // snap loop.
            if (!mTouching && getScrollY() != target) {
                smoothScrollTo(0, target);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Rows are 40 dp until an exact height in onMeasure replaces it.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        rebuild();
    }

    public void setWheelData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        rebuild();
    }

    /**
     * Number of visible rows; odd numbers keep one row in the middle.
     */
    public void setWheelSize(int wheelSize) {
        // At least one row, so onMeasure never divides by zero.
        mWheelSize = Math.max(1, wheelSize);
        rebuild();
    }

    /**
     * Rows are never repeated past the ends; every caller turns looping off.
     */
    public void setLoop(boolean loop) {
    }

    /**
     * Selects without calling the listener.
     */
    public void setSelection(int position) {
        // Clamped into the list; on an empty list the selection becomes 0.
        mSelection = Math.max(0, Math.min(position, mList.size() - 1));
        mScrollPending = true;
        refresh();
        // Forces a layout, so onLayout moves the scroll even when nothing else changed.
        requestLayout();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refresh();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    private void rebuild() {
        mContainer.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        // The adapter gets the same list, so bindView reads the rows being built.
        mAdapter.setData(mList);
        // Blank rows at each end let the first and last items reach the middle: 5 visible rows
        // give 2 blanks each side.
        int blank = mWheelSize / 2;
        for (int i = 0; i < blank; i++) {
            mContainer.addView(new Space(getContext()), rowParams());
        }
        for (int i = 0; i < mList.size(); i++) {
            mContainer.addView(mAdapter.bindView(i, null, mContainer), rowParams());
        }
        for (int i = 0; i < blank; i++) {
            mContainer.addView(new Space(getContext()), rowParams());
        }
        // Keeps the selection after new data where it still fits, otherwise the nearest end.
        mSelection = Math.max(0, Math.min(mSelection, mList.size() - 1));
        mScrollPending = true;
        refresh();
    }

    private LinearLayout.LayoutParams rowParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
    }

    /**
     * Colours and sizes the rows after a change of selection or style.
     */
    private void refresh() {
        setBackgroundColor(mStyle.backgroundColor);
        int blank = mWheelSize / 2;
        // Items sit after the leading blanks; only TextView rows are styled, so other views from
        // bindView keep their own look.
        for (int i = 0; i < mList.size() && blank + i < mContainer.getChildCount(); i++) {
            View row = mContainer.getChildAt(blank + i);
            if (row instanceof TextView) {
                boolean selected = i == mSelection;
                ((TextView) row).setTextColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
                ((TextView) row).setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mStyle.selectedTextSize : mStyle.textSize);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // An exact height decides the rows: 300 px over 5 rows gives 60 px rows, and the
            // scroll is redone for them.
            int itemHeight = MeasureSpec.getSize(heightMeasureSpec) / mWheelSize;
            if (itemHeight > 0 && itemHeight != mItemHeight) {
                mItemHeight = itemHeight;
                for (int i = 0; i < mContainer.getChildCount(); i++) {
                    mContainer.getChildAt(i).getLayoutParams().height = itemHeight;
                }
                mScrollPending = true;
            }
        } else {
            // Otherwise the wheel asks for exactly wheelSize rows, ignoring any upper limit from
            // the parent.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrollPending) {
            // Done after super lays out the rows, so the scroll range already includes them.
            scrollTo(0, mSelection * mItemHeight);
            mScrollPending = false;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolls before the pending layout and scrolls of an empty list report nothing.
        if (mScrollPending || mList.isEmpty()) {
            return;
        }
        // Nearest row: with 60 px rows, scroll 95 rounds to row 2.
        int position = Math.max(0, Math.min(mList.size() - 1, Math.round((float) t / mItemHeight)));
        if (position != mSelection) {
            mSelection = position;
            refresh();
            if (mListener != null) {
                mListener.onItemSelected(position, mList.get(position));
            }
        }
        // Every scroll step restarts the timer, so the snap runs 80 ms after scrolling stops.
        removeCallbacks(mSettle);
        postDelayed(mSettle, SETTLE_DELAY_MS);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Up and cancel clear the flag; only then is the snap scheduled.
        mTouching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        boolean handled = super.onTouchEvent(ev);
        if (!mTouching) {
            removeCallbacks(mSettle);
            postDelayed(mSettle, SETTLE_DELAY_MS);
        }
        return handled;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /**
     * Colours of the background and the rows, and text sizes in sp.
     */
    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int selectedTextColor = Color.BLACK;
        public int textColor = Color.GRAY;
        /**
         * Sizes are in sp and applied with COMPLEX_UNIT_SP.
         */
        public int textSize = 16;
        public int selectedTextSize = 20;
    }
}
