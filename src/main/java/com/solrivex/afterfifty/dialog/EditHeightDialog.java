/*
 * A height picker shown at the bottom of the screen that fills a non-looping wheel with labels
 * from 140cm to 260cm. On confirm it gives the Listener both the numeric centimetres and the
 * label. getData builds two parallel lists, dataList of integers and minDatas of strings, so one
 * wheel index finds the same height in both. The selection listener updates position, which
 * onClick reads, and cancel closes without a callback.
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
import com.solrivex.afterfifty.databinding.DialogEditHeightBinding;
import com.solrivex.base.dialog.BaseBindingDialog;
import com.solrivex.wheelview.adapter.ArrayWheelAdapter;
import com.solrivex.wheelview.widget.WheelItem;
import com.solrivex.wheelview.widget.WheelView;

import java.util.ArrayList;

public class EditHeightDialog extends BaseBindingDialog<DialogEditHeightBinding> {
    private Listener listener;
    /**
     * Set to the confirmed label just before it is passed to the listener.
     */
    private String mIncome;
    private ArrayList<String> minDatas;
    /**
     * Default wheel index 20 maps to 140 + 20 = 160, so the wheel opens on 160cm.
     */
    private int position = 20;

    public EditHeightDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_edit_height;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1.0f, 0, Gravity.BOTTOM);
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);

        viewBinding.wvList.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                // The qualified this is needed because the callback parameter shadows the field
                // with the same name.
                EditHeightDialog.this.position = position;
            }
        });

        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.backgroundColor = getContext().getResources().getColor(R.color.transparent);
        wheelViewStyle.selectedTextColor = ContextCompat.getColor(getContext(), R.color.common_txt_2);
        wheelViewStyle.textColor = ContextCompat.getColor(getContext(), R.color.common_txt_3);

        minDatas = getData();
        viewBinding.wvList.setLoop(false);
        viewBinding.wvList.setWheelSize(3);
        viewBinding.wvList.setWheelAdapter(new Adapter(getActivity()));
        viewBinding.wvList.setWheelData(minDatas); // 数据集合
        viewBinding.wvList.setSelection(position);
        viewBinding.wvList.setStyle(wheelViewStyle);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.tvCancel) {
            cancel();
        } else if (i == R.id.tvConfirm) {
            mIncome = minDatas.get(position);
            if (listener != null) {
                // The integer and the label come from the same index. For example, position 35
                // gives 175 and "175cm".
                listener.onOkClick(dataList.get(position), mIncome);
            }
            cancel();
        } else {
            // Clicks on any other view routed here just toggle its selected state.
            view.setSelected(!view.isSelected());
        }
    }

    /**
     * Integer heights parallel to minDatas. Only getData fills this list, so it stays empty until
     * onInitViews has run.
     */
    private ArrayList<Integer> dataList = new ArrayList<>();

    private ArrayList<String> getData() {
        ArrayList<String> arrayList = new ArrayList<>();

        // The inclusive loop gives 121 entries, indices 0 to 120, one per centimetre.
        for (int i = 140; i <= 260; i++) {
            dataList.add(i);
            arrayList.add(i + "cm");
        }

        return arrayList;
    }

    public static class Listener {
        public void onOkClick(int val, String txt) {
        }
    }


    /**
     * Binds each row as a WheelItem. It reuses convertView when present and creates a new item
     * only when it is null.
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
