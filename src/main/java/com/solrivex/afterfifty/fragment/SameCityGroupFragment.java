/*
 * Shows the groups of the current district as a paged list with swipe refresh and automatic load
 * more, using BaseListFragment's paging. Each load posts the district, page number and the user's
 * coordinates to GroupDistrictPageApi, then passes the items to onGetListOk or signals
 * onGetListFail. The list reloads when the same-city picker changes the location. It also reloads
 * when a GoSameCitySubFragmentEvent targets index 1, this page's position in the parent pager.
 */
package com.solrivex.afterfifty.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.CreateCircleActivity;
import com.solrivex.afterfifty.activity.base.BaseListFragment;
import com.solrivex.afterfifty.adapter.GroupAdapter;
import com.solrivex.afterfifty.api.GroupDistrictPageApi;
import com.solrivex.afterfifty.common.App;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.Location;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.GroupItemModel;
import com.solrivex.afterfifty.databinding.FragmentSameCityGroupBinding;
import com.solrivex.afterfifty.event.GoSameCitySubFragmentEvent;
import com.solrivex.afterfifty.event.SameCityLocationChangeEvent;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 同城 - 圈子 */
public class SameCityGroupFragment extends BaseListFragment<FragmentSameCityGroupBinding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_same_city_group;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewBinding.vBgCreateGroup.setOnClickListener(this);
        // initList must run first, because the refresh and load-more setup below use the adapter
        // and mList it creates.
        initList();
        testData();

        viewBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        viewBinding.swipeRefresh.setOnRefreshListener(this);

        // Starts the first load right away instead of waiting for a pull.
        onRefresh();
        initLoadMore();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.vBgCreateGroup:
                startActivity(new Intent(getActivity(), CreateCircleActivity.class));
                break;
        }
    }

    @Override
    protected void getData() {
        getList();
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return viewBinding.swipeRefresh;
    }

    private ArrayList<GroupItemModel> mList;

    /** 加载更多 */
    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Loads the next page when the end of the list is reached, but not when the first page
        // does not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /** 获取列表 */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        // The district follows the picked location, while xy below always comes from the user's
        // cached location.
        map.put("district", getNowLocation().district);
        map.put("pageNum", pageInfo.page);
        map.put("xy", UserCache.getInstance().getCache().location.getXY());

        EasyHttp.post(this)
                .api(new GroupDistrictPageApi())
                .json(map)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<GroupDistrictPageApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<GroupDistrictPageApi.Bean> result) {
                        super.onSucceed(result);

                        // A success callback with no result or no data is handled the same as a
                        // network failure.
                        if (result == null || result.getData() == null) {
                            onGetListFail();
                            return;
                        }
                        onGetListOk(mList, result.getData().items);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                        onGetListFail();
                    }
                });
    }

    /** 初始化 列表 */
    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new GroupAdapter(mList, this, this);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvList.setAdapter(mAdapter);
        // Shown by the adapter whenever mList holds no items.
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    private void testData() {
        GroupItemModel groupItemModel = new GroupItemModel(0.11, "intro", "name", 0);
        mList.add(groupItemModel);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoSameCityGroupEvent(GoSameCitySubFragmentEvent event) {
        // Index 1 is this page's position in SameCityFragment's pager; other indexes are ignored
        // here.
        if (event.index == 1) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangeEvent(SameCityLocationChangeEvent event) {
        // Posted by SameCityFragment after the picker stores a new app-wide location, so the
        // reload uses the new district.
        onRefresh();
    }

    /**
     * Same rule as SameCityFragment: the picked app-wide location wins, otherwise the cached user
     * location is used.
     */
    public Location getNowLocation() {
        if (App.getApp().nowLocation == null) {
            return UserCache.getInstance().getCache().location;
        } else {
            return App.getApp().nowLocation;
        }
    }
}
