/*
 * Hosts the same-city screen: a header with avatar, search, message and location controls sits
 * above a three-tab segment bound to a ViewPager whose pages are the room, group and user
 * sub-fragments. The location label and picker read and write App.getApp().nowLocation, and fall
 * back to the cached user location when none has been picked. Choosing in the picker posts
 * SameCityLocationChangeEvent so subscribed pages reload. A GoSameCitySubFragmentEvent switches
 * the pager to its index. initViews wires the clicks, then builds the tabs before the pager so the
 * segment links to tabs that already exist.
 */
package com.solrivex.afterfifty.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.SearchAllActivity;
import com.solrivex.afterfifty.activity.UserHomePageActivity;
import com.solrivex.afterfifty.activity.WebActivity;
import com.solrivex.afterfifty.activity.base.BaseBindingFragment;
import com.solrivex.afterfifty.common.App;
import com.solrivex.afterfifty.common.bean.AddressRelationInfo;
import com.solrivex.afterfifty.common.bean.Location;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.databinding.FragmentSameCityBinding;
import com.solrivex.afterfifty.event.GoSameCitySubFragmentEvent;
import com.solrivex.afterfifty.event.SameCityLocationChangeEvent;
import com.solrivex.base.fragment.BaseFragment;
import com.solrivex.base.qmui.QMUIFragmentPagerAdapter;
import com.solrivex.base.util.ListUtil;
import com.solrivex.base.util.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 同城页面 */
public class SameCityFragment extends BaseBindingFragment<FragmentSameCityBinding> {

    /**
     * Province names. options2Items and options3Items are nested in parallel, so index i here
     * matches options2Items.get(i), and city j under it matches options3Items.get(i).get(j). They
     * are filled from addressRelation the first time the picker is requested.
     */
    private List<String> options1Items = new ArrayList<>();                             //省添加到option1数组
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();             //市添加到option2数组
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();  //区添加到option3数组

    /**
     * Built lazily on the first showLocationPicker call and reused afterwards; the custom cancel
     * and submit buttons refer back to this field.
     */
    private OptionsPickerView locationPicker;                                                   //定位选择器

    /**
     * Address tree taken from ConfigCache; it stays null until showLocationPicker finds one there.
     */
    public AddressRelationInfo addressRelation;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_same_city;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewBinding.vAvatar.setOnClickListener(this);
        viewBinding.vSearch.setOnClickListener(this);
        // The message entry uses NoDoubleClickListener instead of the fragment's shared onClick,
        // so rapid repeat taps are filtered before the web page opens.
        viewBinding.vMsg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                goSysMsgPage();
            }
        });
        viewBinding.tvLocation.setOnClickListener(this);
        // Shows only the district of the current location, which is the picked one if any,
        // otherwise the cached user's.
        viewBinding.tvLocation.setText(getNowLocation().district);

        initTabs();
        initPagers();
    }

    @Override
    public void onClick(View view) {
        // Base handling runs first; ids not matched below fall to default and do nothing here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvLocation:
                showLocationPicker();
                break;
            case R.id.vAvatar:
                goSelfHomePage();
                break;
            case R.id.vSearch:
                startActivity(new Intent(getContext(), SearchAllActivity.class));
                break;
            default:
                break;
        }
    }

    /** 前往系统消息页 */
    private void goSysMsgPage() {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("title", getString(R.string.activity_sys_msg_1));
        intent.putExtra("url", "http://m.app-host.example/#/page_system_notice");
        startActivity(intent);
    }

    /** 前往个人主页 */
    private void goSelfHomePage() {
        Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
        // Opens the logged-in user's own profile by passing the cached user id.
        intent.putExtra("userid", UserCache.getInstance().getCache().id);
        startActivity(intent);
    }

    /** 初始化tabLayout */
    private void initTabs() {
        QMUITabBuilder builder = viewBinding.tabSegment.tabBuilder();
        // The builder is shared: styling set here carries into every build below, and each later
        // chain only changes drawables and text before building a new tab.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // Text size is 18dp normal and 20dp selected; color is common_txt_3 normal and
        // common_txt_2 selected.
        builder.setSelectedIconScale(1f).setGravity(Gravity.TOP).setTextSize(QMUIDisplayHelper.dp2px(getContext(), 18),
                QMUIDisplayHelper.dp2px(getContext(), 20)).setColor(ContextCompat.getColor(getContext(), R.color.common_txt_3),
                ContextCompat.getColor(getContext(), R.color.common_txt_2)).skinChangeWithTintColor(false).setDynamicChangeIconColor(false);
        QMUITab tab = builder.setNormalDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ll_same_city_tab_underline_no))
                .setSelectedDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ll_same_city_tab_underline))
                .setText(getString(R.string.fragment_same_city_1)).build(getContext());
        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ll_same_city_tab_underline_no))
                .setSelectedDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ll_same_city_tab_underline))
                .setText(getString(R.string.fragment_same_city_2)).build(getContext());
        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ll_same_city_tab_underline_no))
                .setSelectedDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ll_same_city_tab_underline))
                .setText(getString(R.string.fragment_same_city_3)).build(getContext());
        // Tab order must match createFragment positions: 0 rooms, 1 groups, 2 users.
        viewBinding.tabSegment.addTab(tab).addTab(tab2).addTab(tab3);
    }

    /** 初始化ViewPager */
    private void initPagers() {
        QMUIFragmentPagerAdapter pagerAdapter = new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public BaseFragment createFragment(int position) {
                BaseFragment fragment;
                // Positions 0 and 1 map to the room and group pages; any other position, here only
                // 2, yields the user page.
                switch (position) {
                    case 0:
                        fragment = new SameCityRoomFragment();
                        break;
                    case 1:
                        fragment = new SameCityGroupFragment();
                        break;
                    default:
                        fragment = new SameCityUserFragment();
                        break;
                }
                return fragment;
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
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewBinding.viewPager.setNoScroll(false);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        // Links the segment and the pager so tab taps and page swipes follow each other; the tabs
        // used are the three added in initTabs, which ran first.
        viewBinding.tabSegment.setupWithViewPager(viewBinding.viewPager, false);
    }

    /** 展示 地域选择器 */
    private void showLocationPicker() {
        // The address tree is read from ConfigCache once; if the cache has none, the field stays
        // null and the next tap tries again.
        if (addressRelation == null) {
            addressRelation = ConfigCache.getInstance().getCache().addressRelation;
            if (addressRelation != null) {
                options1Items = addressRelation.getProvinceList();
                options2Items = addressRelation.getCityList();
                options3Items = addressRelation.getDistrictList();
            }
        }

        // With no address tree or an empty opens list, the tap does nothing and no picker is
        // built.
        if (addressRelation == null || ListUtil.isEmptyOrNull(addressRelation.opens)) {
            return;
        }

        // Built once; later taps only reload the option lists and show it again.
        if (locationPicker == null) {
            //条件选择器初始化
            locationPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    Location location = new Location();
                    // The three indexes walk the parallel lists: for example 2, 0, 1 gives
                    // province options1Items[2], city options2Items[2][0] and district
                    // options3Items[2][0][1].
                    location.province = options1Items.get(options1);
                    location.city = options2Items.get(options1).get(options2);
                    location.district = options3Items.get(options1).get(options2).get(options3);

                    viewBinding.tvLocation.setText(location.district);
                    // Stored app-wide so SameCityGroupFragment's getNowLocation sees the choice;
                    // the event then makes that page refresh with the new district.
                    App.getApp().nowLocation = location;
                    EventBus.getDefault().post(new SameCityLocationChangeEvent());
                }
            }).setLayoutRes(R.layout.dialog_location_picker, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    // Fills the resource's format placeholder with a fixed word to build the
                    // dialog title.
                    String title = String.format(getString(R.string.dialog_location_picker_2), "位置");
                    onPickerCustomLayout(v, title, 1);
                }
            }).build();
        }

        // Lists are set again on every show, so the ones loaded on this call are displayed.
        locationPicker.setPicker(options1Items, options2Items, options3Items);
        locationPicker.show();
    }

    /** 条件选择器自定义view设置 */
    private void onPickerCustomLayout(View v, String title, int type) {
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnSubmit = v.findViewById(R.id.btnSubmit);
        tvTitle.setText(title);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationPicker.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // returnData fires onOptionsSelect with the current wheel indexes, so the location
                // is saved before the dialog closes; cancel closes without saving.
                locationPicker.returnData();
                locationPicker.dismiss();
            }
        });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoSameCityGroupEvent(GoSameCitySubFragmentEvent event) {
        // The event's index is used directly as the pager position (0 rooms, 1 groups, 2 users);
        // SameCityGroupFragment also listens and refreshes when it is 1.
        viewBinding.viewPager.setCurrentItem(event.index);
    }


    /**
     * A location chosen in the picker overrides the cached user location; until one is chosen, the
     * user's cached location is returned.
     */
    public Location getNowLocation() {
        if (App.getApp().nowLocation == null) {
            return UserCache.getInstance().getCache().location;
        } else {
            return App.getApp().nowLocation;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
