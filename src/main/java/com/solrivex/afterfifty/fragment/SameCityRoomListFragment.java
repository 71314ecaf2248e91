/*
 * Shows a paged, pull-to-refresh list of rooms in the current district. The list can be narrowed
 * to one label passed in through the fragment arguments. initViews reads the label back from the
 * arguments, builds a RoomAdapter over mList and starts a refresh. Each page fetch posts the
 * district, label, page number and coordinates, then hands the returned items with mList to the
 * base class's onGetListOk. An EventBus location change starts a new refresh. A click on bottom
 * tab 1, while the unlabeled instance is on screen and empty, posts GoSameCitySubFragmentEvent.
 */
package com.solrivex.afterfifty.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseListFragment;
import com.solrivex.afterfifty.adapter.RoomAdapter;
import com.solrivex.afterfifty.api.RoomBaseDistrictPage;
import com.solrivex.afterfifty.common.App;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.Location;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.RoomItemModel;
import com.solrivex.afterfifty.databinding.FragmentSameCityRoomListBinding;
import com.solrivex.afterfifty.event.ClickMainTabEvent;
import com.solrivex.afterfifty.event.GoSameCitySubFragmentEvent;
import com.solrivex.afterfifty.event.SameCityLocationChangeEvent;
import com.solrivex.base.util.ListUtil;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SameCityRoomListFragment extends BaseListFragment<FragmentSameCityRoomListBinding> {
    private String labelKey;
    private String labelVal;
    /**
     * Backing list shared with RoomAdapter. It is created in initList and is handed to onGetListOk
     * with every successful page, so it has to exist before any request returns.
     */
    private ArrayList<RoomItemModel> mList;
    /**
     * The system rebuilds the fragment through this constructor, with the arguments the other one
     * sets.
     */
    public SameCityRoomListFragment() {
    }

    /**
     * Stores the label both in fields and in the arguments Bundle. Only the arguments survive when
     * the system recreates the fragment through the empty constructor, which is why initViews
     * reads them back. A null labelKey means no label filter.
     */
    public SameCityRoomListFragment(String labelKey, String labelVal) {
        this.labelKey = labelKey;
        this.labelVal = labelVal;
        Bundle args = new Bundle();
        args.putString("labelKey", labelKey);
        args.putString("labelVal", labelVal);
        setArguments(args);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Read from the arguments rather than the fields, so a recreated instance gets the same
        // label. requireArguments throws if no arguments were ever set.
        labelKey = requireArguments().getString("labelKey");
        labelVal = requireArguments().getString("labelVal");

        LogUtils.d("SameCityRoomListFragment...initViews..." + labelVal);
        // initList has to run first because it creates mAdapter, which initLoadMore and the
        // request callbacks use.
        initList();
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        viewBinding.swipeRefresh.setOnRefreshListener(this);
        onRefresh();
        initLoadMore();
    }



    @Override
    protected void getData() {
            getRoomList();
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return viewBinding.swipeRefresh;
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


    private void getRoomList() {
        Map<String, Object> reqBody = new HashMap<>();
        UserCache cache = UserCache.getInstance().getCache();
        // The district comes from getNowLocation, which prefers App's current location. The xy
        // value below always comes from the cached user location instead.
        reqBody.put("district", getNowLocation().district);
        // The label is sent only when a key is set. Without it, the request asks for every room in
        // the district.
        if (labelKey != null) {
            reqBody.put("label", labelKey);
        }

        // pageNum is read from the base class's pageInfo at the moment of the call, so whatever
        // page it holds then decides which page is fetched.
        reqBody.put("pageNum", pageInfo.page);
        reqBody.put("xy", cache.location.getXY());
        EasyHttp.post(this)
                .api(new RoomBaseDistrictPage())
                .json(reqBody)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<RoomBaseDistrictPage.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<RoomBaseDistrictPage.Bean> result) {
                        super.onSucceed(result);
                        // The new page's items and the shared mList go together to the base class,
                        // which decides how they are merged into what the adapter shows.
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
        mAdapter = new RoomAdapter(mList);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    /**
     * 增加数据
     */
    private void testData() {
        RoomItemModel item = new RoomItemModel(0, "1", "aaa", 0.22, labelVal);

        mList.add(item);

        mAdapter.notifyDataSetChanged();
    }



    /**
     * Any location change restarts the list with a refresh, so the district in the next request
     * matches the new location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangeEvent(SameCityLocationChangeEvent event) {
        this.onRefresh();
    }

    /**
     * Returns App's nowLocation when it is set, and otherwise falls back to the location stored in
     * the user cache.
     */
    public Location getNowLocation() {
        if (App.getApp().nowLocation == null) {
            return UserCache.getInstance().getCache().location;
        }
        return App.getApp().nowLocation;
    }

    /**
     * True from onResume until onStop. It is not cleared in onPause, so a paused but still started
     * fragment counts as visible for onClickMainTabEvent.
     */
    private boolean isFragmentVisible;
    @Override
    public void onResume() {
        super.onResume();
        isFragmentVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isFragmentVisible = false;
    }

    /**
     * 去圈子
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMainTabEvent(ClickMainTabEvent event) {
        // Acts only on tab position 1 while this fragment is visible. Labeled instances (labelVal
        // not null) return at once, so only the unlabeled list can post the event. It posts only
        // when that list's adapter data is empty or null.
        if (event.position == 1 && isFragmentVisible) {
            if (labelVal != null) {
                return;
            }
            LogUtils.d("点击底部tab...跳转圈子");
            if (ListUtil.isEmptyOrNull(mAdapter.getData())) {
                EventBus.getDefault().post(new GoSameCitySubFragmentEvent());
            }
        }
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_same_city_room_list;
    }
    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
