/*
 * Builds the rooms page of the same-city screen. A horizontal strip of interest-label tabs from
 * ConfigCache, led by the txt_label_all tab, is kept in step with a ViewPager holding one
 * SameCityRoomListFragment per tab. Tab taps move the pager, and page swipes mark the tab, both
 * through checkTabSelected. onResume rebuilds the tabs from the cache and refreshes the page
 * count. The join button asks JoinRoomQuicklyApi for a room near the user's cached coordinates and
 * opens it.
 */
package com.solrivex.afterfifty.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.CreateRoomActivity;
import com.solrivex.afterfifty.activity.base.BaseBindingFragment;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.afterfifty.api.JoinRoomQuicklyApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.RoomInfo;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.TabModel;
import com.solrivex.afterfifty.databinding.FragmentSameCityRoomBinding;
import com.solrivex.base.fragment.BaseFragment;
import com.solrivex.base.qmui.QMUIFragmentPagerAdapter;
import com.solrivex.base.util.ListUtil;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/** 同城 - 房间 */
public class SameCityRoomFragment extends BaseBindingFragment<FragmentSameCityRoomBinding> {


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_same_city_room;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewBinding.vBgCreateRoom.setOnClickListener(this);
        viewBinding.vBgJoinRoom.setOnClickListener(this);

        initTabList();
        initPagers();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.vBgCreateRoom:
                startActivity(new Intent(getContext(), CreateRoomActivity.class));
                break;
            case R.id.vBgJoinRoom:
                enterRoomQuickly();
                break;
        }
    }

    /**
     * Same list object the adapter holds; onResume refills it in place.
     */
    private ArrayList<TabModel> mTabList;
    private TabAdapter mTabAdapter;
    /** 初始化 tab列表 */
    private void initTabList() {
        mTabList = getTabList();
        mTabAdapter = new TabAdapter(R.layout.item_same_city_sub_tab_list_h, mTabList);
        viewBinding.rvTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        viewBinding.rvTab.setAdapter(mTabAdapter);
    }
    /** 点击 tab */
    private void checkTabSelected(int position, ArrayList<TabModel> tabList) {
        // Exactly one tab stays selected: all are cleared, then the chosen one is set, the strip
        // is redrawn and the tab is scrolled into view.
        for (TabModel tabModel : tabList) {
            tabModel.selected = false;
        }
        tabList.get(position).selected = true;
        mTabAdapter.notifyDataSetChanged();
        viewBinding.rvTab.scrollToPosition(position);
    }

    private class TabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {

        public TabAdapter(int layoutResId, List<TabModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TabModel item) {
            setViewShadowLight(helper.itemView);

            TextView vTab = helper.findView(R.id.tvTxt);
            vTab.setText(item.txt);
            vTab.setSelected(item.selected);

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is looked up from the item at click time, then used both for
                    // the strip and for a smooth pager move.
                    checkTabSelected(getItemPosition(item), (ArrayList<TabModel>) getData());
                    viewBinding.viewPager.setCurrentItem(getItemPosition(item), true);
                }
            });
        }
    }

    /** 获取 tab列表 */
    private ArrayList<TabModel> getTabList() {
        ArrayList<TabModel> list = new ArrayList<>();
        // 从缓存获取 房间标签
        HashMap<String, String> interestLabels = ConfigCache.getInstance().getCache().interestLabels;
        // With no labels cached the list is empty, so the pager also has zero pages.
        if (ListUtil.isEmptyOrNull(interestLabels)) {
            return list;
        }
        // The all tab sits at position 0 and starts selected; label tabs follow in map order, one
        // per value.
        list.add(new TabModel(getString(R.string.txt_label_all), true));
        for (String label : interestLabels.values()) {
            list.add(new TabModel(label));
        }
        return list;
    }

    private void initPagers() {
        QMUIFragmentPagerAdapter pagerAdapter = new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Counted from the cache on each call, so the page count follows the tab list
                // rebuilt in onResume.
                return getTabList().size();
            }

            @Override
            public BaseFragment createFragment(int position) {
                String labelKey = null;
                String labelVal = null;
                // Position 0 passes a null key and value for the unfiltered list; position n takes
                // the (n-1)th map entry, matching tab order because LinkedHashMap keeps insertion
                // order. For example, entries k1→v1 and k2→v2 give tabs all, v1, v2, and position
                // 2 yields k2 and v2.
                if (position != 0) {
                    LinkedHashMap<String, String> map = ConfigCache.getInstance().getCache().interestLabels;
                    List<String> keyList = new ArrayList<>(map.keySet());
                    labelKey = keyList.get(position - 1);
                    List<String> valueList = new ArrayList<>(map.values());
                    labelVal = valueList.get(position - 1);
                }
                return new SameCityRoomListFragment(labelKey, labelVal);
            }
        };

        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in step when the user swipes between pages.
                checkTabSelected(position, (ArrayList<TabModel>) mTabAdapter.getData());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewBinding.viewPager.setNoScroll(false);
        viewBinding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getData is the list backing the adapter, so it is cleared and refilled rather than
        // replaced.
        List<TabModel> tabs = mTabAdapter.getData();
        tabs.clear();
        tabs.addAll(getTabList());
        // Tells the pager its count may have changed, since getCount rereads the cache.
        viewBinding.viewPager.getAdapter().notifyDataSetChanged();
        int current = viewBinding.viewPager.getCurrentItem();
        // The fresh list marks tab 0 selected, so the current page's tab is reselected; for
        // example, page 2 with three tabs selects tab 2. If the tabs shrank to the current index
        // or below, the strip is only redrawn.
        if (current < tabs.size()) {
            checkTabSelected(current, (ArrayList<TabModel>) tabs);
        } else {
            mTabAdapter.notifyDataSetChanged();
        }
    }

    /** 快速进入房间 */
    private void enterRoomQuickly() {
        EasyHttp.get(this)
                .api(new JoinRoomQuicklyApi(UserCache.getInstance().getCache().location.getXY()))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<RoomInfo>>(this) {
                    @Override
                    public void onSucceed(HttpData<RoomInfo> result) {
                        super.onSucceed(result);

                        // Without a successful status and room data, nothing is opened.
                        if (!result.isRequestSucceed() || result.getData() == null) {
                            return;
                        }

                        Intent intent = new Intent(getContext(), MediaRoomActivity.class);
                        // Passes only the room id, under the "data" key.
                        intent.putExtra("data", result.getData().getId());
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}
