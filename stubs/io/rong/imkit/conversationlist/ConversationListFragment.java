// Stand-in for the Rong Cloud IM kit (not served): the user's conversations, newest first, under any header views; a tap opens the chat.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment implements IMCenter.MessageEventListener, RongUserInfoManager.UserDataObserver {
    protected BaseAdapter<BaseUiConversation> mAdapter = new BaseAdapter<>(RongConfigCenter.conversationListConfig().getProviderManager(),
            (clickType, item) -> RouteUtils.routeToConversationActivity(getContext(), item.mCore.getConversationType(), item.mCore.getTargetId()));
    protected RecyclerView mList;

    public void addHeaderView(View view) {
        mAdapter.addHeaderView(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMCenter.getInstance().addMessageEventListener(this);
        RongUserInfoManager.getInstance().addUserDataObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mList = new RecyclerView(inflater.getContext());
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mList.setAdapter(mAdapter);
        return mList;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroy() {
        IMCenter.getInstance().removeMessageEventListener(this);
        RongUserInfoManager.getInstance().removeUserDataObserver(this);
        super.onDestroy();
    }

    @Override
    public void onMessage(Message message) {
        load();
    }

    @Override
    public void onConversationsChanged() {
        load();
    }

    @Override
    public void onUserUpdate(UserInfo info) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupUpdate(Group group) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
    }

    private void load() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<BaseUiConversation> items = new ArrayList<>();
                for (Conversation c : conversations) items.add(new BaseUiConversation(c));
                mAdapter.setDataCollection(items);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }
}
