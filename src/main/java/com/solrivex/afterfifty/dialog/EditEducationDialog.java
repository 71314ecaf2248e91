/*
 * A picker dialog shown at the bottom of the screen that lists seven fixed education levels on a
 * non-looping wheel and returns the chosen label to a Listener on confirm. The wheel's selection
 * listener keeps mPosition in step with the highlighted row, and onClick reads mDatas at that
 * index. Cancel closes without a callback. mDatas is built in onInitViews, so confirm relies on
 * the views having been initialised first.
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
import com.solrivex.afterfifty.databinding.DialogEditEducationBinding;
import com.solrivex.base.dialog.BaseBindingDialog;
import com.solrivex.wheelview.adapter.ArrayWheelAdapter;
import com.solrivex.wheelview.widget.WheelItem;
import com.solrivex.wheelview.widget.WheelView;

import java.util.ArrayList;

public class EditEducationDialog extends BaseBindingDialog<DialogEditEducationBinding> {
    private Listener listener;
    private ArrayList<String> mDatas;
    /**
     * Index into mDatas of the current wheel row. It starts at 0, so the wheel opens on the first
     * level.
     */
    private int mPosition = 0;

    public EditEducationDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_edit_education;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1.0f, 0, Gravity.BOTTOM);
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);

        viewBinding.wvList.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                // Only the index is kept; the label is looked up again from mDatas on confirm.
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
        // The selection is applied after setWheelData, so mPosition refers to an entry in the list
        // just set.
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
                listener.onOkClick(mDatas.get(mPosition));
            }
            cancel();
        } else {
            // Clicks on any other view routed here just toggle its selected state.
            view.setSelected(!view.isSelected());
        }
    }

    /**
     * The wheel index maps directly onto this list's order, so the confirmed label is
     * mDatas.get(mPosition).
     */
    private ArrayList<String> getData() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("高中");
        arrayList.add("大专");
        arrayList.add("本科");
        arrayList.add("双学士");
        arrayList.add("硕士");
        arrayList.add("博士");
        arrayList.add("博士后");
        return arrayList;
    }

    public static class Listener {
        public void onOkClick(String txt) {
        }
    }


    /**
     * Binds each row as a WheelItem. It reuses convertView when one is passed back and creates a
     * new item only when it is null.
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
