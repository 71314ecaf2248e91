/*
 * Shows a paged, pull-to-refresh list of users in the current district. The list can be limited to
 * one interest label given through the fragment arguments. SameCityUserFragment creates one of
 * these per tab, with a null label for the all tab. initViews reads the label back, builds a
 * UserMainAdapter over mList with the label text, and starts a refresh. Each fetch posts the
 * district, label, page number and coordinates, and passes the returned users with mList to the
 * base class's onGetListOk.
 */
package com.solrivex.afterfifty.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseListFragment;
import com.solrivex.afterfifty.adapter.UserMainAdapter;
import com.solrivex.afterfifty.api.UserDistrictPageApi;
import com.solrivex.afterfifty.common.App;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.ChildInfo;
import com.solrivex.afterfifty.common.bean.Location;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.databinding.FragmentSameCityUserListBinding;
import com.solrivex.afterfifty.event.GoSameCitySubFragmentEvent;
import com.solrivex.afterfifty.event.SameCityLocationChangeEvent;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SameCityUserListFragment extends BaseListFragment<FragmentSameCityUserListBinding> {
    /**
     * Backing list for UserMainAdapter. It is handed to onGetListOk together with every page of
     * results.
     */
    private ArrayList<User> mList;
    private String labelKey;
    private String labelVal;
    /**
     * The system rebuilds the fragment through this constructor, with the arguments the other one
     * sets.
     */
    public SameCityUserListFragment() {
    }

    /**
     * Stores the label both in fields and in the arguments Bundle. Only the arguments survive when
     * the system recreates the fragment through the empty constructor, so initViews reads them
     * back.
     */
    public SameCityUserListFragment(String labelKey, String labelVal) {
        this.labelKey = labelKey;
        this.labelVal = labelVal;
        Bundle args = new Bundle();
        args.putString("labelKey", labelKey);
        args.putString("labelVal", labelVal);
        setArguments(args);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Read from the arguments so a recreated instance keeps its tab's label. requireArguments
        // throws if none were set.
        labelKey = requireArguments().getString("labelKey");
        labelVal = requireArguments().getString("labelVal");
        // initList creates mAdapter, which initLoadMore and the request callbacks rely on, so it
        // runs first.
        initList();
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        viewBinding.swipeRefresh.setOnRefreshListener(this);
        onRefresh();
        initLoadMore();
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return viewBinding.swipeRefresh;
    }

    @Override
    protected void getData() {
        getList();
    }

    /**
     * 上拉加载初始化
     */
    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //item数量不满一页是否加载更多,第一页没有数量
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    private void getList() {
        Map<String, Object> reqBody = new HashMap<>();
        UserCache cache = UserCache.getInstance().getCache();
        // The district follows getNowLocation, while xy below always comes from the cached user
        // location.
        reqBody.put("district", getNowLocation().district);
        // The all tab passes a null key, so no label field is sent and the request covers every
        // user in the district.
        if (labelKey != null) {
            reqBody.put("label", labelKey);
        }

        // pageNum is taken from the base class's pageInfo at call time, so its current page
        // decides which page is requested.
        reqBody.put("pageNum", pageInfo.page);
        reqBody.put("xy", cache.location.getXY());
        EasyHttp.post(this)
                .api(new UserDistrictPageApi())
                .json(reqBody)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<UserDistrictPageApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserDistrictPageApi.Bean> result) {
                        super.onSucceed(result);
                        // The returned users and the shared mList go to the base class, which
                        // decides how the page is merged into the list.
                        onGetListOk(mList,  result.getData().items);

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Reports the failure to the base class after the HTTP library's own
                        // handling in super.onFail.
                        onGetListFail();
                    }

                });

    }

    private void initList() {
        mList = new ArrayList<>();
        // labelVal is handed to the adapter as well. It is null on the all tab.
        mAdapter = new UserMainAdapter(mList, labelVal);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    private void testData() {
        User user1 = new User();
        User user2 = new User();
        user1.childInfoResp = new ChildInfo();
        user1.childInfoResp.age = 25;
        mList.add(user1);
        mList.add(user1);
        mList.add(user2);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A location change restarts the list with a refresh, so the next request uses the new
     * district.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangeEvent(SameCityLocationChangeEvent event) {
        this.onRefresh();
    }

    /**
     * Prefers App's nowLocation and falls back to the location stored in the user cache when it is
     * null.
     */
    public Location getNowLocation() {
        if (App.getApp().nowLocation == null) {
            return UserCache.getInstance().getCache().location;
        }
        return App.getApp().nowLocation;
    }

    /**
     * Refreshes only when the event's index is 2. Events with any other index are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoSameCityGroupEvent(GoSameCitySubFragmentEvent event) {
        //子界面
        if (event.index == 2) {
            this.onRefresh();
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_same_city_user_list;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
