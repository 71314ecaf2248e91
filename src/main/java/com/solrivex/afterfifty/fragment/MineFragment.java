/*
 * Shows the signed-in user's profile screen, with avatar, name, levels, friend and circle counts,
 * coin balance and a list of recharge options, and sends taps to the related pages. getData drives
 * every reload. It requests the user's home data by the cached id, saves the reply back into
 * UserCache and fills the views. It also rebuilds the recharge list and adapter that the reply
 * then fills. Reloads come from first setup, pull-to-refresh, an OK result from any page started
 * through resultLauncher or with request code 11, and a main-tab click event at position 3.
 */
package com.solrivex.afterfifty.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.AddFriendActivity;
import com.solrivex.afterfifty.activity.CreateCircleActivity;
import com.solrivex.afterfifty.activity.EditInfoActivity;
import com.solrivex.afterfifty.activity.FriendListActivity;
import com.solrivex.afterfifty.activity.GroupListActivity;
import com.solrivex.afterfifty.activity.PayChooseActivity;
import com.solrivex.afterfifty.activity.SettingActivity;
import com.solrivex.afterfifty.activity.UserHomePageActivity;
import com.solrivex.afterfifty.activity.WebActivity;
import com.solrivex.afterfifty.activity.base.BaseBindingFragment;
import com.solrivex.afterfifty.api.UserHomeApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.RechargeModel;
import com.solrivex.afterfifty.databinding.FragmentMineBinding;
import com.solrivex.afterfifty.event.ClickMainTabEvent;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseBindingFragment<FragmentMineBinding> {

    /**
     * Shares its backing list with mRechargeList. Both are replaced on each getData call, and
     * showSelfInfo refills that same list in place.
     */
    private MyAdapter mAdapter;
    private ArrayList<RechargeModel> mRechargeList;

    // Reloads the profile whenever a launched page reports success
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK){
                        getData();
                    }
                }
            }
    );

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setViewShadow(viewBinding.vFriendBg);
        setViewShadow(viewBinding.vCircleBg);
        setViewShadow(viewBinding.vWalletBg);
        viewBinding.tvEdit.setOnClickListener(this);
        viewBinding.ivSetting.setOnClickListener(this);
        viewBinding.tvHomePage.setOnClickListener(this);
        viewBinding.tvAddFriend.setOnClickListener(this);
        viewBinding.tvAddCircle.setOnClickListener(this);
        viewBinding.vFriendBg.setOnClickListener(this);
        viewBinding.vCircleBg.setOnClickListener(this);
        viewBinding.tvWalletBill.setOnClickListener(this);
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // The spinner is cleared by the request callbacks and again after a fixed 1000 ms, so it
        // stops after one second even when the reply is slower.
        viewBinding.swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewBinding.swipeRefresh.setRefreshing(false);
                            }
                        }, 1000);
                    }
                }
        );
        // Shows placeholder counts of 0 until the first reply arrives. Each format string takes
        // one argument, which is later the real count.
        viewBinding.tvFriendNum.setText(String.format(getString(R.string.fragment_mine_5), 0));
        viewBinding.tvCircleNum.setText(String.format(getString(R.string.fragment_mine_8), 0));
        getData();
    }
    /**
     * Returning true lets the base class register this fragment with EventBus, which
     * onClickMainTabEvent depends on.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * getSelfInfo only starts the request and the reply comes back through a callback, so the list
     * and adapter built by initRechargeList are in place when showSelfInfo fills them.
     */
    private void getData() {
        getSelfInfo();
        initRechargeList();
    }

    private void getSelfInfo() {
        // Uses the id of the cached user, so UserCache must already hold a user when this runs.
        EasyHttp.get(this)
                .api(new UserHomeApi(UserCache.getInstance().getCache().id))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<User>>(this) {
                    @Override
                    public void onSucceed(HttpData<User> result) {
                        // Saving first means later reads of the cached id, as in goSelfHomePage,
                        // see the fresh data.
                        UserCache.getInstance().saveCache(result.getData());
                        showSelfInfo(result.getData());
                        viewBinding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing null makes showSelfInfo change nothing, so the previous values
                        // stay on screen.
                        showSelfInfo(null);
                        viewBinding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    private void showSelfInfo(User user) {
        if (user != null){
            GlideUtils.loadImg(getContext(), user.getAvatar(), viewBinding.ivAvatar);
            viewBinding.tvName.setText(user.nickname);
            viewBinding.genderAgeView.setData(user.sex, user.age);
            viewBinding.tvBalance.setText(user.getCoin());
            viewBinding.lvlHonor.setData(user.honorLv);
            viewBinding.lvCharm.setData(user.charmLv);
            // setData returns a flag. When it is true the friend count is shown; otherwise the
            // no-friend tip takes its place. INVISIBLE keeps the hidden view's space, so the
            // layout does not shift.
            if (viewBinding.top3Friend.setData(user.friendsSimpleInfo)) {
                viewBinding.tvFriendNum.setVisibility(View.VISIBLE);
                viewBinding.tvNoFriendTip.setVisibility(View.INVISIBLE);
                viewBinding.tvFriendNum.setText(String.format(getString(R.string.fragment_mine_5), user.friendsCount));
            } else {
                viewBinding.tvFriendNum.setVisibility(View.INVISIBLE);
                viewBinding.tvNoFriendTip.setVisibility(View.VISIBLE);
            }
            viewBinding.tvCircleNum.setText(String.format(getString(R.string.fragment_mine_8), user.groupCount));

            // The list is refilled in place because mAdapter holds this same list object, so
            // notifyDataSetChanged makes it show the new rows.
            mRechargeList.clear();
            mRechargeList.addAll(user.payList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Pages opened with request code 11 report back through onActivityResult. Pages opened
        // through resultLauncher report back through its callback. Settings and the bill page
        // report nothing back.
        switch (v.getId()) {
            case R.id.tvEdit:
                startActivityForResult(new Intent(getActivity(), EditInfoActivity.class), 11);
                break;
            case R.id.tvHomePage:
                goSelfHomePage();
                break;
            case R.id.ivSetting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tvAddFriend:
                resultLauncher.launch(new Intent(getActivity(), AddFriendActivity.class));
                break;
            case R.id.vFriendBg:
                resultLauncher.launch(new Intent(getActivity(), FriendListActivity.class));
                break;
            case R.id.tvWalletBill:
                goH5BillPage();
                break;
            case R.id.tvAddCircle:
                resultLauncher.launch(new Intent(getActivity(), CreateCircleActivity.class));
                break;
            case R.id.vCircleBg:
                goGroupListPage();
                break;
        }
    }

    private void goH5BillPage() {
        Intent intent = new Intent(getContext(), WebActivity.class);
        // The web page's title reuses the bill label's visible text.
        intent.putExtra("title", viewBinding.tvWalletBill.getText().toString());
        intent.putExtra("url", "http://m.site.example/index.html#/page_balance_detail");
        startActivity(intent);
    }

    private void goGroupListPage() {
        Intent intent = new Intent(getContext(), GroupListActivity.class);
        resultLauncher.launch(intent);
    }

    private void goSelfHomePage() {
        Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
        intent.putExtra("userid", UserCache.getInstance().getCache().id);
        startActivityForResult(intent, 11);
    }

    /**
     * Runs on every reload, so each call installs a new empty list and adapter. Rows appear only
     * after a successful reply reaches showSelfInfo.
     */
    private void initRechargeList() {
        mRechargeList = getList();
        mAdapter = new MyAdapter(R.layout.item_recharge_list, mRechargeList);
        viewBinding.rvRecharge.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvRecharge.setAdapter(mAdapter);
    }

    private ArrayList<RechargeModel> getList() {
        return new ArrayList<>();
    }

    private class MyAdapter extends BaseQuickAdapter<RechargeModel, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<RechargeModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RechargeModel item) {
            TextView tvCoin = holder.findView(R.id.tvCoin);
            TextView tvMoney = holder.findView(R.id.tvMoney);
            tvCoin.setText(item.getCoin());
            tvMoney.setText(String.format(getString(R.string.fragment_mine_13), item.getMoney()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(getActivity(), PayChooseActivity.class);
                    it.putExtra("data", (int) item.money);
                    resultLauncher.launch(it);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11, used by the edit page and the home page, triggers a reload here.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMainTabEvent(ClickMainTabEvent event) {
        // Reloads only when the clicked tab's position is 3.
        if (event.position == 3) {
            getData();
        }
    }
}
