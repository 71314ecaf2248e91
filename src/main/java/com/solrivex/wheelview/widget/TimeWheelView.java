package com.solrivex.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrivex.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Row of wheels for year, month, day, hour, minute and second, each limited so the chosen time
 * stays between the start and end times. Configure it, then call draw() to build the wheels.
 */
public class TimeWheelView extends LinearLayout {

    /**
     * Index 0 is the highest field; each field's range depends only on the fields before it.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /**
     * Start and end times split into the same six fields as mValues.
     */
    private final int[] mStart = new int[6];
    private final int[] mEnd = new int[6];
    /**
     * The chosen value of each field; hidden fields keep the value of the selected time.
     */
    private final int[] mValues = new int[6];
    /**
     * Year, month and day show by default; hidden fields are still clamped into range.
     */
    private final boolean[] mVisible = {true, true, true, false, false, false};
    private final WheelView<String>[] mWheels = new WheelView[6];
    private int mVisibleNum = 5;
    private WheelView.WheelViewStyle mStyle = new WheelView.WheelViewStyle();

    public TimeWheelView(Context context) {
        this(context, null);
    }

    public TimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The selection is the current time until setSelectedTime.
        split(System.currentTimeMillis(), mValues);
    }

    public void setStartTime(long startTime) {
        split(startTime, mStart);
    }

    public void setEndTime(long endTime) {
        split(endTime, mEnd);
    }

    public void setSelectedTime(long selectedTime) {
        split(selectedTime, mValues);
    }

    public void setVisibleView(boolean year, boolean month, boolean day, boolean hour, boolean minute, boolean second) {
        boolean[] visible = {year, month, day, hour, minute, second};
        System.arraycopy(visible, 0, mVisible, 0, 6);
    }

    /**
     * Rows shown by each wheel.
     */
    public void setVisibleNum(int visibleNum) {
        mVisibleNum = visibleNum;
    }

    public void setWheelStyle(WheelView.WheelViewStyle style) {
        mStyle = style;
    }

    /**
     * Builds the wheels from the range, visibility, style and selection set so far.
     */
    public void draw() {
        // Old wheels are dropped, so draw can run again after a change of settings.
        removeAllViews();
        // The selection is moved into range before any wheel reads it.
        clampFrom(0);
        for (int i = 0; i < FIELDS.length; i++) {
            // Cleared so fillFrom skips fields hidden since an earlier draw.
            mWheels[i] = null;
            if (!mVisible[i]) {
                continue;
            }
            final int index = i;
            WheelView<String> wheel = new WheelView<>(getContext());
            wheel.setWheelSize(mVisibleNum);
            wheel.setLoop(false);
            wheel.setWheelAdapter(new ArrayWheelAdapter<String>(getContext()));
            wheel.setStyle(mStyle);
            wheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
                @Override
                public void onItemSelected(int position, String s) {
                    // position counts from the wheel's first label, which is min(index).
                    mValues[index] = min(index) + position;
                    // Lower ranges depend on this field, so they are clamped and refilled: picking
                    // February cuts day 31 to 28 or 29.
                    clampFrom(index + 1);
                    fillFrom(index + 1);
                }
            });
            mWheels[i] = wheel;
            addView(wheel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Filled after every wheel exists, since fillFrom skips null wheels.
        fillFrom(0);
    }

    public long getSelectedTimeLong() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current milliseconds, so the result falls on a whole second.
        calendar.clear();
        // The month is Calendar's, counting from 0.
        calendar.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
        return calendar.getTimeInMillis();
    }

    private static void split(long time, int[] values) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = calendar.get(FIELDS[i]);
        }
    }

    /**
     * Whether every field above index equals the same field of bound.
     */
    private boolean sameAbove(int index, int[] bound) {
        for (int i = 0; i < index; i++) {
            if (mValues[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    private int min(int index) {
        // The start bounds this field only while every higher field sits at the start: for start
        // 2020-05-10 and year 2021, month starts at 0.
        if (sameAbove(index, mStart)) {
            return mStart[index];
        }
        // Days start at 1; every other field at 0.
        return index == 2 ? 1 : 0;
    }

    private int max(int index) {
        if (sameAbove(index, mEnd)) {
            return mEnd[index];
        }
        switch (index) {
            case 1:
                return 11;
            case 2:
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                // Day one of the chosen year and month, so getActualMaximum gives 28 to 31 for
                // that month.
                calendar.set(mValues[0], mValues[1], 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                // Minutes and seconds; the year never reaches here, since sameAbove(0, ...) is
                // always true.
                return 59;
        }
    }

    /**
     * Moves the fields from index down into the range their higher fields allow.
     */
    private void clampFrom(int index) {
        for (int i = index; i < FIELDS.length; i++) {
            // Fields go top down, so each max(i) reads higher fields already clamped; if min
            // exceeds max, min wins.
            mValues[i] = Math.max(min(i), Math.min(max(i), mValues[i]));
        }
    }

    /**
     * Refills the wheels from index down with their ranges and selects the chosen values.
     */
    private void fillFrom(int index) {
        for (int i = index; i < FIELDS.length; i++) {
            if (mWheels[i] == null) {
                continue;
            }
            int min = min(i);
            List<String> labels = new ArrayList<>();
            for (int v = min; v <= max(i); v++) {
                // Calendar months run from 0; they are shown from 1.
                labels.add(String.format(Locale.US, i == 0 ? "%d" : "%02d", i == 1 ? v + 1 : v));
            }
            mWheels[i].setWheelData(labels);
            // The wheel's position is the value's offset from min, the reverse of onItemSelected.
            mWheels[i].setSelection(mValues[i] - min);
        }
    }
}
