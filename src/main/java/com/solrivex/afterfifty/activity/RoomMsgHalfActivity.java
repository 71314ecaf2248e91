/*
 * Shows the conversation list fragment with a header row for a pending friend or group request,
 * and keeps a shared cache of user info filled for private-chat peers. On start it replaces the
 * private conversation row provider, reads the IM conversation list, adds the fragment and fetches
 * pending requests. Every received IM message reads the conversation list again, so user info for
 * new peers gets fetched. The request count is posted as a NewFriendRequestEvent. A positive count
 * adds or updates the header, and zero rebuilds the fragment to drop a header added earlier. An
 * event carrying -1005 makes the screen fetch the requests again.
 */
package com.solrivex.afterfifty.activity;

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
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.activity.im.MyConversationListFragment;
import com.solrivex.afterfifty.api.RelationRequestApi;
import com.solrivex.afterfifty.api.UserInfoListApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.RelationRequest;
import com.solrivex.afterfifty.common.cache.UserInfoListCache;
import com.solrivex.afterfifty.databinding.ActivityRoomMsgHalfBinding;
import com.solrivex.afterfifty.event.NewFriendRequestEvent;
import com.solrivex.afterfifty.provider.MyPrivateConversationProvider;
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

public class RoomMsgHalfActivity extends BaseBindingActivity<ActivityRoomMsgHalfBinding> {
    /**
     * Runs for each received IM message and only triggers the conversation list read, which leads
     * to fetching user info for any private peer not yet cached.
     */
    private final RongIMClient.OnReceiveMessageWrapperListener mOnReceiveMessageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            getConversationListIds();
            return false;
        }
    };
    /**
     * This field holds the fragment currently in listFrame. It is replaced whenever
     * addChatFragment runs, so the header methods always act on the latest instance.
     */
    private MyConversationListFragment conversationListFragment = null;
    private int currentRelationRequestUnReadCount = 0;
    /**
     * This flag is true once setRelationRequestView has added a header. getRelationRequest uses it
     * to decide whether a zero count must rebuild the fragment.
     */
    private Boolean addHeaderViewed = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_room_msg_half;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * Returning true opts into EventBus delivery, which onNewFriendRequestEvent relies on.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewBinding.vTop.setOnClickListener(this);
        // Added here and removed in onDestroy. Without the removal, later messages would keep
        // calling into this destroyed activity.
        IMCenter.getInstance().addOnReceiveMessageListener(mOnReceiveMessageListener);
        initPrivateChatUserInfoUIProvider();
        getConversationListIds();
        addChatFragment();
        getRelationRequest();
    }

    @Override
    protected void onDestroy() {
        IMCenter.getInstance().removeOnReceiveMessageListener(mOnReceiveMessageListener);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vTop:
                finish();
                break;
            default:
                break;
        }
    }

    private void initPrivateChatUserInfoUIProvider() {
        // Swaps the provider in the global conversation list config. This happens before the
        // fragment is added, so its rows are built by MyPrivateConversationProvider.
        RongConfigCenter.conversationListConfig().getProviderManager().replaceProvider(PrivateConversationProvider.class, new MyPrivateConversationProvider());
    }

    private void getConversationListIds() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Only private conversations are kept. For example, PRIVATE "u1", GROUP "g1" and
                // PRIVATE "u2" give the list ["u1", "u2"].
                ArrayList<String> userIdList = new ArrayList<>();
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                            userIdList.add(conversation.getTargetId());
                        }
                    }
                    // No fetch happens for a null list. Errors are ignored, and the next received
                    // message triggers another read.
                    getUserInfoList(userIdList);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * The list is changed in place and the same object is recorded in the callback. For example,
     * with cached ids ["u1"] and input ["u1", "u2"], only ["u2"] is requested and then added to
     * the cache.
     */
    private void getUserInfoList(ArrayList<String> rcUserIdList) {

        // Only ids not yet in the cached id list are requested. When none are missing nothing is
        // requested.
        rcUserIdList.removeAll(UserInfoListCache.INSTANCE.getInfoIdList());
        if (rcUserIdList.isEmpty()) {
            return;
        }

        // The ids are recorded only after the request succeeds, so a failed request is retried later.
        EasyHttp.get(this).api(new UserInfoListApi(rcUserIdList)).interceptor(EasyHttpHelper.checkInterceptor()).request(new HttpCallback<HttpData<UserInfoListApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<UserInfoListApi.Bean> result) {
                super.onSucceed(result);
                if (!result.isRequestSucceed() || result.getData() == null || result.getData().items == null) {
                    return;
                }
                UserInfoListCache.INSTANCE.getInfoIdList().addAll(rcUserIdList);
                // Results for the newly fetched ids are appended to the shared cache.
                UserInfoListCache.INSTANCE.getUserInfoList().addAll(result.getData().items);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    private void addChatFragment() {
        // Each call puts a fresh fragment into listFrame through replace, which is how an old
        // header row is discarded.
        conversationListFragment = new MyConversationListFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the commit run even after the activity's state was saved,
        // for example from a response callback, instead of throwing.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 向容器内加入Fragment
        transaction.replace(R.id.listFrame, conversationListFragment);
        // 提交事务
        transaction.commitAllowingStateLoss();
    }

    private void getRelationRequest() {
        // Null data leaves everything as it is. A positive count shows or updates the header,
        // while zero clears the count and removes an earlier header by rebuilding the fragment.
        EasyHttp.get(this).api(new RelationRequestApi()).interceptor(EasyHttpHelper.checkInterceptor()).request(new HttpCallback<HttpData<RelationRequest>>(this) {
            @Override
            public void onSucceed(HttpData<RelationRequest> result) {
                super.onSucceed(result);
                if (result.getData() != null) {
                    if (result.getData().getCount() > 0) {
                        currentRelationRequestUnReadCount = result.getData().getCount();
                        // The posted counts are positive or 0 and never -1005, so this activity's
                        // own subscriber does not fetch again because of them.
                        EventBus.getDefault().post(new NewFriendRequestEvent(currentRelationRequestUnReadCount));
                        setRelationRequestView(result.getData());
                    } else {
                        currentRelationRequestUnReadCount = 0;
                        EventBus.getDefault().post(new NewFriendRequestEvent(0));
                        // The fragment is rebuilt only when a header was added earlier, and the
                        // flag is cleared so that a second zero count does not rebuild it again.
                        if (addHeaderViewed) {
                            addChatFragment();
                            addHeaderViewed = false;
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    private void setRelationRequestView(RelationRequest relationRequest) {
        // With no header yet, a new header view is inflated and added. Otherwise the existing
        // header is updated in place, so repeated fetches never stack headers.
        if (conversationListFragment != null && conversationListFragment.getHeaderCount() == 0) {
            View newRelationView = LayoutInflater.from(this).inflate(R.layout.item_new_friend_request, null, false);
            setViewData(relationRequest, newRelationView);
            conversationListFragment.addHeaderView(newRelationView);
            conversationListFragment.notifyDataSetChanged();
            addHeaderViewed = true;
        } else {
            if (conversationListFragment != null) {
                View newRelationView = conversationListFragment.getHeader();
                if (newRelationView != null) {
                    setViewData(relationRequest, newRelationView);
                }
            }
        }
    }

    private void setViewData(RelationRequest relationRequest, View newRelationView) {
        TextView rc_conversation_date = newRelationView.findViewById(R.id.rc_conversation_date);
        TextView rc_conversation_unread_count = newRelationView.findViewById(R.id.rc_conversation_unread_count);
        TextView rc_conversation_content = newRelationView.findViewById(R.id.rc_conversation_content);

        // The unread badge shows the request count as given, for example 3 gives "3".
        rc_conversation_unread_count.setText(String.valueOf(relationRequest.getCount()));
        String type = relationRequest.getRequestInfo().getType();
        // A "FRIEND" request shows the requester's nickname. Any other type is treated as a group
        // request and shows the group name, and both show the request time formatted for the
        // conversation list.
        if ("FRIEND".equals(type)) {
            RelationRequest.RequestInfo.Requester requester = relationRequest.getRequestInfo().getRequester();
            rc_conversation_content.setText(String.format(getString(R.string.fragment_chat_3), requester.getNickname()));
            rc_conversation_date.setText(RongDateUtils.getConversationListFormatDate(relationRequest.getRequestInfo().getTime(), this));
        } else {
            RelationRequest.RequestInfo.GroupInfo groupInfo = relationRequest.getRequestInfo().getGroupInfo();
            rc_conversation_content.setText(String.format(getString(R.string.fragment_chat_4), groupInfo.getName()));
            rc_conversation_date.setText(RongDateUtils.getConversationListFormatDate(relationRequest.getRequestInfo().getTime(), this));
        }

        // Tapping the header opens FriendRequestListActivity.
        newRelationView.setOnClickListener(v -> startActivity(new Intent(RoomMsgHalfActivity.this, FriendRequestListActivity.class)));
    }

    /**
     * Delivered on the main thread because it can lead to header and fragment changes. Only an
     * event number of -1005 triggers a new fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewFriendRequestEvent(NewFriendRequestEvent event) {
        if (event.getNum() == -1005) {
            getRelationRequest();
        }
    }
}
