/*
 * Shows the user's groups in two lists, the ones they own and the ones they joined, plus a search
 * overlay that queries both. initViews builds the three adapters before getData fires the
 * owned-groups request and the paged joined-groups request, whose results flow into the base list
 * helpers. Typed text starts a chained search, owned groups first and then joined groups, guarded
 * by a sequence counter so late replies are dropped. Each row either opens the chat and a more
 * menu (mute, or quit for non-owners) or, in room invite mode, sends an invite for the room passed
 * in the intent.
 */
package com.solrivex.afterfifty.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseListActivity;
import com.solrivex.afterfifty.adapter.LoadMoreAdapter;
import com.solrivex.afterfifty.api.GroupMyGroupsApi;
import com.solrivex.afterfifty.api.GroupOwnerGroupsApi;
import com.solrivex.afterfifty.api.GroupQuitApi;
import com.solrivex.afterfifty.api.RoomSendGroupMessageInviteApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.GroupItemModel;
import com.solrivex.afterfifty.databinding.ActivityGroupListBinding;
import com.solrivex.afterfifty.dialog.DeleteTipDialog;
import com.solrivex.base.util.ListUtil;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.im.IMManager;
import com.solrivex.network.easyhttp.model.HttpData;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能：群列表
 */
public class GroupListActivity extends BaseListActivity<ActivityGroupListBinding> {

    /**
     * Adapter and backing list for groups the user owns; filled wholesale by getMyCreateGroup,
     * with no paging.
     */
    private GroupAdapter mCreateAdapter;
    private ArrayList<GroupItemModel> mCreateList;

    /**
     * Backing list for joined groups; its adapter is the base class's mAdapter, so paging and
     * refresh run through the base helpers.
     */
    private ArrayList<GroupItemModel> mList;

    /**
     * Working list that collects owned results, then joined results, for the current keyword
     * before they are handed to mSearchAdapter.
     */
    private ArrayList<GroupItemModel> mSearchList;
    private GroupAdapter mSearchAdapter;
    /**
     * Incremented once per non-empty keyword; each request remembers the value it started with and
     * ignores its reply if the counter has moved on.
     */
    private int mSearchSeq;

    /**
     * Last more-menu popup shown; a new one replaces it on each tap so the item listener can
     * dismiss it.
     */
    private QMUIPopup mGlobalAction;
    /**
     * Created on first use and then reused for every quit confirmation.
     */
    private DeleteTipDialog deleteTipDialog;

    /**
     * Read once from the intent; when true every row of every adapter uses the invite layout.
     */
    private boolean isRoomInviteMode;

    /**
     * Room to invite groups into; stays -1 when the intent has no "id" extra.
     */
    private int mRoomId;

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return viewBinding.swipeRefresh;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both extras are read before any adapter is built, because getDefItemViewType consults
        // isRoomInviteMode for the first rows bound.
        isRoomInviteMode= getIntent().getBooleanExtra("is_invite_mode",false);
        mRoomId=getIntent().getIntExtra("id",-1);
        viewBinding.ivBack.setOnClickListener(this);

        viewBinding.swipeRefresh.setOnRefreshListener(this);

        // The adapters must exist before getData, since its callbacks write straight into
        // mCreateAdapter and mAdapter.
        initMyCreateGroupList();
        initMyJoinGroupList();
        initSearchList();
        getData();

        // Runs after initMyJoinGroupList because it configures mAdapter, which that method
        // creates.
        initLoadMore();

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole field text is used rather than s, with the same result; each edit
                // starts a fresh search for that exact text.
                String keyword = viewBinding.etSearch.getText().toString();
                if (!StringUtils.isEmpty(keyword)) {
                    viewBinding.rvSearch.setVisibility(View.VISIBLE);
                    searchGroupList(keyword);
                } else {
                    // Clearing the field only hides the overlay; INVISIBLE keeps its layout space
                    // and leaves the old results in place.
                    viewBinding.rvSearch.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_group_list;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void getData() {
        // Both requests run in parallel; a refresh reloads owned groups in full and joined groups
        // for the current pageInfo.page.
        getMyCreateGroup();
        getMyJoinGroup();
    }


    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, a first page too short to fill the screen does not trigger a further
        // load.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    /**
     * Replaces the owned list with the server reply and shows the "my groups" header only when
     * that reply is non-empty.
     */
    private void getMyCreateGroup() {
        EasyHttp.get(this)
                .api(new GroupOwnerGroupsApi())
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<ArrayList<GroupItemModel>>>(this) {
                    @Override
                    public void onSucceed(HttpData<ArrayList<GroupItemModel>> result) {
                        super.onSucceed(result);
                        mCreateAdapter.setList(result.getData());
                        // An empty or null list hides the header, so no heading sits above zero
                        // rows.
                        viewBinding.tvMyGroup.setVisibility(ListUtil.isEmptyOrNull(result.getData()) ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        viewBinding.tvMyGroup.setVisibility(View.GONE);
                        // On failure the owned section is emptied and hidden rather than keeping
                        // stale rows.
                        mCreateAdapter.setList(null);
                    }
                });
    }

    /**
     * Requests one page of joined groups and leaves appending, replacing and load-more state to
     * onGetListOk and onGetListFail.
     */
    private void getMyJoinGroup() {
        EasyHttp.get(this)
                .api(new GroupMyGroupsApi(pageInfo.page))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<ArrayList<GroupItemModel>>>(this) {
                    @Override
                    public void onSucceed(HttpData<ArrayList<GroupItemModel>> result) {
                        super.onSucceed(result);
                        onGetListOk(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        onGetListFail();
                    }
                });
    }

    /**
     * Clearing before the increment means results from any earlier keyword can no longer be
     * appended, since their callbacks see a newer counter.
     */
    private void searchGroupList(String keyword) {
        mSearchList.clear();
        // Example: typing "a" then "ab" quickly gives seq 1 and seq 2; a late reply for "a" sees
        // seq 1 != 2 and returns.
        mSearchSeq++;
        searchMyCreateGroup(keyword);
    }

    private void searchMyCreateGroup(String keyword) {
        // Captured now so the callback can tell whether a newer keyword has started since this
        // request was sent.
        final int seq = mSearchSeq;
        EasyHttp.get(this)
                .api(new GroupOwnerGroupsApi(keyword))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<ArrayList<GroupItemModel>>>(this) {
                    @Override
                    public void onSucceed(HttpData<ArrayList<GroupItemModel>> result) {
                        super.onSucceed(result);
                        // A stale reply stops here and does not chain the joined search either, so
                        // only the newest keyword reaches the adapter.
                        if (seq != mSearchSeq) {
                            return;
                        }
                        // Owned matches go in first, so they appear above joined matches in the
                        // merged result.
                        mSearchList.addAll(result.getData());
                        searchMyJoinGroup(keyword);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (seq != mSearchSeq) {
                            return;
                        }
                        // A failed owned search still runs the joined search, so the user can see
                        // joined matches alone.
                        searchMyJoinGroup(keyword);
                    }
                });
    }

    private void searchMyJoinGroup(String keyword) {
        final int seq = mSearchSeq;
        EasyHttp.get(this)
                .api(new GroupMyGroupsApi(1, keyword))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<ArrayList<GroupItemModel>>>(this) {
                    @Override
                    public void onSucceed(HttpData<ArrayList<GroupItemModel>> result) {
                        super.onSucceed(result);
                        if (seq != mSearchSeq) {
                            return;
                        }
                        mSearchList.addAll(result.getData());
                        // Hands the adapter a separate list, so the next keystroke's clear() of
                        // mSearchList touches only the working list.
                        mSearchAdapter.setList(new ArrayList<>(mSearchList));
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (seq != mSearchSeq) {
                            return;
                        }
                        // A failed joined search empties the overlay even if owned matches were
                        // collected, showing the empty view.
                        mSearchAdapter.setList(null);
                    }
                });
    }

    /**
     * 初始化创建的群资料
     */
    private void initMyCreateGroupList() {
        mCreateList = new ArrayList<GroupItemModel>();
        mCreateAdapter = new GroupAdapter(mCreateList);
        viewBinding.rvMyCreateGroup.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvMyCreateGroup.setAdapter(mCreateAdapter);
    }

    /**
     * 初始化加入的群资料
     */
    private void initMyJoinGroupList() {
        mList = new ArrayList<GroupItemModel>();
        // Assigned to the base mAdapter so the base refresh and load-more logic drives this list.
        mAdapter = new GroupAdapter(mList);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }


    /**
     * 初始化搜索资料
     */
    private void initSearchList() {
        mSearchList = new ArrayList<GroupItemModel>();
        mSearchAdapter = new GroupAdapter(mSearchList);
        viewBinding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvSearch.setAdapter(mSearchAdapter);
        mSearchAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    /**
     * Builds a three-element list holding the same GroupItemModel instance three times.
     */
    private ArrayList<GroupItemModel> getList() {
        ArrayList<GroupItemModel> list = new ArrayList<>();
        GroupItemModel item = new GroupItemModel();
        list.add(item);
        list.add(item);
        list.add(item);
        return list;
    }


    /**
     * Owners get one menu entry and others get two, so position 1 (quit) can only be reached by a
     * non-owner.
     */
    private void onClickMore(View v, int id, String name, int ownerId) {
        //判断是否为群主
        String[] strings;
        // Compares the group owner with the cached user id; a match means the user created the
        // group and may not quit it.
        if (ownerId == UserCache.getInstance().getCache().id) {
            //群主
            strings = new String[]{getString(R.string.activity_group_list_5)};
        } else {
            strings = new String[]{getString(R.string.activity_group_list_5), getString(R.string.activity_group_list_6)};
        }
        ArrayList<String> titleList = new ArrayList<>();
        Collections.addAll(titleList, strings);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_common_list_pop_menu, titleList);
        //adapter条目点击事件
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // Positions map to the entries built above: 0 mutes the group chat, 1 asks to
                // confirm quitting.
                switch (position) {
                    case 0:
                        noDisturb(id, name);
                        break;
                    case 1:
                        showTipDialog(id, name);
                        break;
                    default:
                        break;
                }
                // Dismisses the popup that was shown last, which is the one this listener belongs
                // to.
                if (mGlobalAction != null) {
                    mGlobalAction.dismiss();
                }
            }
        };
        //popwindow展示
        mGlobalAction = QMUIPopups.listPopup(this,
                QMUIDisplayHelper.dp2px(this, 87),
                QMUIDisplayHelper.dp2px(this, 300),
                adapter,
                listener)
                .animStyle(2)
                .preferredDirection(1)
                .shadow(true)
                .radius(QMUIDisplayHelper.dp2px(this, 4))
                .shadowElevation(5, 1.0f)
                .shadowInset(10)
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 10))
                .offsetYIfTop(QMUIDisplayHelper.dp2px(this, 5))
                .skinManager(QMUISkinManager.defaultInstance(this))//绑定皮肤管理器
                .show(v);
    }

    /**
     * 免打扰
     */
    private void noDisturb(int id, String name) {
        // Sets the group's IM conversation, keyed by the group id as a string, to do-not-disturb;
        // only success shows a toast.
        Conversation.ConversationNotificationStatus mConversationNotificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                String.valueOf(id),
                mConversationNotificationStatus,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        ToastUtils.showLong("设置成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    /**
     * 显示退出群弹窗
     */
    private void showTipDialog(int id, String name) {
        // Name and listener are reset on every call, so confirming always quits the group last
        // chosen even though the dialog is shared.
        if (deleteTipDialog == null) {
            deleteTipDialog = new DeleteTipDialog(this);
            deleteTipDialog.setType(1);
        }
        deleteTipDialog.setName(name);
        // The confirm callback captures this call's id, replacing any listener from an earlier
        // group.
        deleteTipDialog.setListener(new DeleteTipDialog.Listener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                quitGroup(id);
            }
        });
        deleteTipDialog.show();
    }

    /**
     * Sends a DELETE for the group, then on success drops its local group conversation and reloads
     * both lists.
     */
    private void quitGroup(int id) {
        EasyHttp.delete(this)
                .api(new GroupQuitApi(id))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        super.onSucceed(result);
                        IMManager.Companion.getInstance().removeConversation(Conversation.ConversationType.GROUP, String.valueOf(id));
                        IMManager.Companion.getInstance().removeConversation(Conversation.ConversationType.GROUP, String.valueOf(id));
                        ToastUtils.showShort("退出成功");

                        // Refreshing the lists removes the group just left from the joined list.
                        onRefresh();

                        // Marks the result OK so the screen that opened this one can see that
                        // membership changed.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * 房间邀请群聊
     */
    private void inviteGroup(int id) {
        // Posts an invite for group id into mRoomId and reports success or failure with a toast;
        // the lists are not changed.
        EasyHttp.post(this)
                .api(new RoomSendGroupMessageInviteApi(id, mRoomId))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        super.onSucceed(result);
                        ToastUtils.showShort(getString(R.string.activity_room_invite_success));
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.showShort(getString(R.string.activity_room_invite_fail));
                    }
                });
    }


    /**
     * Shared by the owned, joined and search lists; it picks the normal or invite row layout and
     * wires row buttons to this activity's actions.
     */
    private class GroupAdapter extends LoadMoreAdapter<GroupItemModel, BaseViewHolder> {

        //邀请模式下使用邀请条目布局
        @Override
        protected int getDefItemViewType(int position) {
            // Type 1 means the invite layout; otherwise the base type is used, which gives the
            // default layout from the constructor.
            if (isRoomInviteMode) {
                return 1;
            } else {
                return super.getDefItemViewType(position);
            }
        }

        public GroupAdapter(List<GroupItemModel> data) {
            super(R.layout.item_my_group_list, data);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only type 1 is inflated here; every other type falls back to item_my_group_list.
            if (viewType == 1) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_my_group_room_invite_list, parent, false);
                return new BaseViewHolder(view);
            }
            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupItemModel model) {
            ImageView imageView = helper.findView(R.id.ivAvatar);
            TextView tvName = helper.findView(R.id.tvName);
            TextView tvDistance = helper.findView(R.id.tvDistance);
            TextView tvMemberNum = helper.findView(R.id.tvMemberNum);

            GlideUtils.loadImg(getContext(), model.avatar, imageView);
            tvName.setText(model.name);
            tvDistance.setText(model.getDistance(getContext()));
            tvMemberNum.setText(model.getUserNum());

            // The branch follows the holder's view type, so each layout only looks up the views it
            // contains (tvInvite versus tvChat and ivMore).
            if (1 == helper.getItemViewType()) {
                TextView tvInvite = helper.findView(R.id.tvInvite);
                tvInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inviteGroup(model.id);
                    }
                });
            } else {
                TextView tvChat = helper.findView(R.id.tvChat);
                ImageView ivMore = helper.findView(R.id.ivMore);
                tvChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the group chat using the group id as the conversation target; the
                        // listener is set on every bind so a recycled row uses its current model.
                        IMManager.Companion.getInstance().routeToConversationActivity(GroupListActivity.this, Conversation.ConversationType.GROUP, String.valueOf(model.id));
                    }
                });

                ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickMore(ivMore, model.id, model.name, model.ownerId);
                    }
                });
            }
        }
    }
}
