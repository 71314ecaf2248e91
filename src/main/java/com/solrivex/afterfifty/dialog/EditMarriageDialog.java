/*
 * Bottom-anchored wheel picker for marital status that offers three fixed labels and reports the
 * chosen one through a listener. onInitViews builds the list into mDatas and binds it to the
 * wheel, and the wheel's selection callback records the index in mPosition. When confirm is
 * tapped, onClick reads mDatas at that index and then closes the dialog.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogEditMarriageBinding;
import com.solrivex.base.dialog.BaseBindingDialog;
import com.solrivex.wheelview.adapter.ArrayWheelAdapter;
import com.solrivex.wheelview.widget.WheelItem;
import com.solrivex.wheelview.widget.WheelView;

import java.util.ArrayList;

public class EditMarriageDialog extends BaseBindingDialog<DialogEditMarriageBinding> {
    private Listener listener;
    private ArrayList<String> mDatas;
    /**
     * Starts at 0 and is passed to setSelection, so without any scrolling confirm yields the first
     * label.
     */
    private int mPosition = 0;

    public EditMarriageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1, 0, Gravity.BOTTOM);

        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);

        viewBinding.wvList.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int position, String o) {
                // Only the index is kept; the label is looked up in mDatas when confirm is tapped.
                mPosition = position;
            }
        });

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = getContext().getResources().getColor(R.color.transparent);
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.common_txt_2);
        style.textColor = ContextCompat.getColor(getContext(), R.color.common_txt_3);

        mDatas = getData();

        viewBinding.wvList.setLoop(false);
        // Looping is off, so the wheel stops at the first and last of the three labels instead of
        // wrapping.
        viewBinding.wvList.setWheelSize(3);
        viewBinding.wvList.setWheelAdapter(new Adapter(getActivity()));
        viewBinding.wvList.setWheelData(mDatas);
        viewBinding.wvList.setSelection(mPosition);
        viewBinding.wvList.setStyle(style);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tvCancel) {
            cancel();
        } else if (id == R.id.tvConfirm) {
            if (listener != null) {
                // The confirm listener is registered in onInitViews, which also fills mDatas, so
                // this lookup always has a list to read.
                listener.onOkClick(mDatas.get(mPosition));
            }
            // Closes the dialog whether or not a listener is set.
            cancel();
        } else {
            v.setSelected(!v.isSelected());
        }
    }
    /**
     * The order of the additions fixes each label's wheel index: 0, 1 and 2.
     */
    private ArrayList<String> getData() {
        ArrayList<String> list = new ArrayList<>();
        list.add("未婚");
        list.add("离异");
        list.add("丧偶");
        return list;
    }
    private class Adapter extends ArrayWheelAdapter<String> {
        private Context mContext;

        public Adapter(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public View bindView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view when one is given; otherwise builds a WheelItem for the
            // label at this position.
            if (convertView == null) {
                convertView = new WheelItem(mContext);
            }

            ((WheelItem) convertView).setText(getItem(position));

            return convertView;
        }
    }
    public void setListener(EditMarriageDialog.Listener listener) {
        this.listener = listener;
    }
    /**
     * The method is empty by default, so callers override only what they need.
     */
    public static class Listener {
        public void onOkClick(String txt) {
        }
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_edit_marriage;
    }
}
