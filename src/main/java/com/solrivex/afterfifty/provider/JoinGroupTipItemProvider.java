/*
 * Renders the group notice shown when someone joins: the newcomer's nickname, honour and charm
 * levels, and a welcome button. bindMessageContentViewHolder sets the button's visibility from the
 * cached current user and the cached list of temporary group ids. A tap on the button posts a
 * welcome text to the same group through sendMessage. getDistance formats a distance in metres
 * using string resources.
 */
package com.solrivex.afterfifty.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.base.view.LevelView;
import com.solrivex.im.bean.JoinGroupTip;
import com.solrivex.im.message.JoinGroupTipMessage;

import io.rong.imkit.IMCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class JoinGroupTipItemProvider extends BaseMessageItemProvider<JoinGroupTipMessage> {

    /**
     * Centred tip with no portrait, bubble, read state, warning or progress.
     */
    public JoinGroupTipItemProvider() {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_join_group_tip, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, JoinGroupTipMessage message, final UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        final boolean isMe = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        TextView tvName = holder.getView(R.id.tvName);
        LevelView lvlHonor = holder.getView(R.id.lvlHonor);
        LevelView lvCharm = holder.getView(R.id.lvCharm);
        TextView message_tip = holder.getView(R.id.sendWelcomeTV);

        if (message != null && message.getContent() != null) {
            final JoinGroupTip content = message.getContent();
            tvName.setText(content.getNickname());
            lvlHonor.setData(content.getHonorLv());
            lvCharm.setData(content.getCharmLv());
            // Reset to visible first because holders are reused. The two checks below can only
            // hide the button, so without this reset a hidden button would carry over to another
            // row.
            message_tip.setVisibility(View.VISIBLE);
            // The joiner's numeric user id is compared as a string with the cached id, so the
            // newcomer never sees a button to welcome themselves.
            if (UserCache.getInstance().getId().equals(String.valueOf(content.getUserId()))) {
                message_tip.setVisibility(View.GONE);
            }
            //临时群，进群不需要欢迎新朋友
            ArrayList<Integer> tempGroupIds = UserCache.getInstance().getCache().tempGroupIds;
            // The conversation target id is parsed with Integer.valueOf to match the Integer list,
            // so it must be numeric here. For example, target 305 with tempGroupIds [305] gives
            // index 0, which hides the button.
            if (tempGroupIds != null && tempGroupIds.indexOf(Integer.valueOf(uiMessage.getMessage().getTargetId())) > -1) {
                message_tip.setVisibility(View.GONE);
            }
            message_tip.setOnClickListener(click -> {
                // For nickname Ann the posted text is "@ Ann", then two spaces, then the welcome
                // phrase.
                sendMessage(uiMessage.getTargetId(),"@ " + content.getNickname() + "  " + "欢迎新朋友～");
            });
        }
    }

    /**
     * Wraps the body in a TextMessage and sends it to targetId as a group conversation, with no
     * push content or push data.
     */
    private void sendMessage(String targetId,String body) {
        TextMessage textMessage = TextMessage.obtain(body);
        Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, textMessage);
        // The callback bodies are empty, so the send outcome is not acted on here.
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Self-destruct messages are not claimed by this provider.
        return messageContent instanceof JoinGroupTipMessage && !messageContent.isDestruct();
    }


    @Override
    public Spannable getSummarySpannable(Context context, JoinGroupTipMessage joinGroupTipMessage) {
        return new SpannableString("[欢迎]");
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
        return true;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, JoinGroupTipMessage joinGroupTipMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
}
