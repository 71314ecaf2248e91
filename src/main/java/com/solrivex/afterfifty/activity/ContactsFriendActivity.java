/*
 * Shows the phone contacts that match app users, in two lists: people who are already friends and
 * people who are not. One address-list request fills both lists, on open and on each
 * pull-to-refresh. Both lists share one row adapter, and a flag set at construction decides
 * whether the add-friend button can appear. A successful friend request stores the target id in an
 * in-memory map and reloads, so that row shows the sent label and ignores further taps. The header
 * count is the sum of both list sizes.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.api.AddFriendRequestApi;
import com.solrivex.afterfifty.api.AddressListApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.SimpleUser;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.databinding.ActivityContactsFriendBinding;
import com.solrivex.base.util.ListUtil;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.im.IMManager;
import com.solrivex.network.easyhttp.model.HttpData;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsFriendActivity extends BaseBindingActivity<ActivityContactsFriendBinding> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Adapter for the friends list; it starts on mList, but every response hands it a new list
     * through setList.
     */
    private FriendAdapter mAdapter;
    private ArrayList<SimpleUser> mList;

    private FriendAdapter mNoFriendAdapter;
    private ArrayList<SimpleUser> mNoFriendList;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_contacts_friend;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.swipeRefresh.setOnRefreshListener(this);
        // Shows a count of zero until the first response comes back.
        viewBinding.tvTip1.setText(String.format(getString(R.string.activity_contacts_friend_2), 0));
        // Both adapters must exist before getData runs, because its callbacks call setList on
        // them.
        initList();
        initNoFriendList();
        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Loads both lists in one GET request; success and failure each stop the pull-to-refresh
     * spinner.
     */
    private void getData() {
        EasyHttp.get(this)
                .api(new AddressListApi())
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<AddressListApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<AddressListApi.Bean> result) {
                        super.onSucceed(result);
                        viewBinding.swipeRefresh.setRefreshing(false);
                        // A null or empty list adds nothing, e.g. 3 friends and a null noFriends
                        // list give a total of 3.
                        int total = 0;
                        if (!ListUtil.isEmptyOrNull(result.getData().friends)) {
                            total += result.getData().friends.size();
                        }
                        if (!ListUtil.isEmptyOrNull(result.getData().noFriends)) {
                            total += result.getData().noFriends.size();
                        }
                        viewBinding.tvTip1.setText(String.format(getString(R.string.activity_contacts_friend_2), total));
                        // Replaces the whole content of each list, so rows from earlier loads do
                        // not stay behind.
                        mNoFriendAdapter.setList(result.getData().noFriends);
                        mAdapter.setList(result.getData().friends);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        viewBinding.swipeRefresh.setRefreshing(false);
                        // On failure both lists are emptied rather than left with data from an
                        // earlier load.
                        mNoFriendAdapter.setList(null);
                        mAdapter.setList(null);
                    }
                });
    }

    private void initNoFriendList() {
        mNoFriendList = new ArrayList<>();
        mNoFriendAdapter = new FriendAdapter(mNoFriendList, false);
        viewBinding.rvNoFriend.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvNoFriend.setAdapter(mNoFriendAdapter);
    }

    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new FriendAdapter(mList, true);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvList.setAdapter(mAdapter);
        // Only the friends list gets an empty placeholder; an empty non-friend list just shows
        // nothing.
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    /**
     * Opens the profile screen, passing the user id under the "userid" extra.
     */
    private void goUserHomePage(int id) {
        Intent intent = new Intent(this, UserHomePageActivity.class);
        intent.putExtra("userid", id);
        startActivity(intent);
    }

    /**
     * Row adapter used by both lists; isFriend is fixed per instance and only controls the
     * add-friend button.
     */
    private class FriendAdapter extends BaseQuickAdapter<SimpleUser, BaseViewHolder> {

        private boolean isFriend;

        public FriendAdapter(List<SimpleUser> data, boolean isFriend) {
            super(R.layout.item_contacts_friend_list, data);
            this.isFriend = isFriend;
        }

        @Override
        protected void convert(BaseViewHolder holder, SimpleUser model) {
            ImageView ivAvatar = holder.findView(R.id.ivAvatar);
            TextView tvName = holder.findView(R.id.tvName);
            TextView tvDesc = holder.findView(R.id.tvDesc);

            TextView tvAddFriend = holder.findView(R.id.tvAddFriend);
            TextView tvChat = holder.findView(R.id.tvChat);

            // Compares the row's id with the cached id of the signed-in user, so the user's own
            // entry hides both action buttons.
            boolean isSelf = UserCache.getInstance().getCache().id == model.id;

            GlideUtils.loadImg(getContext(), model.getAvatar(), ivAvatar);
            tvName.setText(model.addressBookName);
            //自己以及已经是好友的状态不现实添加好友
            if (isSelf || isFriend) {
                // INVISIBLE keeps the button's space, so rows with and without the button line up
                // the same.
                tvAddFriend.setVisibility(View.INVISIBLE);
            } else {
                tvAddFriend.setVisibility(View.VISIBLE);
            }

            if (isSelf) {
                tvChat.setVisibility(View.INVISIBLE);
            } else {
                tvChat.setVisibility(View.VISIBLE);
            }
            tvDesc.setText(String.format(getString(R.string.activity_contacts_friend_4), model.nickname));

            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goUserHomePage(model.id);
                }
            });

            tvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMManager.Companion.getInstance().routeToConversationActivity(ContactsFriendActivity.this, Conversation.ConversationType.PRIVATE, String.valueOf(model.id));
                }
            });


            // A missing id counts as not sent; e.g. after addFriend(42) succeeds, the row for id
            // 42 shows the sent text.
            boolean isApplyOk = applyOkUsers.get(model.id) != null ? applyOkUsers.get(model.id) : false;

            if (isApplyOk) {
                tvAddFriend.setText(getString(R.string.activity_add_friend_6_1));
            } else {
                tvAddFriend.setText(getString(R.string.activity_add_friend_6));
            }

            tvAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isApplyOk is read when the row is bound, so a row only shows the new state
                    // after the reload triggered in addFriend rebinds it.
                    if (!isApplyOk) {
                        //添加好友
                        addFriend(model.id);
                    }
                }
            });
        }
    }


    // users whose friend request has been sent successfully
    private HashMap<Integer, Boolean> applyOkUsers = new HashMap<>();

    /**
     * Sends a friend request to the given user as JSON, with an empty remark.
     */
    private void addFriend(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("remark", "");
        params.put("userId", id);

        EasyHttp.post(this)
                .api(new AddFriendRequestApi())
                .json(params)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        super.onSucceed(result);
                        ToastUtils.showLong(getString(R.string.activity_add_friend_11));
                        // The id is stored before getData so the rows rebound by the reload
                        // already see the sent state; the map lasts only as long as this activity
                        // instance.
                        applyOkUsers.put(id, true);
                        //刷新列表
                        getData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the map is left unchanged, so the button stays active and the
                        // user can try again.
                        ToastUtils.showShort(getString(R.string.activity_add_friend_10));
                    }
                });
    }
}
