// Stand-in for the Rong Cloud IM kit (not served): the chat named by the activity's "ConversationType" and "targetId" extras: its messages and an input panel (rc_extension_input_panel) that sends text, with the plugins under "+".
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment implements IMCenter.MessageEventListener, RongUserInfoManager.UserDataObserver {
    /** Messages shown on opening. */
    private static final int COUNT = 20;

    protected MessageViewModel mMessageViewModel = new MessageViewModel();
    private Conversation.ConversationType type;
    private String targetId;
    private LinearLayout plugins;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra("targetId");
        String name = intent.getStringExtra("ConversationType");
        if (name != null && !name.isEmpty()) type = Conversation.ConversationType.valueOf(name.toUpperCase(Locale.US));
        IMCenter.getInstance().addMessageEventListener(this);
        RongUserInfoManager.getInstance().addUserDataObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setStackFromEnd(true);
        list.setLayoutManager(layout);
        list.setAdapter(mMessageViewModel.adapter);
        mMessageViewModel.list = list;
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        View panel = inflater.inflate(R.layout.rc_extension_input_panel, root, false);
        EditText edit = panel.findViewById(R.id.edit_btn);
        panel.findViewById(R.id.input_panel_send_btn).setOnClickListener(v -> send(edit));
        panel.findViewById(R.id.input_panel_add_btn).setOnClickListener(v -> plugins.setVisibility(plugins.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Voice input is always hidden in this stub, while the kit's panel can switch to
        // hold-to-talk.
        panel.findViewById(R.id.press_to_speech_btn).setVisibility(View.GONE);
        root.addView(panel);

        plugins = new LinearLayout(context);
        plugins.setVisibility(View.GONE);
        for (IPluginModule plugin : RongExtensionManager.getInstance().getPluginModules()) {
            TextView button = new TextView(context);
            button.setText(plugin.obtainTitle(context));
            button.setGravity(Gravity.CENTER);
            button.setPadding(40, 24, 40, 24);
            button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(context), null, null);
            button.setOnClickListener(v -> {
                plugins.setVisibility(View.GONE);
                plugin.onClick(this, type, targetId);
            });
            plugins.addView(button);
        }
        root.addView(plugins);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (type == null) return;
        RongIMClient.getInstance().getRemoteHistoryMessages(type, targetId, 0, COUNT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                mMessageViewModel.onReloadMessage(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        markRead();
    }

    private void markRead() {
        if (type != null) IMCenter.getInstance().clearMessagesUnreadStatus(type, targetId, null);
    }

    private void send(EditText edit) {
        String text = edit.getText().toString().trim();
        if (text.isEmpty() || type == null) return;
        edit.setText("");
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
    }

    /** Closes the plugin panel if open; false when there is nothing to close. */
    public boolean onBackPressed() {
        if (plugins == null || plugins.getVisibility() != View.VISIBLE) return false;
        plugins.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IPluginModule plugin : RongExtensionManager.getInstance().getPluginModules()) plugin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMessage(Message message) {
        if (message.getConversationType() != type || !message.getTargetId().equals(targetId)) return;
        mMessageViewModel.onMessage(message);
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && isResumed()) markRead();
    }

    @Override
    public void onConversationsChanged() {
    }

    @Override
    public void onUserUpdate(UserInfo info) {
        mMessageViewModel.adapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupUpdate(Group group) {
    }

    @Override
    public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
    }

    @Override
    public void onDestroy() {
        IMCenter.getInstance().removeMessageEventListener(this);
        RongUserInfoManager.getInstance().removeUserDataObserver(this);
        super.onDestroy();
    }
}
