/*
 * Settings screen whose back arrow finishes it and whose logout button calls the inherited
 * logout(). goInvite routes four buttons by view id. Three of them open room screens, each given
 * the fixed room id 2362 in the "id" extra. The fourth opens the web screen with "title" and "url"
 * extras.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseBindingActivity<ActivitySettingBinding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.tvLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvLogout:
                // logout is not defined here and comes from the base activity.
                logout();
                break;
        }
    }

    /**
     * clickView
     * @param view
     */
    public void goInvite(View view){
        // Ids not listed fall through without effect, so only the four buttons navigate.
        switch (view.getId()) {
            case R.id.btn1:
                goInvitePage();
                break;
            case R.id.btn2:
                goBlindDatePage();
                break;
            case R.id.btn3:
                goRelatedGroupPage();
                break;
            case R.id.btn4:
                goH5TestPage();
                break;
        }
    }

    private void goInvitePage(){

        Intent intent = new Intent(this, RoomInviteActivity.class);
        // Room screens read this "id" extra, as RoomRelatedGroupActivity does, defaulting to -1
        // when absent.
        intent.putExtra("id", 2362);
        startActivity(intent);
    }

    private void goBlindDatePage(){

        Intent intent = new Intent(this, RoomBlindDateActivity.class);
        intent.putExtra("id", 2362);
        startActivity(intent);
    }

    private void goRelatedGroupPage(){

        Intent intent = new Intent(this, RoomRelatedGroupActivity.class);
        intent.putExtra("id", 2362);
        startActivity(intent);
    }

    private void goH5TestPage(){

        Intent intent = new Intent(this, WebActivity.class);
        // WebActivity is handed a display title and a page address as string extras.
        intent.putExtra("title", "H5测试页");
        intent.putExtra("url", "http://test.m.demo-site.example/#/act_demo");
        startActivity(intent);
    }
}
