package com.solrivex.afterfifty.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.api.AddressUploadApi;
import com.solrivex.afterfifty.api.CommonAppVersionApi;
import com.solrivex.afterfifty.api.GroupDeleteGroupViewApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.AppVersionInfo;
import com.solrivex.afterfifty.common.cache.SaveCache;
import com.solrivex.afterfifty.common.util.ContactsUtil;
import com.solrivex.afterfifty.databinding.ActivityMainBinding;
import com.solrivex.afterfifty.event.ClickMainTabEvent;
import com.solrivex.afterfifty.event.DeleteGroupViewEvent;
import com.solrivex.afterfifty.event.GoSameCitySubFragmentEvent;
import com.solrivex.afterfifty.event.NewFriendRequestEvent;
import com.solrivex.afterfifty.event.UnreadUpdateEvent;
import com.solrivex.afterfifty.fragment.ChatFragment;
import com.solrivex.afterfifty.fragment.MineFragment;
import com.solrivex.afterfifty.fragment.RecommendFragment;
import com.solrivex.afterfifty.fragment.SameCityFragment;
import com.solrivex.afterfifty.manager.SocketManager;
import com.solrivex.base.fragment.BaseFragment;
import com.solrivex.base.qmui.QMUIFragmentPagerAdapter;
import com.solrivex.network.easyhttp.model.HttpData;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import cn.hutool.core.util.StrUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页: 推荐, 同城, 聊天, 我的
 */
public class MainActivity extends BaseBindingActivity<ActivityMainBinding> {

    private TextView[] tabs;
    // 聊天未读数和好友申请数, 合计显示在聊天tab上
    private int imUnreadCount;
    private int requestUnreadCount;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tabs = new TextView[]{viewBinding.tvTab0, viewBinding.tvTab1, viewBinding.tvTab2, viewBinding.tvTab3};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        viewBinding.viewPager.setNoScroll(true);
        viewBinding.viewPager.setOffscreenPageLimit(3);
        viewBinding.viewPager.setAdapter(new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public BaseFragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new RecommendFragment();
                    case 1:
                        return new SameCityFragment();
                    case 2:
                        return new ChatFragment();
                    default:
                        return new MineFragment();
                }
            }
        });
        selectTab(0);
        SocketManager.Companion.getInstance(getApplicationContext());
        checkAppVersion();
        if (!SaveCache.getIsUploadContactsOk()) {
            uploadContacts();
        }
    }

    @Override
    public void onClick(View v) {
        int position = Arrays.asList(tabs).indexOf(v);
        selectTab(position);
        EventBus.getDefault().post(new ClickMainTabEvent(position));
    }

    private void selectTab(int position) {
        viewBinding.viewPager.setCurrentItem(position, false);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoSameCitySubFragmentEvent(GoSameCitySubFragmentEvent event) {
        selectTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadUpdateEvent(UnreadUpdateEvent event) {
        imUnreadCount = event.getNum();
        showChatUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewFriendRequestEvent(NewFriendRequestEvent event) {
        // 负数是重新拉取申请的通知, 不是数量
        if (event.getNum() >= 0) {
            requestUnreadCount = event.getNum();
            showChatUnread();
        }
    }

    private void showChatUnread() {
        int count = imUnreadCount + requestUnreadCount;
        viewBinding.tvUnread.setText(String.valueOf(count));
        viewBinding.tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteGroupViewEvent(DeleteGroupViewEvent event) {
        EasyHttp.get(this)
                .api(new GroupDeleteGroupViewApi(event.groupId))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<Object>>(this) {
                });
    }

    /**
     * 每次登录上传一次通讯录
     */
    private void uploadContacts() {
        new RxPermissions(this).request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            if (!granted) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("addressBooks", ContactsUtil.getPhone(this));
            EasyHttp.post(this)
                    .api(new AddressUploadApi())
                    .json(map)
                    .interceptor(EasyHttpHelper.checkInterceptor())
                    .request(new HttpCallback<HttpData<Object>>(this) {
                        @Override
                        public void onSucceed(HttpData<Object> result) {
                            SaveCache.saveIsUploadContactsOk(true);
                        }
                    });
        });
    }

    /**
     * 检查新版本, mustUpdateVersion包含当前版本时强制更新
     */
    private void checkAppVersion() {
        EasyHttp.get(this)
                .api(new CommonAppVersionApi())
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<CommonAppVersionApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonAppVersionApi.Bean> result) {
                        AppVersionInfo info = result.getData().androidVersionInfo;
                        String version = AppUtils.getAppVersionName();
                        if (info == null || StrUtil.compareVersion(info.lastVersion, version) <= 0) {
                            return;
                        }
                        Intent intent = new Intent(MainActivity.this, AppVersionUpdateActivity.class);
                        intent.putExtra("data", info);
                        intent.putExtra("force_update", info.mustUpdateVersion != null && info.mustUpdateVersion.contains(version));
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        SocketManager.Companion.getInstance(getApplicationContext()).onDestroy();
        super.onDestroy();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }
}
