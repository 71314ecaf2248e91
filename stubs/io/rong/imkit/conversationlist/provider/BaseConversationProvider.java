// Stand-in for the Rong Cloud IM kit (not served): a conversation row (rc_conversationlist_item): portrait, name, preview, time, unread count, muted mark.
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {
    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_conversationlist_item, parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position, List<BaseUiConversation> list,
                               IViewProviderListener<BaseUiConversation> listener) {
        Context context = holder.getContext();
        Conversation conversation = uiConversation.mCore;
        String title = conversation.getTargetId();
        Uri portrait = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (group != null) {
                title = group.getName();
                portrait = group.getPortraitUri();
            }
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null) {
                title = user.getName();
                portrait = user.getPortraitUri();
            }
        }
        holder.setText(R.id.rc_conversation_title, title);
        ImageView portraitView = holder.getView(R.id.rc_conversation_portrait);
        if (portraitView != null) Glide.with(context).load(portrait).into(portraitView);

        Message latest = conversation.getLatestMessage();
        String sender = null;
        if (latest != null && conversation.getConversationType() == Conversation.ConversationType.GROUP
                && latest.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(latest.getSenderUserId());
            sender = user == null ? latest.getSenderUserId() : user.getName();
        }
        holder.setText(R.id.rc_conversation_content, latest == null ? "" : RongConfigCenter.conversationConfig().getSummary(context, latest.getContent(), sender));
        holder.setText(R.id.rc_conversation_date, latest == null ? "" : RongDateUtils.getConversationListFormatDate(latest.getSentTime(), context));

        int unread = conversation.getUnreadMessageCount();
        holder.setVisible(R.id.rc_conversation_unread, unread > 0);
        holder.setText(R.id.rc_conversation_unread_count, unread > 99 ? "99+" : String.valueOf(unread));
        holder.setVisible(R.id.rc_conversation_no_disturb, conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        // Always hidden in this stub, unlike the kit, which shows it for sent private messages the
        // peer has read.
        holder.setVisible(R.id.rc_conversation_read_receipt, false);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onViewClick(0, uiConversation);
        });
    }
}
