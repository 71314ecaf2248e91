/*
 * A picker dialog shown at the bottom of the screen that offers six fixed income brackets on a
 * non-looping wheel and returns the selected bracket's label to a Listener on confirm. The wheel's
 * selection callback stores the highlighted index in mPosition, and onClick looks that index up in
 * mDatas. Cancel closes without notifying anyone. mDatas is created in onInitViews, so a confirm
 * click relies on initialisation having run.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogEditIncomeBinding;
import com.solrivex.base.dialog.BaseBindingDialog;
import com.solrivex.wheelview.adapter.ArrayWheelAdapter;
import com.solrivex.wheelview.widget.WheelItem;
import com.solrivex.wheelview.widget.WheelView;

import java.util.ArrayList;

public class EditIncomeDialog extends BaseBindingDialog<DialogEditIncomeBinding> {
    private Listener listener;
    private ArrayList<String> mDatas;
    /**
     * Index into mDatas of the current wheel row. It starts at 0, so the wheel opens on the lowest
     * bracket.
     */
    private int mPosition = 0;

    public EditIncomeDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_edit_income;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1.0f, 0, Gravity.BOTTOM);
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);

        viewBinding.wvList.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                mPosition = position;
            }
        });

        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.backgroundColor = getContext().getResources().getColor(R.color.transparent);
        wheelViewStyle.selectedTextColor = ContextCompat.getColor(getContext(), R.color.common_txt_2);
        wheelViewStyle.textColor = ContextCompat.getColor(getContext(), R.color.common_txt_3);

        mDatas = getData();
        viewBinding.wvList.setLoop(false);
        viewBinding.wvList.setWheelSize(3);
        viewBinding.wvList.setWheelAdapter(new Adapter(getActivity()));
        viewBinding.wvList.setWheelData(mDatas); // 数据集合
        // The selection is applied after the data is set, so the index refers to an entry in
        // mDatas.
        viewBinding.wvList.setSelection(mPosition);
        viewBinding.wvList.setStyle(wheelViewStyle);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.tvCancel) {
            cancel();
        } else if (i == R.id.tvConfirm) {
            if (listener != null) {
                // Only the label is returned; no numeric bounds for the bracket are passed to the
                // listener.
                listener.onOkClick(mDatas.get(mPosition));
            }
            // The dialog closes on confirm whether or not a listener is set.
            cancel();
        } else {
            // Clicks on any other view routed here just toggle its selected state.
            view.setSelected(!view.isSelected());
        }
    }

    /**
     * The list order is the wheel order, lowest bracket first, and mPosition indexes straight into
     * it.
     */
    private ArrayList<String> getData() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("2000以下");
        arrayList.add("2000～5000元");
        arrayList.add("5000～10000元");
        arrayList.add("10000～20000元");
        arrayList.add("20000～50000元");
        arrayList.add("50000元以上");
        return arrayList;
    }

    /**
     * A concrete class with an empty callback, so callers override it only when they need the
     * result.
     */
    public static class Listener {
        public void onOkClick(String txt) {
        }
    }


    /**
     * Binds each row as a WheelItem. It reuses convertView when the wheel supplies one and creates
     * a new item only when it is null.
     */
    private class Adapter extends ArrayWheelAdapter<String> {

        private Context mContext;

        public Adapter(Context context) {
            super(context);
            mContext = context;
        }


        @Override
        public View bindView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new WheelItem(mContext);
            }
            ((WheelItem) convertView).setText((String) getItem(position));
            return convertView;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
