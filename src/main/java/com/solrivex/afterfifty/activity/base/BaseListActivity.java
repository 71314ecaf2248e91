/*
 * Paged list screen on top of the binding activity. Swipe-to-refresh resets paging to page 1 and
 * calls getData, and reaching the list end calls getData for the current page. Subclasses fetch
 * using pageInfo.page and report back through onGetListOk or onGetListFail, which replace or
 * append adapter rows, advance the page and set the load-more state. mAdapter is dereferenced
 * without checks, so the subclass must assign it before refresh or load-more can fire.
 */
package com.solrivex.afterfifty.activity.base;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrivex.afterfifty.R;

import java.util.ArrayList;

public abstract class BaseListActivity<T extends ViewBinding> extends BaseBindingActivity<T> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    protected ArrayList<T> dataList = new ArrayList<>();

    protected BaseQuickAdapter mAdapter;

    protected PageInfo pageInfo = new PageInfo();

    @Override
    public void onRefresh() {
        // Load-more is switched off while the page resets so it cannot fetch a stale page;
        // onGetListOk and onGetListFail switch it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
        if (getSwipeRefreshLayout() != null) {
            // The spinner is also stopped after 1000 ms whether or not the response has arrived.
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

    // 获取数据成功
    protected void onGetListOk(ArrayList result) {
        // The one-argument form passes null for mList, which the two-argument form never reads.
        onGetListOk(null, result);
    }

    protected void onGetListOk(ArrayList mList, ArrayList result) {
        // 刷新控件停止刷新动画
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Example: after a refresh page is 1, so 10 rows replace the list and page becomes 2; the
        // next load-more requests page 2 and appends its rows.
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(result);
        } else {
            mAdapter.addData(result);
        }
        // An empty result leaves the page unchanged and marks the end, so load-more stops until
        // the next refresh.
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
        // The page is not advanced on failure, so a retry fetches the same page again.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * 水平方向加载更多布局
     */
    protected BaseLoadMoreView getHorizontalLoadMoreView() {
        // Load-more footer for horizontal lists, inflated from its own layout; each getter returns
        // the child view shown for one load state.
        return new BaseLoadMoreView() {
            @Override
            public View getRootView(ViewGroup viewGroup) {
                return ViewUtils.layoutId2View(R.layout.item_load_more_list_h_root);
            }

            @Override
            public View getLoadingView(BaseViewHolder baseViewHolder) {
                return baseViewHolder.getView(R.id.load_more_loading_view);
            }

            @Override
            public View getLoadComplete(BaseViewHolder baseViewHolder) {
                return baseViewHolder.getView(R.id.load_more_load_complete_view);
            }

            @Override
            public View getLoadEndView(BaseViewHolder baseViewHolder) {
                return baseViewHolder.getView(R.id.load_more_load_end_view);
            }

            @Override
            public View getLoadFailView(BaseViewHolder baseViewHolder) {
                return baseViewHolder.getView(R.id.load_more_load_fail_view);
            }
        };
    }


    /**
     * Holds the 1-based page number that getData sends; only nextPage and reset change it.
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
