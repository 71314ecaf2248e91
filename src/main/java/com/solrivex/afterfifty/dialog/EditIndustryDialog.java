/*
 * Bottom-anchored picker that lets the user choose one industry from a fixed list of labels on a
 * non-looping wheel and passes the chosen label to a listener. onInitViews builds the list once
 * and keeps it in mDatas, and the wheel's selection callback keeps mPosition in step with it. When
 * confirm is tapped, onClick reads mDatas at mPosition, so both fields must describe the same
 * list. If no listener is set, confirm just closes the dialog and the choice is dropped.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.databinding.DialogEditIndustryBinding;
import com.solrivex.base.dialog.BaseBindingDialog;
import com.solrivex.wheelview.adapter.ArrayWheelAdapter;
import com.solrivex.wheelview.widget.WheelItem;
import com.solrivex.wheelview.widget.WheelView;

import java.util.ArrayList;

public class EditIndustryDialog extends BaseBindingDialog<DialogEditIndustryBinding> {
    /**
     * Receives the chosen label; when null, confirm only closes the dialog.
     */
    private Listener listener;
    private ArrayList<String> mDatas;
    /**
     * Index into mDatas of the current wheel entry; it starts at 0, so confirming without
     * scrolling returns the first label.
     */
    private int mPosition = 0;

    public EditIndustryDialog(Context context) {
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
                // Keeps mPosition in step with the wheel so onClick can look up the label without
                // querying the widget.
                mPosition = position;
            }
        });

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = getContext().getResources().getColor(R.color.transparent);
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.common_txt_2);
        style.textColor = ContextCompat.getColor(getContext(), R.color.common_txt_3);

        // Filled before the wheel gets its data, because onClick later reads this same list object
        // by index.
        mDatas = getData();

        viewBinding.wvList.setLoop(false);
        viewBinding.wvList.setWheelSize(3);
        // Uses the nested Adapter so each entry is drawn as a WheelItem text row.
        viewBinding.wvList.setWheelAdapter(new EditIndustryDialog.Adapter(getActivity()));
        viewBinding.wvList.setWheelData(mDatas);
        // Shows the entry at mPosition, which is 0 on first setup and matches what confirm would
        // return.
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
                // The index comes from the wheel that was built on mDatas, so it points at the
                // label the user sees.
                listener.onOkClick(mDatas.get(mPosition));
            }
            cancel();
        } else {
            // Any other view routed to this handler has its selected state flipped; only cancel
            // and confirm are registered here.
            v.setSelected(!v.isSelected());
        }
    }
    /**
     * Returns a new ArrayList on each call, copying the fixed labels in array order, so each wheel
     * position maps to the order written below.
     */
    private ArrayList<String> getData() {
        String[] data = new String[]{"在校学生","计算机/互联网/IT","电子/半导体/仪表仪器","通信技术","销售","市场拓展","公关/商务","采购/贸易","客户服务/技术支持","人力资源/行政/后勤","高级管理","生产/加工/制造","质控/安检","工程机械","技工","财会/审计/统计","金融/证劵/投资/保险","房地产/装修/物业","仓储/物流","交通/运输","普通劳动力/家政服务","普通服务行业","航空服务业","教育/培训","咨询/顾问","学术/科研","法律","设计/创意","文学/传媒/影视","餐饮/旅游","化工","能源/地质勘查","医疗/护理","保健/美容","生物/制药/医疗器械","体育工作者","翻译","公务员/国家干部","私营业主","农/林/牧/渔业","自由职业者","其他"};

        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            list.add(data[i]);
        }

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
            if (convertView == null) {
                // Creates a WheelItem only when no recycled view is offered; a recycled view is
                // cast to WheelItem, so every view this adapter hands out must be one.
                convertView = new WheelItem(mContext);
            }

            ((WheelItem) convertView).setText(getItem(position));

            return convertView;
        }
    }
    public void setListener(EditIndustryDialog.Listener listener) {
        this.listener = listener;
    }
    /**
     * A class with an empty method rather than an interface, so callers override only onOkClick.
     */
    public static class Listener {
        public void onOkClick(String txt) {
        }
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_edit_industry;
    }
}
