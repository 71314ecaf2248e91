/*
 * Shows a screen for finding people to add as friends. On start it fetches a list of possibly
 * familiar users into the main list. Whenever the search box text changes, it queries users by
 * keyword into a second list shown over the first. Both lists use one row adapter class whose
 * buttons open a user's home page, start a private chat, or post a friend request. Ids whose
 * request succeeded are kept in an in-memory map read by both adapters, so rebound rows show the
 * requested label and stop sending again. Leaving by either back path returns RESULT_OK.
 */
package com.solrivex.afterfifty.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseListActivity;
import com.solrivex.afterfifty.adapter.LoadMoreAdapter;
import com.solrivex.afterfifty.api.AddFriendRequestApi;
import com.solrivex.afterfifty.api.AddressMaybeFamiliarApi;
import com.solrivex.afterfifty.api.UserSearchUsersApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.SimpleUser;
import com.solrivex.afterfifty.databinding.ActivityAddFriendBinding;
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.im.IMManager;
import com.solrivex.network.easyhttp.model.HttpData;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddFriendActivity extends BaseListActivity<ActivityAddFriendBinding> {

    /**
     * mList backs the familiar-users list and mSearchList the search results; each is created in
     * its init method and handed straight to its adapter.
     */
    private ArrayList<SimpleUser> mList,mSearchList;
    private FriendAdapter mSearchAdapter;
    /**
     * Ids of users whose friend request succeeded while this screen lives. Only true is ever
     * stored, and an absent id reads as not requested. The map is not saved, so a new screen
     * starts empty.
     */
    private HashMap<Integer,Boolean> applyOkUsers = new HashMap<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.vContacts.setOnClickListener(this);
        viewBinding.swipeRefresh.setOnRefreshListener(this);
        // initList must run before getData because the list success callback passes mList, which
        // initList creates.
        initList();
        initSearchList();
        setSearchListener();
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Returning RESULT_OK here and in onBackPressed gives the caller the same result
                // whichever way the user leaves.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.vContacts:
                startActivity(new Intent(this, ContactsFriendActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return viewBinding.swipeRefresh;
    }

    private void setSearchListener(){
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //搜索框文字变化后动作
                String keyword = viewBinding.etSearch.getText().toString();
                // A non-empty keyword shows the search list and sends one request per edit.
                // Clearing the box only hides the list, so the last results stay in mSearchAdapter
                // until the next search.
                if(!StringUtils.isEmpty(keyword)){
                    viewBinding.rvSearch.setVisibility(View.VISIBLE);
                    searchList(keyword);
                }else{
                    viewBinding.rvSearch.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void getData() {
        getList();
    }

    private void initList() {
        mAdapter = new FriendAdapter(mList = new ArrayList<>());
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    private void initSearchList() {
        mSearchAdapter = new FriendAdapter(mSearchList = new ArrayList<>());
        viewBinding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvSearch.setAdapter(mSearchAdapter);
        mSearchAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    private void initLoadMore(){
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void getList(){
        EasyHttp.get(this)
                .api(new AddressMaybeFamiliarApi())
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<AddressMaybeFamiliarApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<AddressMaybeFamiliarApi.Bean> data) {
                        super.onSucceed(data);
                        // The response's items go to the base class together with mList, the list
                        // that backs mAdapter.
                        onGetListOk(mList,data.getData().items);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        onGetListFail();
                    }
                });
    }

    private void searchList(String keyword) {
        EasyHttp.get(this)
                .api(new UserSearchUsersApi(keyword))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<UserSearchUsersApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserSearchUsersApi.Bean> data) {
                        super.onSucceed(data);
                        // Results replace the search adapter's data rather than being appended, so
                        // each keyword shows only its own matches.
                        mSearchAdapter.setList(data.getData().items);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the search adapter is given null instead of keeping results
                        // from an earlier keyword.
                        mSearchAdapter.setList(null);
                    }
                });
    }

    private void goUserHomePage(int id) {
        Intent intent = new Intent(this, UserHomePageActivity.class);
        intent.putExtra("userid", id);
        startActivity(intent);
    }

    // 申请添加好友
    private void addFriend(int id) {
        // The request body is JSON with an empty remark and the target id, e.g.
        // {"remark":"","userId":42}.
        HashMap<String, Object> data = new HashMap<>();
        data.put("remark", "");
        data.put("userId", id);
        EasyHttp.post(this)
                .api(new AddFriendRequestApi())
                .json(data)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> data) {
                        super.onSucceed(data);
                        ToastUtils.showLong(getString(R.string.activity_add_friend_11));
                        // The id is recorded before onRefresh so that rows bound afterwards show
                        // the requested label and ignore further taps.
                        applyOkUsers.put(id,true);
                        onRefresh();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.showShort(getString(R.string.activity_add_friend_10));
                    }
                });
    }

    /**
     * Used by both lists. It binds one SimpleUser to a row and wires the avatar, chat and add
     * buttons, reading applyOkUsers at bind time.
     */
    private class FriendAdapter extends LoadMoreAdapter<SimpleUser, BaseViewHolder> {

        public FriendAdapter(List<SimpleUser> data) {
            super(R.layout.item_add_friend_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SimpleUser model) {
            ImageView ivAvatar = helper.findView(R.id.ivAvatar);
            TextView tvName = helper.findView(R.id.tvName);
            TextView tvDesc = helper.findView(R.id.tvDesc);
            TextView tvAddFriend = helper.findView(R.id.tvAddFriend);
            TextView tvChat = helper.findView(R.id.tvChat);
            GenderAgeView genderView = helper.findView(R.id.genderView);
            GlideUtils.loadImg(getContext(),
                    model.getAvatar(),
                    ivAvatar);
            tvName.setText(model.nickname);
            // The add button is hidden for the current user and for existing friends, while chat
            // is hidden only for the current user.
            if (model.self || model.friend)
                tvAddFriend.setVisibility(View.INVISIBLE);
            else
                tvAddFriend.setVisibility(View.VISIBLE);
            if (model.self)
                tvChat.setVisibility(View.INVISIBLE);
            else
                tvChat.setVisibility(View.VISIBLE);
            // Self rows and users with no mutual friends get the fixed text. Otherwise the count
            // is formatted in; for example, intersectFriendsNum 3 fills the format string's
            // placeholder with 3.
            if (model.self || model.intersectFriendsNum == 0)
                tvDesc.setText(getString(R.string.activity_add_friend_12));
            else
                tvDesc.setText(String.format(getString(R.string.activity_add_friend_5), model.intersectFriendsNum));
            genderView.setData(model.sex);
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goUserHomePage(model.id);
                }
            });
            tvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMManager.Companion.getInstance().routeToConversationActivity(AddFriendActivity.this,
                            Conversation.ConversationType.PRIVATE,String.valueOf(model.id));
                }
            });
            // get returns null for ids never requested, and the null check avoids unboxing that
            // null into a NullPointerException.
            boolean isApplyOk = applyOkUsers.get(model.id)==null?false:applyOkUsers.get(model.id);
            if(isApplyOk){
                tvAddFriend.setText(getString(R.string.activity_add_friend_6_1)); // 已请求加好友
            }else{
                tvAddFriend.setText(getString(R.string.activity_add_friend_6)); // 添加好友
            }
            tvAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the flag captured when this row was last bound, not a fresh lookup in
                    // applyOkUsers.
                    if(!isApplyOk)
                         addFriend(model.id);
                }
            });
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_friend;
    }

}
