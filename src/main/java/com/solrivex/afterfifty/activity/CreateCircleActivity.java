/*
 * Form for creating a circle, with a title, an introduction and the cached location. Each text
 * field has a live character counter. Submit posts the name, the introduction and, when a location
 * is cached, its coordinates. On success it can open the new group's chat, then shows a toast,
 * returns RESULT_OK and closes.
 */
package com.solrivex.afterfifty.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.api.GroupCreateApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.Location;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.GroupItemModel;
import com.solrivex.afterfifty.databinding.ActivityCreateCircleBinding;
import com.solrivex.im.IMManager;
import com.solrivex.network.easyhttp.model.HttpData;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class CreateCircleActivity extends BaseBindingActivity<ActivityCreateCircleBinding> {
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_create_circle;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // With no cached location the location label keeps its default text from the layout.
        Location location = UserCache.getInstance().getCache().location;
        if (location != null) {
            String locationText = location.getLocation();
            viewBinding.tvLocation.setText(locationText);
        }

        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.tvSubmit.setOnClickListener(this);
        // Both counters start at zero before anything is typed.
        viewBinding.tvTitleNum.setText(String.format(getString(R.string.activity_create_circle_4), 0));
        viewBinding.tvIntroNum.setText(String.format(getString(R.string.activity_create_circle_7), 0));

        viewBinding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the whole title on every edit, so pasting or deleting a block gives the
                // right number at once.
                viewBinding.tvTitleNum.setText(String.format(getString(R.string.activity_create_circle_4), viewBinding.etTitle.getText().toString().length()));
            }
        });


        viewBinding.etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counting as the title, for the introduction field.
                viewBinding.tvIntroNum.setText(String.format(getString(R.string.activity_create_circle_7), viewBinding.etIntro.getText().toString().length()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSubmit:
                // Submit does not check the fields here; whatever is typed, empty strings
                // included, is sent.
                submit();
                break;
            default:
        }
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", viewBinding.etTitle.getText().toString());
        map.put("introduction", viewBinding.etIntro.getText().toString());
        // Like initViews, location is read only when one is cached.
        Location location = UserCache.getInstance().getCache().location;
        if (location != null) {
            map.put("xy", location.getXY());
        }
        EasyHttp.post(this)
                .api(new GroupCreateApi())
                .json(map)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<GroupItemModel>>(this) {
                    @Override
                    public void onSucceed(HttpData<GroupItemModel> result) {
                        super.onSucceed(result);
                        // The group chat opens only when the body reports code 200 and holds a
                        // group; its id becomes the conversation target.
                        if (result.getCode() == 200 && result.getData() != null) {
                            IMManager.Companion.getInstance().routeToConversationActivity(CreateCircleActivity.this, Conversation.ConversationType.GROUP, String.valueOf(result.getData().id));
                        }
                        // The toast, the result and finish run for every onSucceed call, whether
                        // or not the chat screen was opened.
                        ToastUtils.showShort("创建成功");
                        // Tells a caller that started this screen for a result that a circle was
                        // created.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }
}
