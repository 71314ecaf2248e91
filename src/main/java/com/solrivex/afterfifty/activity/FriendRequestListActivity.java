/*
 * Shows a paged list of incoming friend and group requests and lets the user accept pending ones.
 * initViews builds the list and adapter, wires the back button and pull-to-refresh, then asks for
 * the first page. Each page request goes through getFriendRequestList, which hands mList and the
 * result to the base class's onGetListOk or onGetListFail. Pull-to-refresh turns off load-more and
 * resets pageInfo before fetching again, while scrolling to the end calls onLoadMore with the
 * current page. Accepting a request posts it to the friend or group endpoint, chosen by its type,
 * and on success runs the same refresh path.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseListActivity;
import com.solrivex.afterfifty.adapter.LoadMoreAdapter;
import com.solrivex.afterfifty.api.AgreeFriendRequestApi;
import com.solrivex.afterfifty.api.AgreeGroupRequestApi;
import com.solrivex.afterfifty.api.FriendRequestListApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.RelationRequest;
import com.solrivex.afterfifty.databinding.ActivityRequestFriendListBinding;
import com.solrivex.afterfifty.event.NewFriendRequestEvent;
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FriendRequestListActivity extends BaseListActivity<ActivityRequestFriendListBinding> {

    /**
     * Backing list shared with the adapter; the same instance is passed to onGetListOk so fetched
     * items land in the list the adapter displays.
     */
    private ArrayList<RelationRequest.RequestInfo> mList;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.swipeRefresh.setOnRefreshListener(this);
        // Must run before getData and initLoadMore, because both use mAdapter, which is created
        // here.
        initFriendRequestList();
        getData();
        initLoadMore();

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other clicks do nothing.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;

        }
    }

    @Override
    protected void getData() {
        getFriendRequestList();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while the list restarts from the page value set by
        // pageInfo.reset().
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        getData();
        if (getSwipeRefreshLayout() != null) {
            // The spinner is hidden on a fixed 1000 ms timer, not when the request returns, so a
            // slower response can arrive after the indicator is gone.
            new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                getSwipeRefreshLayout().setRefreshing(false);
            }
        }, 1000);

       }
    }


    @Override
    public void onLoadMore() {
        // Fetches whatever page pageInfo currently holds; this class never advances the page
        // itself.
        getData();
    }


    /**
     * 开启自动加载更多
     */
    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this false, load-more is not triggered while the loaded rows do not fill the
        // screen; for example, a first page of two rows gets no loading footer.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void getFriendRequestList() {
        // A NewFriendRequestEvent with the value -1005 goes to the default EventBus on every page
        // request, including refreshes and load-more, before the request is sent.
        EventBus.getDefault().post(new NewFriendRequestEvent(-1005));
        // pageInfo.page is read at call time, so right after onRefresh this asks for the page
        // value that reset left.
        FriendRequestListApi api = new FriendRequestListApi(pageInfo.page);
        EasyHttp.get(this)
                .api(api)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<ArrayList<RelationRequest.RequestInfo>>>(this) {
                    @Override
                    public void onSucceed(HttpData<ArrayList<RelationRequest.RequestInfo>> data) {
                        super.onSucceed(data);
                        // The page data is passed on as is; the base class decides how it is
                        // merged into mList and shown.
                        onGetListOk(mList, data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        onGetListFail();
                    }
                });

    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return viewBinding.swipeRefresh;
    }


    private void initFriendRequestList() {
        mList = new ArrayList<>();
        // The adapter is built over mList, the same list later passed to onGetListOk.
        mAdapter = new FriendRequestAdapter(mList);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvList.setAdapter(mAdapter);
        // Shown by the adapter while the list has no rows.
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }


    /**
     * 同意好友请求
     */
    private void agreeFriendRequest(String requestID) {
        // The request body is a JSON object with the single key requestId.
        Map<String, Object> map = new HashMap<>();
        map.put("requestId", requestID);
        EasyHttp.post(this)
                .api(new AgreeFriendRequestApi())
                .json(map)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<AgreeFriendRequestApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<AgreeFriendRequestApi.Bean> data) {
                        // Only success is handled here; on success the whole list reloads through
                        // onRefresh, so the row is redrawn from fresh server data.
                        onRefresh();
                    }
                });
    }

    /**
     * 同意群组请求
     */
    private void agreeGroupRequest(String requestID) {
        Map<String, Object> map = new HashMap<>();
        map.put("requestId", requestID);
        EasyHttp.post(this)
                .api(new AgreeGroupRequestApi())
                .json(map)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<AgreeGroupRequestApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<AgreeGroupRequestApi.Bean> data) {
                        // Same reload path as a friend acceptance, so both request kinds refresh
                        // the list in the same way.
                        onRefresh();
                    }
                });
    }

    /**
     * Builds two sample RequestInfo objects from inline JSON: a FRIEND request with status PENDING
     * and a GROUP request with status AGREE, covering both branches and two of the statuses in
     * convert.
     */
    private ArrayList<RelationRequest.RequestInfo> getList() {
        ArrayList<RelationRequest.RequestInfo> list = new ArrayList<>();
        Gson gson = new Gson();
        RelationRequest.RequestInfo friendInfo = gson.fromJson("{\n"
                + "    \"groupInfo\": {\n"
                + "        \"avatars\": \"\",\n"
                + "        \"id\": 0,\n"
                + "        \"name\": \"\"\n"
                + "    },\n"
                + "    \"id\": \"\",\n"
                + "    \"remark\": \"\",\n"
                + "    \"requester\": {\n"
                + "        \"avatar\": \"https://wx4.sinaimg.cn/mw1024/006a0Rdhly1g3smnuuu1sj31400u0b29.jpg\",\n"
                + "        \"id\": 0,\n"
                + "        \"nickname\": \"托马斯·韦德\",\n"
                + "        \"sex\": 0\n"
                + "    },\n"
                + "    \"status\": \"PENDING\",\n" //state  PENDING 待定   AGREE同意 REJECT拒绝
                + "    \"time\": 1643180651985,\n"
                + "    \"type\": \"FRIEND\"\n" //FRIEND 好友请求  GROUP 群聊
                + "}", RelationRequest.RequestInfo.class);

        RelationRequest.RequestInfo groupInfo = gson.fromJson("{\n"
                + "    \"groupInfo\": {\n"
                + "        \"avatars\": \"https://wx4.sinaimg.cn/mw1024/006a0Rdhly1g3smnuuu1sj31400u0b29.jpg\",\n"
                + "        \"id\": 0,\n"
                + "        \"name\": \"宇宙交流群\"\n"
                + "    },\n"
                + "    \"id\": \"\",\n"
                + "    \"remark\": \"\",\n"
                + "    \"requester\": {\n"
                + "        \"avatar\": \"https://wx4.sinaimg.cn/mw1024/006a0Rdhly1g3smnuuu1sj31400u0b29.jpg\",\n"
                + "        \"id\": 0,\n"
                + "        \"nickname\": \"托马斯·韦德\",\n"
                + "        \"sex\": 0\n"
                + "    },\n"
                + "    \"status\": \"AGREE\",\n" //state  PENDING 待定   AGREE同意 REJECT拒绝
                + "    \"time\": 1643180651985,\n"
                + "    \"type\": \"GROUP\"\n" //FRIEND 好友请求  GROUP 群聊
                + "}",RelationRequest.RequestInfo.class);
        list.add(friendInfo);
        list.add(groupInfo);
        return list;
    }


    /**
     * Opens UserHomePageActivity with the id under the extra key "userid".
     */
    private void goUserHomePage(int userid) {
        Intent intent = new Intent(this, UserHomePageActivity.class);
        intent.putExtra("userid", userid);
        startActivity(intent);

    }

    /**
     * Non-static inner class, so row click handlers can call the activity's agree methods and
     * getString.
     */
    private class FriendRequestAdapter extends LoadMoreAdapter<RelationRequest.RequestInfo, BaseViewHolder> {

        public FriendRequestAdapter(List<RelationRequest.RequestInfo> data) {
            super(R.layout.item_user_friend_request_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RelationRequest.RequestInfo model) {
            ImageView ivAvatar = holder.findView(R.id.ivAvatar);
            TextView tvName = holder.findView(R.id.tvName);
            TextView tvStatus = holder.findView(R.id.tvStatus);
            TextView agreeTV = holder.findView(R.id.agreeTV);
            TextView joinStatusTV = holder.findView(R.id.joinStatusTV);
            GenderAgeView genderView = holder.findView(R.id.genderView);

            // Any type other than exactly FRIEND, including null, is drawn from groupInfo, so such
            // a row needs a non-null groupInfo.
            if ("FRIEND".equals(model.getType())) {
                GlideUtils.loadImg(getContext(), model.getRequester().getAvatar(), ivAvatar);
                tvName.setText(model.getRequester().getNickname());
                genderView.setVisibility(View.VISIBLE);
                genderView.setData(model.getRequester().getSex());
                tvStatus.setText(getString(R.string.activity_friend_request_list_4));

            } else {
                GlideUtils.loadImg(getContext(), model.getGroupInfo().getAvatars(), ivAvatar);
                tvName.setText(model.getGroupInfo().getName());
                genderView.setVisibility(View.GONE);
                // The status format string gets an empty string as its only argument.
                tvStatus.setText(String.format(getString(R.string.fragment_chat_4), ""));
            }
            // PENDING shows the accept button; AGREE and REJECT hide it and show a fixed status
            // label instead.
            switch (model.getStatus()) {
                case "PENDING":
                    joinStatusTV.setVisibility(View.GONE);
                    agreeTV.setVisibility(View.VISIBLE);
                    break;
                case "AGREE":
                    joinStatusTV.setVisibility(View.VISIBLE);
                    agreeTV.setVisibility(View.GONE);
                    joinStatusTV.setText(getString(R.string.activity_friend_request_list_5));
                    break;
                case "REJECT":
                    joinStatusTV.setVisibility(View.VISIBLE);
                    agreeTV.setVisibility(View.GONE);
                    joinStatusTV.setText(getString(R.string.activity_friend_request_list_6));
                    break;
            }
            // The listener is set again on each bind, so a recycled row always acts on the model
            // it now shows. Every non-FRIEND type goes to the group endpoint, matching the branch
            // above.
            agreeTV.setOnClickListener(v -> {
                if ("FRIEND".equals(model.getType())) {
                    agreeFriendRequest(model.getId());
                } else {
                    agreeGroupRequest(model.getId());
                }
            });

        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_request_friend_list;
    }

}
