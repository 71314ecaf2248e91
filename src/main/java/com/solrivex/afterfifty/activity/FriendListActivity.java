/*
 * Shows the user's friends in a paged list with a separate search overlay; in invite mode each row
 * becomes an invite button for the room passed in the intent. The main list pages through
 * FriendListApi via the list base class's refresh and load-more hooks. Each keystroke in the
 * search box requests page 1 filtered by that keyword into a second adapter shown over the list.
 * Row actions open a profile, start a private chat, delete a friend after confirmation, or open
 * the text editor for a note, whose result is only shown in a toast. Both adapters are
 * FriendAdapter instances whose row layout depends on isRoomInviteMode.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.solrivex.afterfifty.api.FriendDeleteApi;
import com.solrivex.afterfifty.api.FriendListApi;
import com.solrivex.afterfifty.api.RoomSendPrivateMessageInviteApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.SimpleUser;
import com.solrivex.afterfifty.databinding.ActivityFriendListBinding;
import com.solrivex.afterfifty.dialog.DeleteTipDialog;
import com.solrivex.base.view.GenderAgeView;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.im.IMManager;
import com.solrivex.network.easyhttp.model.HttpData;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 好友列表
 */
public class FriendListActivity extends BaseListActivity<ActivityFriendListBinding> {

    /**
     * Adapter of the search overlay; the main list uses the inherited mAdapter.
     */
    private FriendAdapter mSearchAdapter;
    private ArrayList<SimpleUser> mList;
    private ArrayList<SimpleUser> mSearchList;
    /**
     * Holds the latest popup so that its item click can dismiss it; each tap on a row's more icon
     * builds a new one.
     */
    private QMUIPopup mGlobalAction;
    /**
     * Created on first use and reused for every later delete prompt.
     */
    private DeleteTipDialog deleteTipDialog;
    /**
     * Read once from "is_invite_mode"; it switches every row of both adapters to the invite
     * layout.
     */
    private boolean isRoomInviteMode;
    private int mRoomId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_friend_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        isRoomInviteMode = getIntent().getBooleanExtra("is_invite_mode", false);
        // Is -1 when the intent carries no "id"; it is sent as the room in every invite request.
        mRoomId = getIntent().getIntExtra("id", -1);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.swipeRefresh.setOnRefreshListener(this);
        initFriendList();
        initSearchList();
        onRefresh();
        initLoadMore();
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String values = viewBinding.etSearch.getText().toString();
                // Each non-empty change sends its own search request. Clearing the box hides the
                // overlay with INVISIBLE but leaves its last results in the adapter.
                if (!StringUtils.isEmpty(values)) {
                    viewBinding.rvSearch.setVisibility(View.VISIBLE);
                    searchFriendList(values);
                } else {
                    viewBinding.rvSearch.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // The back icon and the system back key both return RESULT_OK with no data.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void getData() {
        getFriendList();
    }

    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load-more fires automatically near the end of the list, but not when the first page does
        // not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void getFriendList() {
        String keyword = viewBinding.etSearch.getText().toString();
        // The page number comes from the inherited pageInfo, so the base class owns the paging
        // position; results and failures are handed back to it through onGetListOk and
        // onGetListFail.
        FriendListApi friendListApi = new FriendListApi(pageInfo.page);
        EasyHttp.get(this)
                .api(friendListApi)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<FriendListApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<FriendListApi.Bean> result) {
                        super.onSucceed(result);
                        onGetListOk(result.getData().items);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        onGetListFail();
                    }
                });
    }

    private void searchFriendList(String keyword) {
        // Always asks for page 1 with the keyword, so search results never page further. setList
        // replaces the overlay contents on success and clears them on failure.
        FriendListApi friendListApi = new FriendListApi(1, keyword);
        EasyHttp.get(this)
                .api(friendListApi)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<FriendListApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<FriendListApi.Bean> result) {
                        super.onSucceed(result);
                        mSearchAdapter.setList(result.getData().items);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        mSearchAdapter.setList(null);
                    }
                });
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return viewBinding.swipeRefresh;
    }

    private void initFriendList() {
        mList = new ArrayList<>();
        // mAdapter is the inherited field and wraps mList; the empty layout shows while it holds
        // no rows.
        mAdapter = new FriendAdapter(mList);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    private void initSearchList() {
        mSearchList = new ArrayList<>();
        mSearchAdapter = new FriendAdapter(mSearchList);
        viewBinding.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvSearch.setAdapter(mSearchAdapter);
        mSearchAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    private ArrayList<SimpleUser> getList() {
        ArrayList<SimpleUser> arrayList = new ArrayList<>();
        SimpleUser simpleUser = new SimpleUser("aaa");
        SimpleUser simpleUser2 = new SimpleUser("bbb");
        SimpleUser simpleUser3 = new SimpleUser("ccc");
        arrayList.add(simpleUser);
        arrayList.add(simpleUser2);
        arrayList.add(simpleUser3);
        return arrayList;
    }

    private void onClickMore(View view, int id, String name) {
        // The menu is built from a single string, so position 0 is its only entry and it opens the
        // delete prompt.
        final String[] items = new String[]{getString(R.string.activity_friend_list_6)};
        List<String> data = new ArrayList<>();
        Collections.addAll(data, items);
        final ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.item_common_list_pop_menu, data);
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
                switch (position) {
                    case 1:
                        changeName(id,name);
                        break;
                    case 0:
                        showDelTipDialog(id, name);
                        break;
                    default:
                        break;
                }
                if (mGlobalAction != null) {
                    mGlobalAction.dismiss();
                }
            }
        };
        // The popup is 87 dp wide and at most 300 dp tall, anchored to the tapped more icon and
        // kept 10 dp from the screen edges.
        mGlobalAction = QMUIPopups.listPopup(this,
                QMUIDisplayHelper.dp2px(this, 87),
                QMUIDisplayHelper.dp2px(this, 300),
                adapter,
                onItemClickListener)
                .animStyle(2)
                .preferredDirection(1)
                .shadow(true)
                .radius(QMUIDisplayHelper.dp2px(this, 4))
                .shadowElevation(5, 1)
                .shadowInset(10)
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 10))
                .offsetYIfTop(QMUIDisplayHelper.dp2px(this, 5))
                .skinManager(QMUISkinManager.defaultInstance(this));
        mGlobalAction.show(view);
    }

    private void goUserHomePage(int id) {
        Intent intent = new Intent(this, UserHomePageActivity.class);
        intent.putExtra("userid", id);
        startActivity(intent);
    }

    private void showDelTipDialog(int id, String name) {
        if (deleteTipDialog == null) {
            deleteTipDialog = new DeleteTipDialog(this);
        }
        deleteTipDialog.setName(name);
        // The listener is replaced on every show, so confirming deletes the id from the most
        // recent prompt rather than one captured earlier.
        deleteTipDialog.setListener(new DeleteTipDialog.Listener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                delFriend(id);
            }
        });
        deleteTipDialog.show();
    }

    private void delFriend(int id) {
        EasyHttp.delete(this)
                .api(new FriendDeleteApi(id))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        super.onSucceed(result);
                        // After the server deletes the friend, the local private conversation
                        // keyed by the friend's id as a string is removed and the list is
                        // reloaded.
                        IMManager.Companion.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, String.valueOf(id));
                        ToastUtils.showShort("删除成功");
                        onRefresh();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void changeName(int id, String name) {
        Intent intent = new Intent(FriendListActivity.this, EditTxtInfoActivity.class);
        // The notes type makes the editor return its text in "r_data" instead of calling the
        // server, with a 5-character limit; request code 9 is matched in onActivityResult.
        intent.putExtra("type", EditTxtInfoActivity.TYPE_SET_NOTES);
        intent.putExtra("data", name);
        startActivityForResult(intent, 9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The returned note is only shown in a toast; nothing here stores it.
            if (requestCode == 9) {
                ToastUtils.showShort("备注:" + data.getStringExtra("r_data"));
            }
        }
    }

    private void inviteFriend(int id) {
        EasyHttp.post(this)
                .api(new RoomSendPrivateMessageInviteApi(id, mRoomId))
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
     * Rows use item_user_friend_list normally and item_user_friend_room_invite_list in invite
     * mode, chosen through view type 1.
     */
    private class FriendAdapter extends LoadMoreAdapter<SimpleUser, BaseViewHolder> {

        public FriendAdapter(@Nullable List<SimpleUser> data) {
            super(R.layout.item_user_friend_list, data);
        }

        @Override
        protected int getDefItemViewType(int position) {
            // Every position gets type 1 in invite mode, so one adapter never mixes the two
            // layouts.
            if (isRoomInviteMode) {
                return 1;
            }
            return super.getDefItemViewType(position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 bypasses the base layout id and inflates the invite row directly.
            if (viewType == 1) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_user_friend_room_invite_list, parent, false);
                return new BaseViewHolder(view);
            }
            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        protected void convert(BaseViewHolder holder, SimpleUser model) {
            // These views are looked up for both layouts, so each row layout needs ivAvatar,
            // tvName, genderView, tvStatus and vOnline.
            ImageView ivAvatar = holder.findView(R.id.ivAvatar);
            TextView tvName = holder.findView(R.id.tvName);
            GenderAgeView genderView = holder.findView(R.id.genderView);
            TextView tvStatus = holder.findView(R.id.tvStatus);
            View vOnline = holder.findView(R.id.vOnline);
            GlideUtils.loadImg(getContext(), model.getAvatar(), ivAvatar);
            tvName.setText(model.nickname);
            genderView.setData(model.sex);
            tvStatus.setText(model.status);
            // The online dot shows only when the status equals that exact text; any other status
            // hides it but keeps its space.
            vOnline.setVisibility("当前在线".equals(model.status) ? View.VISIBLE : View.INVISIBLE);
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar opens that user's profile through the "userid" extra.
                    goUserHomePage(model.id);
                }
            });
            // Invite rows wire only the invite button. Normal rows wire two things: chat, which
            // opens a private conversation keyed by the friend's id, and the more menu with the
            // friend's id and nickname.
            if (1 == holder.getItemViewType()) {
                TextView tvInvite = holder.findView(R.id.tvInvite);
                tvInvite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inviteFriend(model.id);
                    }
                });
            } else {
                ImageView ivMore = holder.findView(R.id.ivMore);
                TextView tvChat = holder.findView(R.id.tvChat);
                tvChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMManager.Companion.getInstance().routeToConversationActivity(FriendListActivity.this, Conversation.ConversationType.PRIVATE, String.valueOf(model.id));
                    }
                });
                ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickMore(ivMore, model.id, model.nickname);
                    }
                });
            }
        }
    }
}
