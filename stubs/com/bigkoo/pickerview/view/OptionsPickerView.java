// Stand-in for the PickerView library (not served): a dialog with up to three linked NumberPicker wheels under the caller's layout.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final Dialog mDialog;
    private final OnOptionsSelectListener mListener;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener) {
        mListener = listener;
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < mWheels.length; i++) {
            mWheels[i] = new NumberPicker(context);
            mWheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        mWheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillFrom(1));
        mWheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillFrom(2));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        root.addView(wheels);
        mDialog = new Dialog(context);
        mDialog.setContentView(root);
    }

    /** The second and third lists hold, per index of the wheel before, the items of the next one. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mWheels[0], options1);
        fillFrom(1);
    }

    /** Refills the wheels from the given one on, for the choices on the wheels before it. */
    private void fillFrom(int wheel) {
        int o1 = mWheels[0].getValue();
        if (wheel <= 1) {
            fill(mWheels[1], mOptions2 == null || o1 >= mOptions2.size() ? null : mOptions2.get(o1));
        }
        int o2 = mWheels[1].getValue();
        fill(mWheels[2], mOptions3 == null || o1 >= mOptions3.size() || o2 >= mOptions3.get(o1).size() ? null : mOptions3.get(o1).get(o2));
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        if (items == null) {
            items = Collections.emptyList();
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(labels.length - 1, 0));
        wheel.setDisplayedValues(labels.length == 0 ? null : labels);
        wheel.setValue(0);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** Hands the index on each wheel to the listener, now. */
    public void returnData() {
        mListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue(), null);
    }
}
