/*
 * Displays the room's song queue, which is handed in from outside rather than fetched. setData
 * records the KTVHome, pushes its queue into the adapter and toggles an empty-state view. The
 * views and adapter are built in initViews, so setData must be called after it. Pull-to-refresh is
 * switched off and getData does nothing. The overridden refresh only resets paging and hides the
 * spinner after a second. Tapping a row redraws it when a room is active and the song is already
 * ordered.
 */
package com.solrivex.afterfifty.fragment.media;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseListFragment;
import com.solrivex.afterfifty.adapter.OnItemClickListener;
import com.solrivex.afterfifty.adapter.SongsAdapter;
import com.solrivex.afterfifty.common.bean.KTVHome;
import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.afterfifty.databinding.KtvFragmentOrderedSongListBinding;
import com.solrivex.afterfifty.manager.RoomManager;

import java.util.ArrayList;
import java.util.List;

public class OrderedSongsFragment extends BaseListFragment<KtvFragmentOrderedSongListBinding>
        implements View.OnClickListener, OnItemClickListener<KTVSongItem> {
    protected final LifecycleProvider<Lifecycle.Event> mLifecycleProvider =
            AndroidLifecycle.createLifecycleProvider(this);

    private KTVHome ktvHome = null;

    public static OrderedSongsFragment newInstance() {
        return new OrderedSongsFragment();
    }


    public void iniData() {
        // Starts with an empty list and hides the empty-state view, so nothing shows as empty
        // until the first setData call decides.
        mAdapter = new SongsAdapter(new ArrayList<>());
        ((KtvFragmentOrderedSongListBinding) viewBinding).list.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((KtvFragmentOrderedSongListBinding) viewBinding).list.setAdapter(mAdapter);
        ((KtvFragmentOrderedSongListBinding) viewBinding).swipeRefreshLayout.setEnabled(false);
        ((KtvFragmentOrderedSongListBinding) viewBinding).llEmpty.setVisibility(View.GONE);
    }

    public void setData(KTVHome ktvHome) {
        this.ktvHome = ktvHome;
        // getQueue must return a non-null list, because onLoadMusics calls isEmpty on it.
        onLoadMusics(ktvHome.getQueue());
    }

    private void onLoadMusics(List<KTVSongItem> list) {
        if (list.isEmpty()) {
            ((KtvFragmentOrderedSongListBinding) viewBinding).llEmpty.setVisibility(View.VISIBLE);
        } else {
            ((KtvFragmentOrderedSongListBinding) viewBinding).llEmpty.setVisibility(View.GONE);
        }
        // Replaces the whole adapter contents. An empty queue leaves no rows and only the
        // empty-state view visible.
        mAdapter.setList(list);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 已经在播放队列中
     */
    @Override
    public void onItemClick(KTVSongItem data, View view, int position, long id) {
        if (RoomManager.Instance(requireContext()).getRoom() == null) return;

        // Only a song already in the order list gets its row rebound so the adapter can redraw it.
        // For any other song the click changes nothing.
        if (RoomManager.Instance(requireContext()).isInMusicOrderList(data)) {
            mAdapter.notifyItemChanged(position);
        }
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        iniData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ktv_fragment_ordered_song_list;
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onRefresh() {
        // Turns off load-more and resets paging. getData is empty here, so nothing is actually
        // reloaded.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();

        if (getSwipeRefreshLayout() != null) {
            // Handler() binds to the calling thread's looper. It clears the spinner 1000 ms later
            // because no request exists to end it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSwipeRefreshLayout().setRefreshing(false);
                }
            }, 1000);
        }
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return viewBinding.swipeRefreshLayout;
    }

}
