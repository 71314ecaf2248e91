/*
 * Shows user search results for a keyword as a paged list with pull-to-refresh. The keyword can
 * arrive before or after the views exist. setKeyWord only stores it until the adapter is built,
 * and initViews then starts the first refresh if a keyword is present. Each fetch sends the
 * keyword and the current page to UserSearchApi. It hands the returned items, with the list the
 * adapter is bound to, to the base class's success or failure handlers.
 */
package com.solrivex.afterfifty.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseListFragment;
import com.solrivex.afterfifty.adapter.UserMainAdapter;
import com.solrivex.afterfifty.api.UserSearchApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.databinding.FragmentSameCityRoomListBinding;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;

public class SearchUserFragment extends BaseListFragment<FragmentSameCityRoomListBinding> {
    private String keyword;
    private ArrayList<User> mList;

    public void setKeyWord(String keyWord) {
        this.keyword = keyWord;
        // mAdapter is built only in initList during initViews, so a keyword set before the view
        // exists is just kept and picked up there.
        if (mAdapter != null) {
            onRefresh();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        initList();

        viewBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        viewBinding.swipeRefresh.setOnRefreshListener(this);

        initLoadMore();

        // Handles the case where setKeyWord ran first. With a null or empty keyword no search
        // starts and the list stays empty.
        if (!StringUtils.isEmpty(keyword)) {
            onRefresh();
        }
    }

    @Override
    protected void getData() {
        getList();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_same_city_room_list;
    }


    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return this.viewBinding.swipeRefresh;
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered while the loaded rows don't fill the screen, so a short first
        // page doesn't at once request the next page.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void getList() {
        ((GetRequest) EasyHttp.get(this)
                .api(new UserSearchApi(keyword, pageInfo.page))
                .interceptor(EasyHttpHelper.checkInterceptor()))
                .request(new HttpCallback<HttpData<UserSearchApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UserSearchApi.Bean> result) {
                        super.onSucceed(result);
                        // Passes mList, the instance the adapter was built with, so the base
                        // handler works on the rows the adapter displays.
                        onGetListOk(mList, result.getData().items);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        onGetListFail();
                    }
                });
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Created before the adapter and never reassigned in this class, so it stays the adapter's
        // backing list.
        mList = new ArrayList<>();
        mAdapter = new UserMainAdapter(mList);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }
}
