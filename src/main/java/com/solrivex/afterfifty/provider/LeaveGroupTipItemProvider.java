/*
 * Renders the group notice shown when a member leaves, with the leaver's nickname and honour and
 * charm levels. The kit routes LeaveGroupTipMessage items here through isMessageViewType and fills
 * them in bindMessageContentViewHolder. Unlike the join tip, this item has no button or click
 * action. MyMessageInterceptor drops received leave tips whose visible user ids do not include the
 * current user.
 */
package com.solrivex.afterfifty.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrivex.afterfifty.R;
import com.solrivex.base.view.LevelView;
import com.solrivex.im.bean.LeaveGroupTip;
import com.solrivex.im.message.LeaveGroupTipMessage;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.text.DecimalFormat;
import java.util.List;

public class LeaveGroupTipItemProvider extends BaseMessageItemProvider<LeaveGroupTipMessage> {

    /**
     * Centred tip with no portrait, bubble, read state, warning or progress.
     */
    public LeaveGroupTipItemProvider() {
        mConfig.showReadState = false;
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = false;
        mConfig.showContentBubble = false;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_group_tip, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, LeaveGroupTipMessage message, final UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        final boolean isMe = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        ConstraintLayout rootView = holder.getView(R.id.rootView);
        TextView tvName = holder.getView(R.id.tvName);
        LevelView lvlHonor = holder.getView(R.id.lvlHonor);
        LevelView lvCharm = holder.getView(R.id.lvCharm);

        // The nickname and both level views are filled only when the message and its LeaveGroupTip
        // payload are present.
        if (message != null && message.getContent() != null) {
            final LeaveGroupTip content = message.getContent();
            tvName.setText(content.getNickname());
            lvlHonor.setData(content.getHonorLv());
            lvCharm.setData(content.getCharmLv());
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Self-destruct messages are not claimed by this provider.
        return messageContent instanceof LeaveGroupTipMessage && !messageContent.isDestruct();
    }


    @Override
    public Spannable getSummarySpannable(Context context, LeaveGroupTipMessage leaveGroupTipMessage) {
        // Fixed label used as the summary for every leave notice.
        return new SpannableString("[退群]");
    }

    /**
     * Below 1000, the metres are truncated to an int for one format string, so 999.9 gives 999.
     * Otherwise the value becomes kilometres with one decimal via DecimalFormat "0.0", so 1234
     * gives "1.2", and that goes into the other string.
     */
    public String getDistance(Context context, double meter) {
        if (meter < 1000) {
            return String.format(context.getString(R.string.fragment_recommend_12_1), new Double(meter).intValue());
        } else {
            String format = new DecimalFormat("0.0").format(meter / 1000);
            return String.format(context.getString(R.string.fragment_recommend_12), format);
        }
    }

    @Override
    protected boolean fullWidth() {
        // Returning true lets the centred tip span the whole list width.
        return true;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, LeaveGroupTipMessage leaveGroupTipMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
}
