/*
 * Shows paged search results for groups that match a keyword, reusing the same-city room list
 * layout and binding. The keyword arrives through setKeyWord, which may be called before or after
 * the views exist. Each fetch sends a GET with the keyword and the base class's current page, then
 * passes the returned items with mList to onGetListOk.
 */
package com.solrivex.afterfifty.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseListFragment;
import com.solrivex.afterfifty.adapter.GroupAdapter;
import com.solrivex.afterfifty.api.GroupSearchApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.model.GroupItemModel;
import com.solrivex.afterfifty.databinding.FragmentSameCityRoomListBinding;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;

public class SearchGroupFragment extends BaseListFragment<FragmentSameCityRoomListBinding> {
    /**
     * Backing list for GroupAdapter, handed to onGetListOk together with every page of results.
     */
    private ArrayList<GroupItemModel> mList;
    private String keyword;
    /**
     * mAdapter is set only in initViews, so it marks whether the views exist yet. Before that,
     * only the keyword is stored, and initViews starts the search. After that, every call
     * refreshes at once, even with an empty or null keyword.
     */
    public void setKeyWord(String keyword) {
        this.keyword = keyword;
        if (mAdapter != null) {
            this.onRefresh();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initList();
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        viewBinding.swipeRefresh.setOnRefreshListener(this);
        // Runs after initList because it needs mAdapter.
        initLoadMore();

        // No first request is sent until a keyword is set, so the list stays empty instead of
        // searching with an empty keyword.
        if (!StringUtils.isEmpty(keyword)) {
            this.onRefresh();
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

        // The query carries only the keyword and page number. No district or coordinates are sent,
        // unlike the same-city lists.
        EasyHttp.get(this)
                .api(new GroupSearchApi(keyword, pageInfo.page))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<GroupSearchApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<GroupSearchApi.Bean> result) {
                        super.onSucceed(result);
                        // The result items and mList go to the base class, which decides how they
                        // join the list.
                        onGetListOk(mList,  result.getData().items);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        onGetListFail();
                    }
                });
    }
    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new GroupAdapter(mList, this, this);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_same_city_room_list;
    }
}
