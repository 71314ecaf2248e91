/*
 * Lets the user pick interest labels from a two-column grid and saves them. The options come from
 * ConfigCache's interestLabels map of code to display name, and any whose code is in the cached
 * user's labels start selected. Two parallel lists, list of selected codes and resultTxt of their
 * names, are filled at load and rebuilt on every tap. Save posts the codes as labels, and on
 * success returns codes in r_data and names in r_data1 with RESULT_OK.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.api.UserUpdateApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.InterestLabelModel;
import com.solrivex.afterfifty.databinding.ActivityEditInterestBinding;
import com.solrivex.base.util.ListUtil;
import com.solrivex.base.util.NoDoubleClickListener;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EditInterestActivity extends BaseBindingActivity<ActivityEditInterestBinding> {
    /**
     * Selected label codes in grid order; handed over as mLabels on save and returned as r_data.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Display names parallel to list, so index i names the code at index i.
     */
    private ArrayList<String> resultTxt = new ArrayList<>();
    private ArrayList<InterestLabelModel> mLabelList;
    public ArrayList<String> mLabels;
    private LabelAdapter mLabelAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_interest;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setViewShadow(viewBinding.vBgContent);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.tvSave.setOnClickListener(this);
        initLabelList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
            case R.id.tvSave:
                // mLabels shares the same list instance that the adapter keeps rebuilding. It
                // starts with the cached labels, so an untouched grid sends them unchanged.
                mLabels = list;
                saveSelfInfo();
                break;
        }
    }

    private void saveSelfInfo() {
        // Only the labels key is posted, so other profile fields are not sent.
        Map<String, Object> map = new HashMap<>();

        if (mLabels!=null) {
            map.put("labels", mLabels);
        }

        ((PostRequest) EasyHttp.post(this).api(new UserUpdateApi()).json(map)
                .interceptor(EasyHttpHelper.checkInterceptor()))
                .request(new HttpCallback<HttpData<UserUpdateApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UserUpdateApi.Bean> result) {
                        ToastUtils.showShort(getString(R.string.activity_edit_info_ok_tip));

                        // A failed post keeps the screen open with the selection intact.
                        Intent intent = new Intent();
                        intent.putExtra("r_data", list);
                        intent.putExtra("r_data1", resultTxt);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    private void initLabelList() {
        mLabelList = getLabels();
        mLabelAdapter = new LabelAdapter(mLabelList);
        viewBinding.rvLabel.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.rvLabel.setAdapter(mLabelAdapter);
    }

    private ArrayList<InterestLabelModel> getLabels() {
        // This local list shadows the field; this.list below is the selected-codes field, which is
        // appended to without clearing because this runs once from initViews.
        ArrayList<InterestLabelModel> list = new ArrayList<>();
        LinkedHashMap<String, String> interestLabels = ConfigCache.getInstance().getCache().interestLabels;
        if (interestLabels != null) {
            // Values and keys are copied in the map's insertion order, so index i pairs a name
            // with its code. For example, a map {a→Walk, b→Chess} with cached labels [b] gives
            // models Walk(a) and Chess(b, selected), list [b] and resultTxt [Chess].
            ArrayList<String> values = new ArrayList<>(interestLabels.values());
            ArrayList<String> keySet = new ArrayList<>(interestLabels.keySet());

            ArrayList<String> labels = UserCache.getInstance().getCache().labels;
            if (interestLabels.size() > 0) {
                for (int i = 0; i < values.size(); i++) {
                    InterestLabelModel model = new InterestLabelModel();
                    model.name = values.get(i);
                    model.code = keySet.get(i);
                    if (!ListUtil.isEmptyOrNull(labels)) {
                        for (String labelStr : labels) {
                            if (model.code.equals(labelStr)) {
                                model.selected = true;
                                this.list.add(model.code);
                                resultTxt.add(model.name);
                            }
                        }
                    }
                    list.add(model);
                }
            }
        }
        return list;
    }


    private void checkLabel() {
    }

    private class LabelAdapter extends BaseQuickAdapter<InterestLabelModel, BaseViewHolder> {

        public LabelAdapter(@Nullable List<InterestLabelModel> data) {
            super(R.layout.item_intrest_label_grid, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, InterestLabelModel item) {
            TextView textView = helper.findView(R.id.tvLabel);
            textView.setText(item.name);
            textView.setSelected(item.selected);
            // Each bind installs a new listener. A tap flips the bound item, then rebuilds both
            // lists from all items in adapter order, so the saved order follows the grid rather
            // than the order of taps. notifyDataSetChanged redraws the selected state.
            helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    item.selected = !item.selected;
                    list.clear();
                    resultTxt.clear();
                    for (InterestLabelModel model : getData()) {
                        if (model.selected) {
                            list.add(model.code);
                            resultTxt.add(model.name);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void checkTv(TextView textView) {
    }
}
