/*
 * Search screen with three tabs, backed by room, group and user search fragments, paged by a
 * ViewPager. Setup builds the tabs first, then the pager, and links the two. Each text change
 * updates a tip that is visible only while the box is empty. When the text is non-empty it is
 * pushed as the keyword to all three fragments at once. An empty box leaves the fragments with
 * their last keyword. The fragment fields link the text watcher and the pager. initPagers must run
 * before the watcher is attached so the fields are never null when it fires.
 */
package com.solrivex.afterfifty.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.databinding.ActivitySearchAllBinding;
import com.solrivex.afterfifty.fragment.SearchGroupFragment;
import com.solrivex.afterfifty.fragment.SearchRoomFragment;
import com.solrivex.afterfifty.fragment.SearchUserFragment;
import com.solrivex.base.fragment.BaseFragment;
import com.solrivex.base.qmui.QMUIFragmentPagerAdapter;

public class SearchAllActivity extends BaseBindingActivity<ActivitySearchAllBinding> {

    /**
     * Held so the text watcher can reach each page directly; assigned only in initPagers.
     */
    private SearchRoomFragment searchRoomFragment;
    private SearchGroupFragment searchGroupFragment;
    private SearchUserFragment searchUserFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.tvSearch.setOnClickListener(this);

        initTabs();
        // Must come before the watcher below, which dereferences the three fragment fields.
        initPagers();

        // Sets the tip for any text already in the box before the first edit, such as restored
        // state.
        checkSearchTxt(viewBinding.etSearch.getText().toString());
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {

                String key_word = viewBinding.etSearch.getText().toString();

                checkSearchTxt(key_word);

                // Clearing the box does not reset the fragments, so they keep the last non-empty
                // keyword.
                if (!StringUtils.isEmpty(key_word)){
                    searchRoomFragment.setKeyWord(key_word);
                    searchGroupFragment.setKeyWord(key_word);
                    searchUserFragment.setKeyWord(key_word);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
        }
    }

    private void checkSearchTxt(String txt){

        if (StringUtils.isEmpty(txt)){
            viewBinding.tvTip.setVisibility(View.VISIBLE);
        }else {
            viewBinding.tvTip.setVisibility(View.GONE);
        }

    }

    //region--------------------------- tabs ---------------------------

    private void initTabs() {

        // One builder is reused for all three tabs; the shared styling below applies to each, and
        // only drawables and text are set per tab.
        QMUITabBuilder builder = viewBinding.tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f)
                .setGravity(Gravity.TOP)
                .setTextSize(QMUIDisplayHelper.dp2px(this, 16), QMUIDisplayHelper.dp2px(this, 16))
                .setColor(ContextCompat.getColor(this, R.color.common_txt_3), ContextCompat.getColor(this, R.color.common_txt_2))
                .skinChangeWithTintColor(false)
                .setDynamicChangeIconColor(false);

        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.drawable.ll_search_tab_underline_no))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.drawable.ll_search_tab_underline))
                .setText(getString(R.string.activity_search_all_3))
                .build(this);

        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.drawable.ll_search_tab_underline_no))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.drawable.ll_search_tab_underline))
                .setText(getString(R.string.activity_search_all_4))
                .build(this);

        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.drawable.ll_search_tab_underline_no))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.drawable.ll_search_tab_underline))
                .setText(getString(R.string.activity_search_all_5))
                .build(this);

        // Tab order must match createFragment positions: rooms 0, groups 1, users 2.
        viewBinding.tabSegment.addTab(tab1).addTab(tab2).addTab(tab3);

    }

    private void initPagers() {

        // After recreation the pager shows the fragments restored by the fragment manager, so
        // those are reused when present.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchRoomFragment) {
                searchRoomFragment = (SearchRoomFragment) fragment;
            } else if (fragment instanceof SearchGroupFragment) {
                searchGroupFragment = (SearchGroupFragment) fragment;
            } else if (fragment instanceof SearchUserFragment) {
                searchUserFragment = (SearchUserFragment) fragment;
            }
        }
        // New fragments are created only for types the fragment manager did not restore.
        if (searchRoomFragment == null) {
            searchRoomFragment = new SearchRoomFragment();
        }
        if (searchGroupFragment == null) {
            searchGroupFragment = new SearchGroupFragment();
        }
        if (searchUserFragment == null) {
            searchUserFragment = new SearchUserFragment();
        }

        QMUIFragmentPagerAdapter adapter = new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return searchRoomFragment;
                    case 1:
                        return searchGroupFragment;
                    case 2:
                        return searchUserFragment;
                    // getCount is 3, so only positions 0 to 2 are requested; any other position
                    // falls back to the user page.
                    default:
                        return searchUserFragment;
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        };

        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewBinding.viewPager.setNoScroll(false);
        viewBinding.viewPager.setAdapter(adapter);
        // Passing false keeps the three tabs built above instead of taking titles from the
        // adapter.
        viewBinding.tabSegment.setupWithViewPager(viewBinding.viewPager, false);

    }

    //endregion
}
