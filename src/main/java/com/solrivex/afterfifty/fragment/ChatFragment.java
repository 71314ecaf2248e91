/*
 * Builds the chat tab: a child conversation-list fragment, an in-room list refreshed on every
 * resume, and a friend-request header row above the conversations. initViews registers a RongIM
 * receive listener, swaps in a custom private-conversation provider, warms the user-info cache,
 * adds the child list and asks for relation requests; onDestroy removes the listener again. Each
 * received message reloads the conversation list and fetches user info only for private-chat
 * targets not yet in UserInfoListCache. Relation-request results are posted as
 * NewFriendRequestEvent counts, and a posted value of -1005 triggers a fresh request. The header
 * row is added while requests exist, and once the count falls to zero the child list is recreated
 * without it.
 */
package com.solrivex.afterfifty.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.FriendRequestListActivity;
import com.solrivex.afterfifty.activity.SearchAllActivity;
import com.solrivex.afterfifty.activity.UserHomePageActivity;
import com.solrivex.afterfifty.activity.WebActivity;
import com.solrivex.afterfifty.activity.base.BaseBindingFragment;
import com.solrivex.afterfifty.activity.im.MyConversationListFragment;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.afterfifty.adapter.InRoomAdapter;
import com.solrivex.afterfifty.api.ChatInRoomApi;
import com.solrivex.afterfifty.api.RelationRequestApi;
import com.solrivex.afterfifty.api.UserInfoListApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.InRoom;
import com.solrivex.afterfifty.common.bean.InRoomList;
import com.solrivex.afterfifty.common.bean.RelationRequest;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.cache.UserInfoListCache;
import com.solrivex.afterfifty.databinding.FragmentChatBinding;
import com.solrivex.afterfifty.event.NewFriendRequestEvent;
import com.solrivex.afterfifty.provider.MyPrivateConversationProvider;
import com.solrivex.base.util.NoDoubleClickListener;
import com.solrivex.network.easyhttp.model.HttpData;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseBindingFragment<FragmentChatBinding> {


    /**
     * Null until addChatFragment runs; each later call of addChatFragment replaces it with a new
     * instance.
     */
    private MyConversationListFragment conversationListFragment = null;    //单聊fragment


    /**
     * Kept in a final field so the exact instance registered in initViews is the one removed in
     * onDestroy.
     */
    private final RongIMClient.OnReceiveMessageWrapperListener mOnReceiveMessageListener;


    public ChatFragment() {

        // Every received message, including each one of an offline batch, re-reads the whole
        // conversation list so newly seen private-chat partners get their user info cached.
        mOnReceiveMessageListener =
                new RongIMClient.OnReceiveMessageWrapperListener() {
                    @Override
                    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                        getConversationListIds();
                        return false;
                    }
                };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewFriendRequestEvent(NewFriendRequestEvent event) {
        // Only -1005 triggers a refetch; getRelationRequest itself posts counts of zero or more,
        // so its own events never loop back into another request.
        if (event.getNum() == -1005) {
            getRelationRequest();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_chat;
    }

    @Override
    protected boolean registerEventBus() {
        // Opting into EventBus is what lets onNewFriendRequestEvent receive posted events.
        return true;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // vAvatar and vSearch route to onClick(View); vMsg gets its own NoDoubleClickListener so
        // rapid repeated taps open the notice page only once.
        viewBinding.vAvatar.setOnClickListener(this);
        viewBinding.vSearch.setOnClickListener(this);
        viewBinding.vMsg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                goSysMsgPage();
            }
        });


        // Registered here and removed in onDestroy; the two calls must stay paired or messages
        // keep reaching a destroyed fragment.
        IMCenter.getInstance().addOnReceiveMessageListener(mOnReceiveMessageListener);
        // The provider is swapped before addChatFragment so it is in place before the child list
        // is created.
        initPrivateChatUserInfoUIProvider();
        getConversationListIds();
        addChatFragment();
        getRelationRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not in initViews, so rooms joined or left elsewhere show up when
        // the user returns to this tab.
        getChatInRoom();
    }

    private void addChatFragment() {
        //单聊
        conversationListFragment = new MyConversationListFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace rather than add, so a second call swaps the old list out; getRelationRequest
        // relies on this to drop the header row.
        transaction.replace(R.id.listFrame, conversationListFragment);
        // Allows committing after the state was saved, which can happen because this is also
        // called from a network callback; the transaction may then be lost on state restore.
        transaction.commitAllowingStateLoss();
    }

    private void initPrivateChatUserInfoUIProvider() {
        // The replacement is made in the shared RongConfigCenter configuration rather than on this
        // fragment's list.
        RongConfigCenter.conversationListConfig().getProviderManager().replaceProvider(PrivateConversationProvider.class, new MyPrivateConversationProvider());
    }

    private void getChatInRoom() {
        EasyHttp.get(this)
                .api(new ChatInRoomApi())
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<InRoomList>>(this) {
                    @Override
                    public void onSucceed(HttpData<InRoomList> result) {
                        // No data or a failed request hides the section exactly like an empty list
                        // does.
                        if (result.isRequestSucceed() && result.getData() != null) {
                            if (result.getData().getItems().isEmpty()) {
                                viewBinding.tvTitle1.setVisibility(View.GONE);
                                viewBinding.tvTitle1.setVisibility(View.GONE);
                                viewBinding.hotRecyView.setVisibility(View.GONE);
                            } else {
                                viewBinding.tvTitle1.setVisibility(View.VISIBLE);
                                viewBinding.hotRecyView.setVisibility(View.VISIBLE);
                                // A new adapter is built on each successful response; tapping a
                                // room opens MediaRoomActivity with the room id in the "data"
                                // extra.
                                InRoomAdapter inRoomAdapter = new InRoomAdapter(result.getData().getItems(), (InRoom room) -> {
                                    Intent intent = new Intent(getContext(), MediaRoomActivity.class);
                                    intent.putExtra("data", room.getRoomId());
                                    startActivity(intent);
                                    return null;
                                });
                                viewBinding.hotRecyView.setAdapter(inRoomAdapter);
                            }
                        } else {
                            viewBinding.tvTitle1.setVisibility(View.GONE);
                            viewBinding.hotRecyView.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }


    /**
     * Collects target ids of private conversations only; for conversations private "a", group "g",
     * private "b" the list becomes ["a", "b"]. A null result or an error fetches nothing.
     */
    private void getConversationListIds() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                ArrayList<String> list = new ArrayList<>();
                if (conversations == null) {
                } else {

                    for (Conversation conversation : conversations) {
                        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                            list.add(conversation.getTargetId());
                        }
                    }
                    getUserInfoList(list);
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }


    /**
     * Mutates the list passed in; that is harmless here because getConversationListIds builds a
     * fresh list for every call. Example: ids [a, b, c] with [b] cached fetches only [a, c].
     */
    private void getUserInfoList(ArrayList<String> arrayList) {
        // Only ids not already cached are fetched; if none are new, nothing is fetched.
        arrayList.removeAll(UserInfoListCache.INSTANCE.getInfoIdList());
        if (arrayList.isEmpty()) {
            return;
        }
        EasyHttp.get(this)
                .api(new UserInfoListApi(arrayList))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<UserInfoListApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UserInfoListApi.Bean> result) {
                        super.onSucceed(result);
                        // A failed or empty response leaves both cache lists untouched.
                        if (!result.isRequestSucceed() || result.getData() == null || result.getData().items == null) {
                            return;
                        }
                        // Ids are recorded only after the request succeeds, so a failed request is
                        // retried later.
                        UserInfoListCache.INSTANCE.getInfoIdList().addAll(arrayList);
                        // Results for the newly fetched ids are appended.
                        UserInfoListCache.INSTANCE.getUserInfoList().addAll(result.getData().items);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }

    /**
     * Refreshes the unread friend/group request count and keeps the header row and the posted
     * count in step with it; a null data body returns without posting anything.
     */
    private void getRelationRequest() {
        EasyHttp.get(this)
                .api(new RelationRequestApi())
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<RelationRequest>>(this) {

                    @Override
                    public void onSucceed(HttpData<RelationRequest> result) {
                        super.onSucceed(result);
                        if (result.getData() == null) {
                            return;
                        }
                        // For a count of 3 the field becomes 3, 3 is posted to subscribers, and
                        // the header shows or updates to "3".
                        if (result.getData().getCount() > 0) {
                            currentRelationRequestUnReadCount = result.getData().getCount();
                            EventBus.getDefault().post(new NewFriendRequestEvent(currentRelationRequestUnReadCount));
                            setRelationRequestView(result.getData());
                        } else {
                            currentRelationRequestUnReadCount = 0;
                            EventBus.getDefault().post(new NewFriendRequestEvent(0));
                            // Recreating the child list is the only way the header is removed, and
                            // it happens only when a header was actually added, so a zero count
                            // with no header causes no extra fragment swap.
                            if (addHeaderViewed) {
                                addChatFragment();
                                addHeaderViewed = false;
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }


    /**
     * Last count received from the server, exposed through the getter below for other screens.
     */
    private int currentRelationRequestUnReadCount = 0;
    /**
     * True only while the current child list carries the header inserted by
     * setRelationRequestView.
     */
    private Boolean addHeaderViewed = false;

    public int getCurrentRelationRequestUnReadCount() {
        return this.currentRelationRequestUnReadCount;
    }

    /**
     * The first response with requests inflates and inserts the header; later ones rewrite the
     * existing header in place so repeated responses never stack extra rows. Nothing happens while
     * the child list is still null.
     */
    private void setRelationRequestView(RelationRequest data) {
        if (conversationListFragment != null && conversationListFragment.getHeaderCount() == 0) {

            // Inflated without a parent, so layout params from the root of item_new_friend_request
            // are not applied.
            View newRelationView = LayoutInflater.from(getContext()).inflate(R.layout.item_new_friend_request, null, false);
            setViewData(data, newRelationView);
            conversationListFragment.addHeaderView(newRelationView);
            conversationListFragment.notifyDataSetChanged();
            addHeaderViewed = true;
        } else {
            if (conversationListFragment != null) {
                View header = conversationListFragment.getHeader();
                if (header != null) {
                    setViewData(data, header);
                }
            }
        }
    }

    /**
     * Fills the header from the newest request: type "FRIEND" shows the requester nickname via
     * fragment_chat_3, any other type shows the group name via fragment_chat_4, and both format
     * the request time with RongDateUtils. The click listener is set again on every call,
     * replacing the previous one when the header is reused.
     */
    private void setViewData(RelationRequest data, View newRelationView) {

        TextView tvTime = newRelationView.findViewById(R.id.rc_conversation_date);
        TextView tvUnreadCount = newRelationView.findViewById(R.id.rc_conversation_unread_count);
        TextView tvNickname = newRelationView.findViewById(R.id.rc_conversation_content);
        tvUnreadCount.setText(String.valueOf(data.getCount()));
        if ("FRIEND".equals(data.getRequestInfo().getType())) {
            RelationRequest.RequestInfo.Requester requester = data.getRequestInfo().getRequester();
            tvNickname.setText(String.format(getString(R.string.fragment_chat_3), requester.getNickname()));
            tvTime.setText(RongDateUtils.getConversationListFormatDate(data.getRequestInfo().getTime(), getActivity()));
        } else {
            RelationRequest.RequestInfo.GroupInfo groupInfo = data.getRequestInfo().getGroupInfo();
            tvNickname.setText(String.format(getString(R.string.fragment_chat_4), groupInfo.getName()));
            tvTime.setText(RongDateUtils.getConversationListFormatDate(data.getRequestInfo().getTime(), getActivity()));
        }
        newRelationView.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), FriendRequestListActivity.class))
        );

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // vMsg is not handled here because it has its own no-double-click listener.
        switch (v.getId()) {
            case R.id.vAvatar:
                goSelfHomePage();
                break;
            case R.id.vSearch:
                startActivity(new Intent(getContext(), SearchAllActivity.class));
                break;
        }
    }


    private void goSysMsgPage() {
        // The system notice page opens in WebActivity, which reads the "title" and "url" extras.
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("title", getString(R.string.activity_sys_msg_1));
        intent.putExtra("url", "http://m.app.example/#/page_system_notice");
        startActivity(intent);
    }


    private void goSelfHomePage() {
        Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
        // Uses the id from UserCache, so this always opens the signed-in user's own page.
        intent.putExtra("userid", UserCache.getInstance().getCache().id);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Removes the listener before super.onDestroy so no message callback starts a conversation
        // reload once teardown begins.
        IMCenter.getInstance().removeOnReceiveMessageListener(mOnReceiveMessageListener);
        super.onDestroy();
    }
}
