/*
 * Bottom sheet that lets the user pick any number of interest labels from a two-column grid and
 * confirm the choice. Labels come from the interestLabels map in ConfigCache, and getLabels turns
 * them into InterestLabelModel items. Each tap in LabelAdapter flips one item's selected flag,
 * then rebuilds both the code list and the comma-joined name text from all items, so the two stay
 * in step. Confirm hands both to the Listener, cancel only notifies, and both close the dialog.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.model.InterestLabelModel;
import com.solrivex.afterfifty.databinding.DialogOtherNeedsBinding;
import com.solrivex.base.dialog.BaseBindingDialog;
import com.solrivex.base.util.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OtherNeedsDialog extends BaseBindingDialog<DialogOtherNeedsBinding> {

    /**
     * Codes of the selected labels, in adapter order; this same instance is cleared and refilled
     * on each tap, and it is the object onConfirm receives.
     */
    private ArrayList<String> list = new ArrayList<>();

    /**
     * Comma-joined names of the selected labels; null until the first tap, and an empty string
     * once every label is deselected again.
     */
    private String resultTxt;

    private LabelAdapter mLabelAdapter;
    private ArrayList<InterestLabelModel> mLabelList;

    public OtherNeedsDialog(@NonNull Context context) {
        super(context);
    }

    public OtherNeedsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1f, 0f, Gravity.BOTTOM);
        viewBinding.tvCancel.setOnClickListener(this);
        viewBinding.tvConfirm.setOnClickListener(this);
        initLabelList();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_other_needs;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvCancel:
                if (listener != null) {
                    listener.onCancel();
                }
                cancel();
                break;
            case R.id.tvConfirm:
                if (listener != null) {
                    // If no label was ever tapped, resultTxt is null and list is empty.
                    listener.onConfirm(resultTxt, list);
                }
                cancel();
                break;
        }
    }

    private void checkTv(TextView tv) {

    }

    /**
     * Appends one name and adds a comma only when text is already present; for example, "" then
     * "A" then "B" gives "A,B". Empty names are skipped.
     */
    private void checkResultTxt(String txt) {
        if (!StringUtils.isEmpty(txt)) {
            if (StringUtils.isEmpty(resultTxt)) {
                resultTxt = txt;
            } else {
                resultTxt = resultTxt + "," + txt;
            }
        }
    }

    private void initLabelList() {
        mLabelList = getLabels();
        mLabelAdapter = new LabelAdapter(mLabelList);
        viewBinding.rvLabel.setLayoutManager(new GridLayoutManager(getContext(), 2));
        viewBinding.rvLabel.setAdapter(mLabelAdapter);
    }

    private ArrayList<InterestLabelModel> getLabels() {
        ArrayList<InterestLabelModel> list = new ArrayList<>();
        // Map keys are label codes and values are their display names.
        LinkedHashMap<String, String> maps = ConfigCache.getInstance().getCache().interestLabels;
        if (maps != null) {
            // values() and keySet() of a LinkedHashMap iterate in the same insertion order, so
            // index i pairs each name with its code. A null or empty map gives an empty list.
            ArrayList<String> names = new ArrayList<>(maps.values());
            ArrayList<String> codes = new ArrayList<>(maps.keySet());
            if (maps.size() > 0) {
                for (int i = 0; i < names.size(); i++) {
                    InterestLabelModel model = new InterestLabelModel();
                    model.name = names.get(i);
                    model.code = codes.get(i);
                    list.add(model);
                }
            }
        }
        return list;
    }

    private class LabelAdapter extends BaseQuickAdapter<InterestLabelModel, BaseViewHolder> {

        public LabelAdapter(List<InterestLabelModel> data) {
            super(R.layout.item_intrest_label_grid, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, InterestLabelModel model) {
            TextView tv_name = holder.findView(R.id.tvLabel);
            tv_name.setText(model.name);
            tv_name.setSelected(model.selected);
            // The listener is set again on every bind and captures the bound model, so the tapped
            // row's item is the one toggled.
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    model.selected = !model.selected;
                    list.clear();
                    // Rebuilding from scratch makes the text follow data order, not tap order:
                    // with data [A, B], tapping B then A still gives "A,B".
                    resultTxt = "";
                    for (InterestLabelModel model : getData()) {
                        if (model.selected) {
                            list.add(model.code);
                            checkResultTxt(model.name);
                        }
                    }
                    // Rebinds every row so each TextView's selected state matches its model.
                    notifyDataSetChanged();
                }
            });
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onCancel() {
        }

        public void onConfirm(String txt, ArrayList<String> list) {
        }
    }
}
