package com.solrivex.afterfifty.provider;

import android.view.View;
import android.view.ViewGroup;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.bean.UserInfoListItem;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.cache.UserInfoListCache;
import com.solrivex.base.view.LevelView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * The app's message rows: the kit's row (the app's rc_message_item) with the sender's honor and
 * charm levels, and content that can span the whole row.
 */
public abstract class BaseMessageItemProvider<T extends MessageContent> extends io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider<T> {

    /**
     * True stretches the content across the row, as the cards do.
     */
    protected boolean fullWidth() {
        // False keeps the content wrapped to its size.
        return false;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        super.bindViewHolder(holder, uiMessage, position, list, listener);
        // The column and the row holding rc_content wrap the content unless it spans the row.
        for (View content : new View[]{holder.getView(R.id.ll_content), (View) holder.getView(R.id.rc_content).getParent()}) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.width = fullWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            content.setLayoutParams(params);
        }
        // The levels are shown only when the config shows portraits.
        bindLevels(holder, uiMessage, mConfig.showPortrait);
    }

    /**
     * Shows the sender's levels: the user's own for sent messages, else those of the chat partners
     * whose info the chat list has loaded; hidden when unknown or when show is false.
     */
    static void bindLevels(ViewHolder holder, UiMessage uiMessage, boolean show) {
        // Static, so the providers that extend the kit's own classes can reuse it.
        LevelView honorLv = holder.getView(R.id.honorLv);
        LevelView charmLv = holder.getView(R.id.charmLvTV);
        Message message = uiMessage.getMessage();
        int[] levels = null;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            UserCache me = UserCache.getInstance().getCache();
            levels = new int[]{me.honorLv, me.charmLv};
        } else {
            // The loop does not stop at a match, so the last matching user wins. An empty list
            // leaves levels null and hides the views.
            for (UserInfoListItem user : UserInfoListCache.INSTANCE.getUserInfoList()) {
                if (user.getId().equals(message.getSenderUserId())) {
                    levels = new int[]{user.getHonorLv(), user.getCharmLv()};
                }
            }
        }
        // setData shows the view, so the visibility is set after it.
        if (levels != null) {
            honorLv.setData(levels[0]);
            charmLv.setData(levels[1]);
        }
        // Set on every bind because a recycled row may still carry the last sender's visibility.
        int visibility = show && levels != null ? View.VISIBLE : View.GONE;
        honorLv.setVisibility(visibility);
        charmLv.setVisibility(visibility);
    }
}
