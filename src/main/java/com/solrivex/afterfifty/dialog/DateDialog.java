/*
 * A date picker shown at the bottom of the screen. onInitViews sets up the wheel-based date view,
 * show adjusts the title, tip and cancel button, and onClick reports the picked time through a
 * Listener. The pickable range and the default selection depend on the isEndTime and isChildBirth
 * flags and on any preset time from selectTime. onInitViews reads mInitTime, so selectTime only
 * takes effect if it is called before the views are initialised. showCancel and the child-birth
 * flag are read in show.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogDateBinding;
import com.solrivex.base.dialog.BaseBindingDialog;
import com.solrivex.wheelview.util.DateUtil;
import com.solrivex.wheelview.widget.WheelView;

public class DateDialog extends BaseBindingDialog<DialogDateBinding> {

    private boolean isEndTime = false;
    private Listener listener;

    private boolean showCancel = true;
    private boolean isMinuteTime;
    /**
     * Zero means no preset, so onInitViews falls back to a default selection.
     */
    private long mInitTime;
    /**
     * This flag can only be set through the boolean constructor. It moves the range end to today
     * and changes the title and tip in show.
     */
    private boolean isChildBirth = false;

    public DateDialog(@NonNull Context context) {
        super(context);
    }

    public DateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DateDialog(@NonNull Context context, boolean isChildBirth) {
        super(context);
        this.isChildBirth = isChildBirth;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_date;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1.0f, 0, Gravity.BOTTOM);
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);

        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.backgroundColor = getContext().getResources().getColor(R.color.transparent);
        wheelViewStyle.selectedTextColor = getContext().getResources().getColor(R.color.common_txt_2);
        wheelViewStyle.textColor = getContext().getResources().getColor(R.color.common_txt_3);
        wheelViewStyle.textSize = 22;
        wheelViewStyle.selectedTextSize = 28;


        if (viewBinding.twDate != null) {
            // There are two range modes. End-time mode starts today and runs forward to
            // getDateOff(today, 1, 100). The past mode starts at getDateOff(today, 1, -100).
            if (isEndTime) {
                viewBinding.twDate.setStartTime(DateUtil.getCurrentDayMS());
                viewBinding.twDate.setEndTime(DateUtil.getDateOff(DateUtil.getCurrentDayMS(), 1, 100));
            } else {
                viewBinding.twDate.setStartTime(DateUtil.getDateOff(DateUtil.getCurrentDayMS(), 1, -100));
                // In child-birth mode the range reaches today. Otherwise it stops at
                // getDateOff(today, 1, -50), the same value used as the default selection below.
                if (isChildBirth) {
                    viewBinding.twDate.setEndTime(DateUtil.getCurrentDayMS());
                } else {
                    viewBinding.twDate.setEndTime(DateUtil.getDateOff(DateUtil.getCurrentDayMS(), 1, -50));
                }

            }
            // Minute mode turns on five of the six wheel columns instead of three, which matches
            // the HH:mm pattern used on confirm.
            if (isMinuteTime) {
                viewBinding.twDate.setVisibleView(true, true, true, true, true,false);
            } else {
                viewBinding.twDate.setVisibleView(true, true, true, false, false, false);
            }
            viewBinding.twDate.setVisibleNum(5);
            viewBinding.twDate.setWheelStyle(wheelViewStyle);

            // A preset time from selectTime takes priority. Without one, the default is today in
            // end-time mode and the -50 offset in the past mode.
            if (mInitTime == 0) {
                if (isEndTime) {
                    viewBinding.twDate.setSelectedTime(DateUtil.getCurrentDayMS());
                } else {
                    viewBinding.twDate.setSelectedTime(DateUtil.getDateOff(DateUtil.getCurrentDayMS(), 1, -50));
                }
            } else {
                viewBinding.twDate.setSelectedTime(mInitTime);
            }
            viewBinding.twDate.draw();
        }
    }

    @Override
    public void show() {
        super.show();

        // Child-birth mode hides the tip with INVISIBLE, which keeps its space in the layout, and
        // replaces the title. Other modes keep the title from the layout.
        if (isChildBirth) {
            viewBinding.tvTip.setVisibility(View.INVISIBLE);
            viewBinding.tvTitle.setText(getActivity().getString(R.string.dialog_date_2_1));
        } else {
            viewBinding.tvTip.setVisibility(View.VISIBLE);
        }

        // Read on every show, so showCancel(false) must be called before show to hide the button.
        viewBinding.tvCancel.setVisibility(showCancel ? View.VISIBLE : View.INVISIBLE);
    }

    public void selectTime(long timeLong) {
        mInitTime = timeLong;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.tvCancel) {
            if (listener != null) {
                listener.onCancel();
            }
            cancel();
        } else if (i == R.id.tvConfirm) {
            if (listener != null) {
                String selectDay = "";
                // The listener receives the raw millis and a string whose pattern matches the
                // visible columns: yyyy-MM-dd HH:mm in minute mode, yyyy-MM-dd otherwise.
                if (isMinuteTime) {
                    selectDay = TimeUtils.millis2String(viewBinding.twDate.getSelectedTimeLong(), "yyyy-MM-dd HH:mm");
                } else {
                    selectDay = TimeUtils.millis2String(viewBinding.twDate.getSelectedTimeLong(), "yyyy-MM-dd");
                }
                listener.onConfirm(viewBinding.twDate.getSelectedTimeLong(), selectDay);
            }
            // The dialog closes on confirm even when no listener is set.
            cancel();
        }
    }


    public void showCancel(boolean show) {
        showCancel = show;
    }

    /**
     * A concrete class with empty callbacks, so callers override only the ones they need.
     */
    public static class Listener {

        public void onConfirm(long timeLong, String time) {

        }

        public void onCancel() {

        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
