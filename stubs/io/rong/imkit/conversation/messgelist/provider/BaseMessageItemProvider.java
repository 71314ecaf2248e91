// Stand-in for the Rong Cloud IM kit (not served): a message row (rc_message_item): time, portrait, sender name, send state and a bubble around the content a subclass draws.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {
    /** A time line shows above a message sent this long after the one before. */
    private static final long TIME_GAP = 5 * 60 * 1000;

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage, int position,
                                                         List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    @Override
    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getMessage().getContent());
    }

    @Override
    public boolean isSummaryType(MessageContent content) {
        return isMessageViewType(content);
    }

    @Override
    public boolean showSummaryWithName() {
        return mConfig.showSummaryWithName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_message_item, parent, false);
        FrameLayout content = row.findViewById(R.id.rc_content);
        ViewHolder contentHolder = onCreateMessageContentViewHolder(content, viewType);
        content.addView(contentHolder.itemView);
        row.setTag(R.id.rc_content, contentHolder);
        return new ViewHolder(parent.getContext(), row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Context context = holder.getContext();
        Message message = uiMessage.getMessage();
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;

        boolean showTime = position == 0 || message.getSentTime() - list.get(position - 1).getMessage().getSentTime() > TIME_GAP;
        holder.setVisible(R.id.rc_time, showTime);
        holder.setText(R.id.rc_time, RongDateUtils.getConversationListFormatDate(message.getSentTime(), context));

        boolean portrait = mConfig.showPortrait && !mConfig.centerInHorizontal;
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        holder.setVisible(R.id.rc_left_portrait, portrait && !send);
        holder.setVisible(R.id.rc_right_portrait, portrait && send);
        ImageView portraitView = holder.getView(send ? R.id.rc_right_portrait : R.id.rc_left_portrait);
        if (portrait && portraitView != null) {
            Glide.with(context).load(sender == null ? null : sender.getPortraitUri()).into(portraitView);
        }
        holder.setVisible(R.id.rc_title, portrait && !send && message.getConversationType() == Conversation.ConversationType.GROUP);
        holder.setText(R.id.rc_title, sender == null ? message.getSenderUserId() : sender.getName());

        int gravity = mConfig.centerInHorizontal ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START;
        for (int id : new int[]{R.id.rc_layout, R.id.ll_content}) {
            LinearLayout layout = holder.getView(id);
            if (layout != null) layout.setGravity(gravity);
        }
        holder.setVisible(R.id.rc_progress, mConfig.showProgress && send && message.getSentStatus() == Message.SentStatus.SENDING);
        holder.setVisible(R.id.rc_warning, mConfig.showWarning && send && message.getSentStatus() == Message.SentStatus.FAILED);
        // Read receipts, selection and edit marks are never shown in this stub, while the kit
        // shows read receipts where they are enabled.
        holder.setVisible(R.id.rc_read_receipt, false);
        holder.setVisible(R.id.rc_read_receipt_request, false);
        holder.setVisible(R.id.rc_read_receipt_status, false);
        holder.setVisible(R.id.rc_selected, false);
        holder.setVisible(R.id.rc_v_edit, false);

        ViewHolder contentHolder = (ViewHolder) holder.itemView.getTag(R.id.rc_content);
        if (contentHolder.itemView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) contentHolder.itemView.getLayoutParams()).gravity = gravity;
        }
        if (mConfig.showContentBubble) contentHolder.itemView.setBackground(bubble(send));
        T t = (T) message.getContent();
        contentHolder.itemView.setOnClickListener(v -> onItemClick(contentHolder, t, uiMessage, position, list, listener));
        bindMessageContentViewHolder(contentHolder, holder, t, uiMessage, position, list, listener);
    }

    /** Sent messages in light green, received ones in white, so dark text reads on both. */
    private static GradientDrawable bubble(boolean send) {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(send ? 0xFFB2F0A0 : 0xFFFFFFFF);
        bubble.setCornerRadius(16);
        return bubble;
    }
}
