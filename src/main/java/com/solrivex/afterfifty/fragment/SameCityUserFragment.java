/*
 * Builds a horizontal strip of interest-label tabs and a ViewPager with one
 * SameCityUserListFragment page per tab, and keeps the two in step. Tabs and pages both come from
 * ConfigCache's interestLabels: an all tab first, then one tab per label in the map's order.
 * Swiping the pager and tapping a tab both go through checkTabSelected, which marks one tab
 * selected and scrolls the strip to it. A tap also moves the pager. mTabList feeds the tab adapter
 * and also sets the pager's page count.
 */
package com.solrivex.afterfifty.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingFragment;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.model.TabModel;
import com.solrivex.afterfifty.databinding.FragmentSameCityUserBinding;
import com.solrivex.base.fragment.BaseFragment;
import com.solrivex.base.qmui.QMUIFragmentPagerAdapter;
import com.solrivex.base.util.ListUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * desc   : 同城主页-圈子-user
 */
public class SameCityUserFragment extends BaseBindingFragment<FragmentSameCityUserBinding> {
    private TabAdapter mTabAdapter;
    private ArrayList<TabModel> mTabList;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_same_city_user;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initTabList has to run before initPagers, because the pager's getCount reads mTabList.
        initTabList();
        initPagers();
    }


    private void initTabList() {
        mTabList = getTabList();
        mTabAdapter = new TabAdapter(R.layout.item_same_city_sub_tab_list_h, mTabList);
        viewBinding.rvTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        viewBinding.rvTab.setAdapter(mTabAdapter);
    }

    /**
     * Clears every selected flag and then sets the one at pos, so exactly one tab is selected
     * afterward. pos must be a valid index into list. The strip is then redrawn and scrolled so
     * the chosen tab is in view.
     */
    private void checkTabSelected(int pos, ArrayList<TabModel> list) {
        for (TabModel tt : list) {
            tt.selected = false;
        }
        list.get(pos).selected = true;
        mTabAdapter.notifyDataSetChanged();
        viewBinding.rvTab.scrollToPosition(pos);
    }

    private ArrayList<TabModel> getTabList() {
        ArrayList<TabModel> res = new ArrayList<>();
        LinkedHashMap<String, String> interestLabels =  ConfigCache.getInstance().getCache().interestLabels;
        // When there are no labels, no tabs are made at all, not even the all tab, so the pager
        // also gets zero pages.
        if (ListUtil.isEmptyOrNull(interestLabels)) {
            return res;
        }
        // The all tab sits at index 0 and starts selected. Labels follow from index 1 in
        // LinkedHashMap insertion order, the same order createFragment walks.
        res.add(new TabModel(getString(R.string.txt_label_all), true));
        for (String tt : interestLabels.values()) {
            res.add(new TabModel(tt));
        }
        return res;
    }

    /**
     * 圈子-用户，
     */
    private void initPagers() {
        QMUIFragmentPagerAdapter adapter = new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public BaseFragment createFragment(int position) {
                // Position 0 leaves key and value null, and the list fragment then sends no label
                // filter.
                String key = null;
                String val = null;
                if (position == 0) {
                    //first->all
                } else {
                    LinkedHashMap<String, String> interestLabels = ConfigCache.getInstance().getCache().interestLabels;
                    // Page n maps to the label at index n - 1, because index 0 is the all tab. For
                    // example, labels {k1: A, k2: B} give tabs [all, A, B]; position 2 takes
                    // keys.get(1) = k2 and values.get(1) = B.
                    ArrayList<String> keys= new ArrayList<>(interestLabels.keySet());
                    ArrayList<String> values = new ArrayList<>(interestLabels.values());
                    key = keys.get(position - 1);
                    val = values.get(position - 1);
                }
                return new SameCityUserListFragment(key, val);
            }

            @Override
            public int getCount() {
                // Uses the tab list built in initTabList, so the page count stays equal to the
                // tab count.
                return mTabList.size();
            }

        };

        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages.
                checkTabSelected(position, (ArrayList<TabModel>) mTabAdapter.getData());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewBinding.viewPager.setNoScroll(false);
        viewBinding.viewPager.setAdapter(adapter);
    }

    private class TabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {
        public TabAdapter(int layoutResId, List<TabModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TabModel item) {
            setViewShadowLight(helper.itemView);
            TextView tvTxt = helper.findView(R.id.tvTxt);
            tvTxt.setText(item.txt);
            // The text view's selected state is what marks the current tab in the strip.
            tvTxt.setSelected(item.selected);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates the strip at once, then smooth-scrolls the pager to the same
                    // position. When the page actually changes, onPageSelected runs
                    // checkTabSelected again for that position.
                    checkTabSelected(getItemPosition(item), (ArrayList<TabModel>) mTabAdapter.getData());
                    viewBinding.viewPager.setCurrentItem(getItemPosition(item), true);
                }
            });
        }
    }
}
