/*
 * Shows a room's invite screen: a vertical list of the user's groups with their online counts, and
 * a horizontal, paged list of friends. Each row has an invite button, and the screen also has two
 * share buttons and links to the full group and friend pages in invite mode. The room id read from
 * the launching intent goes with both kinds of invite request and is forwarded to those pages. A
 * successful invite records the group or friend id in a local map and reloads that list. Each
 * row's bind reads the map to disable its button and switch its label. getData loads both lists,
 * and the friend list uses the base class's paging state.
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
import com.hjq.http.request.PostRequest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseListActivity;
import com.solrivex.afterfifty.adapter.LoadMoreAdapter;
import com.solrivex.afterfifty.api.FriendListApi;
import com.solrivex.afterfifty.api.GroupMyWithOnlineUserNum;
import com.solrivex.afterfifty.api.RoomSendGroupMessageInviteApi;
import com.solrivex.afterfifty.api.RoomSendPrivateMessageInviteApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.SimpleUser;
import com.solrivex.afterfifty.common.model.GroupItemModel;
import com.solrivex.afterfifty.databinding.ActivityRoomInviteBinding;
import com.solrivex.base.view.LevelView;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.network.easyhttp.model.HttpData;
import com.solrivex.sharepay.helper.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomInviteActivity extends BaseListActivity<ActivityRoomInviteBinding> {
    /**
     * Room id from the "id" intent extra. It is -1 when the extra is absent, and that value is
     * still passed to the invite requests and the more-pages.
     */
    private int mRoomId;
    private ArrayList<GroupItemModel> mGroupList;
    private InviteGroupAdapter mGroupAdapter;
    private ArrayList<SimpleUser> mFriendList;
    private ShareHelper shareHelper;
    /**
     * Ids of groups invited successfully while this activity lives. Entries are only ever put as
     * true and never removed, so a group stays marked until a new instance of the activity is
     * created.
     */
    private HashMap<Integer, Boolean> inviteOkGroups = new HashMap<>();
    /**
     * Ids of friends invited successfully, kept the same way as inviteOkGroups and read by
     * InviteFriendAdapter on each bind.
     */
    private HashMap<Integer, Boolean> applyOkFriends = new HashMap<>();
    /**
     * The title and text are shared by both share actions, which send the same page with the
     * launcher icon.
     */
    private String mShareTitle = "50岁以上“专属”";
    private String mShareContent = "您附近有100+人正在使用，进来看看吧~";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_room_invite;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Read before anything that sends requests, since the invite methods and both more-pages
        // use mRoomId.
        mRoomId = getIntent().getIntExtra("id", -1);
        shareHelper = new ShareHelper(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.vTop.setOnClickListener(this);
        viewBinding.llWx.setOnClickListener(this);
        viewBinding.llWxCircle.setOnClickListener(this);
        viewBinding.tvMoreGroup.setOnClickListener(this);
        viewBinding.tvMoreFriend.setOnClickListener(this);
        initGroupList();
        initFriendList();
        initLoadMore();

        // The adapters and the load-more setup must already exist here, because the response
        // callbacks write straight into mGroupAdapter and mAdapter.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        // The back icon and the top view both close the screen.
        switch (v.getId()) {
            case R.id.ivBack:
            case R.id.vTop:
                finish();
                break;
            case R.id.llWx:
                shareToWx();
                break;
            case R.id.llWxCircle:
                shareToWxCircle();
                break;
            case R.id.tvMoreGroup:
                goMoreGroupPage();
                break;
            case R.id.tvMoreFriend:
                goMoreFriendPage();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the group list page with the invite-mode flag and the room id, the same extras the
     * friend page gets.
     */
    private void goMoreGroupPage() {
        Intent intent = new Intent(this, GroupListActivity.class);
        intent.putExtra("is_invite_mode", true);
        intent.putExtra("id", mRoomId);
        startActivity(intent);
    }

    private void goMoreFriendPage() {
        Intent intent = new Intent(this, FriendListActivity.class);
        intent.putExtra("is_invite_mode", true);
        intent.putExtra("id", mRoomId);
        startActivity(intent);
    }

    /**
     * The group list is fetched whole each time, while the friend list is fetched for the current
     * pageInfo.page.
     */
    @Override
    protected void getData() {
        getGroupList();
        getFriendList();
    }

    private void getGroupList() {
        // The group list is not paged. A success replaces all adapter contents, and a failure
        // calls setList(null) so no stale rows remain.
        EasyHttp.get(this).api(new GroupMyWithOnlineUserNum()).interceptor(EasyHttpHelper.checkInterceptor()).request(new HttpCallback<HttpData<ArrayList<GroupItemModel>>>(this) {
            @Override
            public void onSucceed(HttpData<ArrayList<GroupItemModel>> result) {
                super.onSucceed(result);
                mGroupAdapter.setList(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                mGroupAdapter.setList(null);
            }
        });
    }

    private void getFriendList() {
        // The page number comes from the shared pageInfo. The page's items go to the base class's
        // onGetListOk together with the adapter's backing list, and a failure goes to
        // onGetListFail.
        EasyHttp.get(this).api(new FriendListApi(pageInfo.page)).interceptor(EasyHttpHelper.checkInterceptor()).request(new HttpCallback<HttpData<FriendListApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<FriendListApi.Bean> result) {
                super.onSucceed(result);
                onGetListOk(mFriendList, result.getData().items);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                onGetListFail();
            }
        });
    }

    private void initGroupList() {
        mGroupList = new ArrayList<>();
        // The adapter starts on the empty mGroupList, and later loads replace its contents through
        // setList.
        mGroupAdapter = new InviteGroupAdapter(mGroupList);
        viewBinding.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvGroup.setAdapter(mGroupAdapter);
    }

    private void initFriendList() {
        mFriendList = new ArrayList<>();
        // mAdapter is the base-class adapter that the load-more listener and onGetListOk work on.
        // Here it holds friends laid out horizontally and shows an empty-item layout when there
        // are none.
        mAdapter = new InviteFriendAdapter(mFriendList);
        viewBinding.rvFriend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        viewBinding.rvFriend.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    /**
     * Registers this activity as the load-more listener and loads the next page automatically,
     * using a horizontal load-more view. No load-more is triggered while the first page does not
     * fill the row.
     */
    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setLoadMoreView(getHorizontalLoadMoreView());
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private class InviteFriendAdapter extends LoadMoreAdapter<SimpleUser, BaseViewHolder> {
        public InviteFriendAdapter(List<SimpleUser> data) {
            super(R.layout.item_invite_friend_list_h, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, SimpleUser model) {
            ImageView ivAvatar = holder.findView(R.id.ivAvatar);
            TextView tvName = holder.findView(R.id.tvName);
            TextView tvInvite = holder.findView(R.id.tvInvite);
            LevelView lvlHonor = holder.findView(R.id.lvlHonor);
            LevelView lvCharm = holder.findView(R.id.lvCharm);
            lvlHonor.setData(model.honorLv);
            lvCharm.setData(model.charmLv);
            View vBg = holder.findView(R.id.vBg);
            setViewShadow(vBg);
            GlideUtils.loadImg(getContext(), model.getAvatar(), ivAvatar);
            tvName.setText(model.nickname);
            // A missing entry counts as not invited: the null lookup becomes false, the button
            // stays enabled and shows the activity_room_invite_6 label. After a successful invite
            // the entry is true, so the button is disabled and shows the _6_1 label.
            boolean isApplyOk = applyOkFriends.get(model.id) == null ? false : applyOkFriends.get(model.id);
            tvInvite.setEnabled(!isApplyOk);
            if (isApplyOk) {
                tvInvite.setText(getString(R.string.activity_room_invite_6_1));
            } else {
                tvInvite.setText(getString(R.string.activity_room_invite_6));
            }

            // The listener is set again on each bind, so a recycled row always invites the id of
            // the model it currently shows.
            tvInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteFriend(model.id);
                }
            });
        }
    }

    private class InviteGroupAdapter extends BaseQuickAdapter<GroupItemModel, BaseViewHolder> {
        public InviteGroupAdapter(List<GroupItemModel> data) {
            super(R.layout.item_invite_group_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GroupItemModel model) {
            View vBgInfo = holder.findView(R.id.vBgInfo);
            TextView tvName = holder.findView(R.id.tvName);
            TextView tvNum = holder.findView(R.id.tvNum);
            TextView tvInvite = holder.findView(R.id.tvInvite);
            setViewShadow(vBgInfo);
            tvName.setText(model.name);
            tvNum.setText(model.getOnlineUserNum());
            // Same rule as the friend rows: an absent id is treated as false, so the button is
            // enabled until inviteGroup succeeds for that group.
            boolean isInviteOk = inviteOkGroups.get(model.id) == null ? false : inviteOkGroups.get(model.id);
            tvInvite.setEnabled(!isInviteOk);
            if (isInviteOk) {
                tvInvite.setText(getString(R.string.activity_room_invite_6_1));
            } else {
                tvInvite.setText(getString(R.string.activity_room_invite_6));
            }
            tvInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteGroup(model.id);
                }
            });
        }
    }

    /**
     * Sends a private-message invite carrying the friend id and the room id. On failure only a
     * toast is shown and applyOkFriends is unchanged, so the button stays enabled for another try.
     */
    private void inviteFriend(int id) {
        PostRequest request = EasyHttp.post(this).api(new RoomSendPrivateMessageInviteApi(id, mRoomId)).interceptor(EasyHttpHelper.checkInterceptor());
        request.request(new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                super.onSucceed(result);
                applyOkFriends.put(id, true);
                ToastUtils.showShort(getString(R.string.activity_room_invite_success));
                // pageInfo is reset before getFriendList reads pageInfo.page for the reload, and
                // the rebound rows then pick up the new applyOkFriends entry.
                pageInfo.reset();
                getFriendList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ToastUtils.showShort(getString(R.string.activity_room_invite_fail));
            }
        });
    }

    /**
     * Sends a group-message invite with the group id and room id. On success the id is marked and
     * the whole group list is fetched again, so the row rebinds disabled. On failure only a toast
     * is shown.
     */
    private void inviteGroup(int id) {
        PostRequest request = EasyHttp.post(this).api(new RoomSendGroupMessageInviteApi(id, mRoomId)).interceptor(EasyHttpHelper.checkInterceptor());
        request.request(new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                super.onSucceed(result);
                inviteOkGroups.put(id, true);
                ToastUtils.showShort(getString(R.string.activity_room_invite_success));
                getGroupList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ToastUtils.showShort(getString(R.string.activity_room_invite_fail));
            }
        });
    }

    private void shareToWx() {
        // Both share actions pass identical arguments except the first boolean, which is true here
        // and false in shareToWxCircle.
        shareHelper.sendWebPageReq(true, this, "http://m.share.example/#/page_download", mShareTitle, mShareContent, R.mipmap.ic_launcher);
    }

    private void shareToWxCircle() {
        shareHelper.sendWebPageReq(false, this, "http://m.share.example/#/page_download", mShareTitle, mShareContent, R.mipmap.ic_launcher);
    }

    private ArrayList<GroupItemModel> getTestGroupList() {
        ArrayList<GroupItemModel> groupList = new ArrayList<>();
        GroupItemModel model = new GroupItemModel();
        groupList.add(model);
        groupList.add(model);
        groupList.add(model);
        return groupList;
    }

    private ArrayList<SimpleUser> getTestFriendList() {
        ArrayList<SimpleUser> simpleUsers = new ArrayList<>();
        SimpleUser di1 = new SimpleUser("aaa");
        SimpleUser di2 = new SimpleUser("bbb");
        SimpleUser di3 = new SimpleUser("ccc");
        simpleUsers.add(di1);
        simpleUsers.add(di2);
        simpleUsers.add(di3);
        return simpleUsers;
    }

    /**
     * No pull-to-refresh layout is handed to the base list class, and the first load comes from
     * the onRefresh call in initViews.
     */
    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }
}
