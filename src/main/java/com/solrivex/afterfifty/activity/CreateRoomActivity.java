/*
 * Form for creating a voice or video room. It takes a typed title with a counter, a choice between
 * two type buttons, and one interest label from a three-column grid built from the cached config.
 * Type and label taps store their choice in fields. Submit checks title, then type, then label,
 * and stops with a toast at the first one missing. It then posts the room and opens the media room
 * screen with the returned room id before closing.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.afterfifty.api.RoomBaseCreateApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.RoomInfo;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.InterestLabelModel;
import com.solrivex.afterfifty.databinding.ActivityCreateRoomBinding;
import com.solrivex.base.util.NoDoubleClickListener;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CreateRoomActivity extends BaseBindingActivity<ActivityCreateRoomBinding> {

    //room title
    private String roomTitle;
    //room type
    private String roomType;
    //room label
    private String roomLabel;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_create_room;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.tvType1.setOnClickListener(this);
        viewBinding.tvType2.setOnClickListener(this);
        viewBinding.tvSubmit.setOnClickListener(this);
        // The title counter starts at zero and is refreshed after every edit below.
        viewBinding.tvTitleNum.setText(String.format(getString(R.string.activity_create_room_4), 0));
        viewBinding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewBinding.tvTitleNum.setText(String.format(getString(R.string.activity_create_room_4),
                        viewBinding.etTitle.getText().toString().length()));
            }
        });

        // The label grid is built once, from whatever labels the config cache holds when the
        // screen opens.
        initLabelList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvType1:
            case R.id.tvType2:
                // Both type buttons share one handler, which sorts them out by view id.
                checkRoomType((TextView) v);
                break;
            case R.id.tvSubmit:
                submit();
                break;
            default:
        }
    }

    /**
     * Clears both buttons, then selects only the tapped one, so at most one type shows as chosen;
     * tvType1 maps to "VOICE" and tvType2 to "VIDEO".
     */
    private void checkRoomType(TextView tv) {
        roomType = "";

        viewBinding.tvType1.setSelected(false);
        viewBinding.tvType2.setSelected(false);

        switch (tv.getId()) {
            case R.id.tvType1:
                roomType = "VOICE";
                break;
            case R.id.tvType2:
                roomType = "VIDEO";
                break;
            default:
                break;
        }

        // The tapped view is marked selected even if its id matched neither case, in which case
        // roomType stays empty and submit rejects it.
        tv.setSelected(true);
    }

    private void checkRoomLabel(TextView tv) {

    }

    /**
     * Checks run in a fixed order and each failure shows its own message, e.g. a filled title with
     * no type tapped reports the missing type even if no label was chosen.
     */
    private void submit() {
        String roomTitle = viewBinding.etTitle.getText().toString();
        if (StringUtils.isEmpty(roomTitle)) {
            ToastUtils.showShort(getString(R.string.activity_create_room_14));
            return;
        }

        // roomType is null until a type button is tapped; StringUtils.isEmpty treats null and ""
        // alike.
        if (StringUtils.isEmpty(roomType)) {
            ToastUtils.showShort(getString(R.string.activity_create_room_15));
            return;
        }

        // roomLabel is set only by a tap in the label grid, so a room cannot be sent without one.
        if (StringUtils.isEmpty(roomLabel)) {
            ToastUtils.showShort(getString(R.string.activity_create_room_16));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("name", roomTitle);
        map.put("type", roomType);
        map.put("label", roomLabel);
        // Coordinates are sent only when a location is cached; otherwise the request has no "xy"
        // key.
        if (UserCache.getInstance().getCache().location != null) {
            map.put("xy", UserCache.getInstance().getCache().location.getXY());
        }
        EasyHttp.post(this)
                .api(new RoomBaseCreateApi())
                .json(map)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<RoomInfo>>(this) {
                    @Override
                    public void onSucceed(HttpData<RoomInfo> result) {
                        super.onSucceed(result);
                        // The returned room id goes in the "data" extra; the toast and finish
                        // still run when no room data came back.
                        if (result.getData() != null) {
                            Intent intent = new Intent(CreateRoomActivity.this, MediaRoomActivity.class);
                            intent.putExtra("data", result.getData().getId());
                            startActivity(intent);
                        }
                        ToastUtils.showShort("创建成功");
                        finish();
                    }
                });

    }

    //--------label-----------
    private ArrayList<InterestLabelModel> mLabelList;
    private LabelAdapter mLabelAdapter;

    private void initLabelList() {
        mLabelList = getLabels();
        mLabelAdapter = new LabelAdapter(mLabelList);
        // The labels are laid out three to a row.
        viewBinding.rvLabel.setLayoutManager(new GridLayoutManager(this, 3));
        viewBinding.rvLabel.setAdapter(mLabelAdapter);
    }

    /**
     * Turns the config's label map into models, pairing values and keys by position. LinkedHashMap
     * keeps insertion order for both views, so e.g. {"m":"Music","d":"Dance"} gives (Music, m) and
     * (Dance, d). A null map gives an empty list.
     */
    private ArrayList<InterestLabelModel> getLabels() {
        ArrayList<InterestLabelModel> list = new ArrayList<>();
        LinkedHashMap<String, String> interestLabels = ConfigCache.getInstance().getCache().interestLabels;
        if (interestLabels != null) {
            ArrayList<String> strings = new ArrayList<>(interestLabels.values());
            ArrayList<String> keySet = new ArrayList<>(interestLabels.keySet());

            int len = interestLabels.size();
            if (len > 0) {
                for (int i = 0; i < strings.size(); i++) {
                    InterestLabelModel model = new InterestLabelModel();
                    model.name = strings.get(i);
                    model.code = keySet.get(i);
                    list.add(model);
                }
            }
        }
        return list;
    }

    /**
     * Single-choice grid: a tap selects one label and records its code as the room label.
     */
    private class LabelAdapter extends BaseQuickAdapter<InterestLabelModel, BaseViewHolder> {

        public LabelAdapter(List<InterestLabelModel> data) {
            super(R.layout.item_intrest_label_grid, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, InterestLabelModel model) {
            TextView tvLabel = holder.findView(R.id.tvLabel);
            tvLabel.setText(model.name);
            // Selection is kept on the model, so it survives when rows are recycled and rebound.
            tvLabel.setSelected(model.selected);

            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Every model is cleared before the tapped one is set, and the full refresh
                    // redraws the row that was selected before.
                    for (InterestLabelModel m : getData()) {
                        m.selected = false;
                    }
                    model.selected = true;
                    roomLabel = model.code;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
