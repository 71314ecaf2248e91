package com.solrivex.afterfifty.view;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.bean.KTVHome;
import com.solrivex.afterfifty.databinding.KtvDialogChooseSongBinding;
import com.solrivex.afterfifty.event.NewKTVSongOrderEvent;
import com.solrivex.afterfifty.fragment.media.OrderedSongsFragment;
import com.solrivex.afterfifty.fragment.media.SongsFragment;
import com.solrivex.afterfifty.manager.RoomManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点歌弹窗：第一页点歌（推荐、历史、搜索），第二页已点队列。参数 CHOSEN 为 true 时打开已点页。
 * Both pages show the room's KTV home, fetched here and again whenever the queue changes.
 */
public class RoomChooseSongDialog extends DataBindBaseDialog<KtvDialogChooseSongBinding> {
    public static final String CHOSEN = "CHOSEN";

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private KTVHome mHome;

    @Override
    protected int getLayoutId() {
        return R.layout.ktv_dialog_choose_song;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each page gets the latest home as soon as its view exists, which covers pages created
        // after a fetch. false limits this to direct children.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                                              @Nullable Bundle savedInstanceState) {
                show(f);
            }
        }, false);
        mDataBinding.pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The adapter asks for a page only when none exists for that position, so new
                // instances are made once per page.
                return position == 0 ? new SongsFragment() : OrderedSongsFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "点歌" : "已点";
            }
        });
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.pager);
        if (getArguments() != null && getArguments().getBoolean(CHOSEN)) {
            // false jumps to the queue page without the scroll animation.
            mDataBinding.pager.setCurrentItem(1, false);
        }
        // Fetches on every view creation, so a reopened dialog shows fresh data.
        refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDisplayMetrics().heightPixels * 3 / 5);
            window.setGravity(Gravity.BOTTOM);
        }
        // Events arrive only between onStart and onStop; a queue change while stopped brings no
        // refresh.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Disposes a pending fetch so its result cannot reach the child fragments after the view
        // is gone.
        mDisposables.clear();
        super.onDestroyView();
    }

    /** Another order or a cut changed the room's queue. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewKTVSongOrder(NewKTVSongOrderEvent event) {
        refresh();
    }

    /** Fetches the room's KTV home (which also renews RoomManager's queue) and shows it on both pages. */
    public void refresh() {
        // Without a room there is no fetch, and the pages keep what they last showed.
        if (RoomManager.Instance(requireContext()).getRoom() == null) {
            return;
        }
        mDisposables.add(RoomManager.Instance(requireContext()).getMusicOrderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mHome = result.get().getData();
                    for (Fragment f : getChildFragmentManager().getFragments()) {
                        // Pages without a view get the data from the lifecycle callback once their
                        // view is created.
                        if (f.getView() != null) show(f);
                    }
                }, e -> Log.e("RoomChooseSongDialog", "refresh", e)));
    }

    private void show(Fragment f) {
        // Nothing is shown before the first fetch returns.
        if (mHome == null) {
            return;
        }
        if (f instanceof SongsFragment) {
            ((SongsFragment) f).setData(mHome);
        } else if (f instanceof OrderedSongsFragment) {
            ((OrderedSongsFragment) f).setData(mHome);
        }
    }
}
