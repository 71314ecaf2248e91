package com.solrivex.afterfifty.fragment.media;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseListFragment;
import com.solrivex.afterfifty.adapter.SongsAdapter;
import com.solrivex.afterfifty.api.KTVJoinApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.KTVHome;
import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.afterfifty.common.bean.RoomInfo;
import com.solrivex.afterfifty.data.DataRepositroy;
import com.solrivex.afterfifty.databinding.KtvFragmentSongListBinding;
import com.solrivex.afterfifty.manager.RoomManager;
import com.solrivex.afterfifty.view.RoomChooseSongDialog;
import com.solrivex.network.easyhttp.model.HttpData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 点歌页：推荐（热门）和历史歌曲来自房间 KTV 主页（由 RoomChooseSongDialog 经 setData 传入），输入关键字
 * 则分页搜索曲库；点“点歌”把歌加入房间队列。
 */
public class SongsFragment extends BaseListFragment<KtvFragmentSongListBinding> {
    /**
     * The search subscription is bound to this provider, so its result is dropped once the
     * fragment's lifecycle ends.
     */
    protected final LifecycleProvider<Lifecycle.Event> mLifecycleProvider =
            AndroidLifecycle.createLifecycleProvider(this);

    private SongsAdapter mHomeAdapter;
    private KTVHome ktvHome;
    private boolean showHistory;
    private String keyword = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The home list is not paged. Only the search adapter below has load more.
        mHomeAdapter = new SongsAdapter(new ArrayList<>());
        viewBinding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBinding.list.setAdapter(mHomeAdapter);
        // mAdapter holds the search results, paged through BaseListFragment.
        mAdapter = new SongsAdapter(new ArrayList<>());
        viewBinding.rvSearch.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewBinding.rvSearch.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // A first search page too short to fill the screen does not trigger another load.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Both lists order through the same action on their choose button.
        for (SongsAdapter adapter : new SongsAdapter[]{mHomeAdapter, (SongsAdapter) mAdapter}) {
            adapter.addChildClickViewIds(R.id.btChooseSong);
            adapter.setOnItemChildClickListener((a, view, position) -> order((KTVSongItem) a.getItem(position)));
        }
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this);
        viewBinding.recommendTV.setOnClickListener(v -> showTab(false));
        viewBinding.historySongsTV.setOnClickListener(v -> showTab(true));
        viewBinding.tvSearch.setOnClickListener(v -> search(viewBinding.etSearchKey.getText().toString().trim()));
        viewBinding.ivClear.setOnClickListener(v -> {
            viewBinding.etSearchKey.setText("");
            search("");
        });
        // Until setData arrives, ktvHome is null, so the list is empty and the empty view shows.
        showTab(false);
    }

    /** The room's KTV home: its hot and history songs fill the list, its queue marks ordered songs. */
    public void setData(KTVHome ktvHome) {
        this.ktvHome = ktvHome;
        showTab(showHistory);
        // Search rows are redrawn too, so they follow the new home.
        mAdapter.notifyDataSetChanged();
    }

    private void showTab(boolean history) {
        showHistory = history;
        viewBinding.recommendTV.setSelected(!history);
        viewBinding.historySongsTV.setSelected(history);
        List<KTVSongItem> songs = ktvHome == null ? new ArrayList<>()
                : history ? ktvHome.getHistorySongs() : ktvHome.getHotSongs();
        mHomeAdapter.setList(songs);
        // While a search is shown, the empty view is left to getData.
        if (keyword.isEmpty()) {
            viewBinding.llEmpty.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** An empty keyword goes back to the recommended or history list. */
    private void search(String key) {
        keyword = key;
        boolean searching = !key.isEmpty();
        viewBinding.rvSearch.setVisibility(searching ? View.VISIBLE : View.GONE);
        viewBinding.list.setVisibility(searching ? View.GONE : View.VISIBLE);
        viewBinding.llEmpty.setVisibility(View.GONE);
        if (searching) {
            // Old results are cleared first so they do not show under a new keyword.
            mAdapter.setList(new ArrayList<>());
            onRefresh();
        } else {
            showTab(showHistory);
        }
    }

    @Override
    public void onRefresh() {
        if (!keyword.isEmpty()) {
            super.onRefresh();
            return;
        }
        // Without a keyword, a pull reloads the home through the dialog. The spinner stops at once
        // instead of waiting for it.
        viewBinding.swipeRefreshLayout.setRefreshing(false);
        if (getParentFragment() instanceof RoomChooseSongDialog) {
            ((RoomChooseSongDialog) getParentFragment()).refresh();
        }
    }

    @Override
    protected void getData() {
        // Only a search pages. The home list comes from setData.
        if (keyword.isEmpty()) {
            return;
        }
        DataRepositroy.Instance(requireContext()).getMusics(keyword, pageInfo.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycleProvider.bindToLifecycle())
                .subscribe(list -> {
                    // Read before onGetListOk, so the check refers to the page just requested.
                    // Only an empty first page shows the empty view.
                    boolean first = pageInfo.isFirstPage();
                    onGetListOk(null, new ArrayList<>(list));
                    if (first && list.isEmpty()) viewBinding.llEmpty.setVisibility(View.VISIBLE);
                }, e -> onGetListFail());
    }

    /** Adds the song to the room's queue; the room hears of the new queue through the socket. */
    private void order(KTVSongItem song) {
        RoomInfo room = RoomManager.Instance(requireContext()).getRoom();
        // Does nothing without a room, or for a song already in the queue. This keeps a song from
        // being ordered twice.
        if (room == null || song == null || RoomManager.Instance(requireContext()).isInMusicOrderList(song)) {
            return;
        }
        EasyHttp.post(this)
                .api(new KTVJoinApi(room.getId(), song.getId()))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        super.onSucceed(result);
                        // Refreshing the dialog reloads the home and its queue.
                        if (getParentFragment() instanceof RoomChooseSongDialog) {
                            ((RoomChooseSongDialog) getParentFragment()).refresh();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ktv_fragment_song_list;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return viewBinding.swipeRefreshLayout;
    }
}
