/*
 * Renders the chat item for a voice-room invitation message in the RongIM conversation list. The
 * kit asks isMessageViewType whether a message belongs here. It builds the item view in
 * onCreateMessageContentViewHolder and fills it in bindMessageContentViewHolder, which shows the
 * room name and makes a tap on the tip view open MediaRoomActivity for that room. The settings in
 * the constructor shape the frame the kit draws around the item.
 */
package com.solrivex.afterfifty.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.im.bean.InviteIntoTheRoom;
import com.solrivex.im.message.InviteIntoTheRoomMessage;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class InviteIntoTheRoomItemProvider extends BaseMessageItemProvider<InviteIntoTheRoomMessage> {

    /**
     * Shows the sender portrait but no bubble, read state, warning or progress, and keeps the item
     * on its side rather than centred.
     */
    public InviteIntoTheRoomItemProvider() {
        mConfig.showReadState = false;
        mConfig.showPortrait = true;
        mConfig.centerInHorizontal = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_into_room, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, InviteIntoTheRoomMessage message, final UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        final boolean isMe = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        TextView tvName = holder.getView(R.id.tvName);
        TextView message_tip = holder.getView(R.id.sendWelcomeTV);

        // Views are filled only when the message carries an InviteIntoTheRoom payload. The
        // listener captures that payload, so the room id it passes is the one bound here.
        if (message != null && message.getContent() != null) {
            final InviteIntoTheRoom content = message.getContent();
            tvName.setText(content.getRoomName());
            message_tip.setOnClickListener(click -> {
                Intent intent = new Intent(holder.getContext(), MediaRoomActivity.class);
                intent.putExtra("data",content.getRoomId());
                holder.getContext().startActivity(intent);
            });
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Messages flagged for self-destruct are not claimed by this provider.
        return messageContent instanceof InviteIntoTheRoomMessage && !messageContent.isDestruct();
    }


    @Override
    public Spannable getSummarySpannable(Context context, InviteIntoTheRoomMessage inviteIntoTheRoomMessage) {
        // Fixed label used as the message summary, whatever the room details are.
        return new SpannableString("[语聊邀请]");
    }

    @Override
    protected boolean fullWidth() {
        return true;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, InviteIntoTheRoomMessage inviteIntoTheRoomMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Reports the item click as unhandled; opening the room is wired only to the tip view's
        // own listener.
        return false;
    }
}
