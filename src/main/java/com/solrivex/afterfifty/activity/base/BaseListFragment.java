/*
 * Fragment version of the paged list, with the same refresh, load-more, page tracking and adapter
 * updates as the activity version, plus a toast helper for the no-more-data case. Subclasses
 * implement getData using pageInfo.page, call onGetListOk or onGetListFail with the outcome, and
 * must assign mAdapter before the list can refresh.
 */
package com.solrivex.afterfifty.activity.base;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;

public abstract class BaseListFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    protected ArrayList<T> dataList = new ArrayList<>();

    protected BaseQuickAdapter mAdapter;

    protected PageInfo pageInfo = new PageInfo();

    @Override
    public void onRefresh() {
        // Load-more is disabled while the page resets to 1, and the result handlers re-enable it.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
        if (getSwipeRefreshLayout() != null) {
            // The spinner is stopped after 1000 ms even if no result has come back yet.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSwipeRefreshLayout().setRefreshing(false);
                }
            }, 1000);
        }
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    // 获取数据列表
    protected abstract void getData();

    // 获取SwipeRefreshLayout对象
    protected abstract SwipeRefreshLayout getSwipeRefreshLayout();

    // 没有更多数据了
    protected void showNoMoreDataTip() {
        ToastUtils.showShort("没有更多了");
    }

    // 获取数据成功
    protected void onGetListOk(ArrayList mList, ArrayList result) {
        // 刷新控件停止刷新动画
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // On page 1 the result replaces all rows; on later pages it is appended. For example, a
        // refresh returning 20 rows sets the list to those 20 and moves page to 2.
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(result);
        } else {
            mAdapter.addData(result);
        }
        // An empty page ends load-more and keeps the page number; any non-empty page advances it
        // by one.
        if (result.size() > 0) {
            pageInfo.nextPage(); // 还有下一页，下次加载需要传递的页码
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    // 获取数据失败
    protected void onGetListFail() {
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // A failure leaves the page number as it was, so retrying the footer requests the same
        // page.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Page counter starting at 1; isFirstPage decides between replacing and appending rows.
     */
    public class PageInfo {
        public int page = 1;

        protected PageInfo() {
        }

        public void nextPage() {
            page++;
        }

        public void reset() {
            page = 1;
        }

        public boolean isFirstPage() {
            return page == 1;
        }
    }
}
