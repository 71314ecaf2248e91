/*
 * Renders private and group rows in the Rong IM conversation list, adding level badges, an online
 * dot and a group tag on top of the base layout. After the base binding, it looks up the
 * conversation's target id in the cached user info list and shows or hides the extra views from
 * that entry.
 */
package com.solrivex.afterfifty.provider

import android.view.View
import android.view.ViewGroup
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.common.cache.UserInfoListCache
import com.solrivex.base.view.LevelView
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.provider.BaseConversationProvider
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Conversation

class MyPrivateConversationProvider : BaseConversationProvider() {
    /**
     * This provider claims only PRIVATE and GROUP conversations.
     */
    override fun isItemViewType(item: BaseUiConversation): Boolean {
        return item.mCore.conversationType == Conversation.ConversationType.PRIVATE || item.mCore.conversationType == Conversation.ConversationType.GROUP
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = super.onCreateViewHolder(parent, viewType)
        return view
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        uiConversation: BaseUiConversation,
        position: Int,
        list: List<BaseUiConversation>?,
        listener: IViewProviderListener<BaseUiConversation>?
    ) {
        super.bindViewHolder(holder, uiConversation, position, list, listener)
        // Muted conversations hide the unread badge that the base binding may have made visible.
        if (uiConversation.mCore.notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
            holder.setVisible(R.id.rc_conversation_unread, false)
        }
        val honorLv = holder.getView(R.id.honorLv) as LevelView
        val charmLvTV = holder.getView(R.id.charmLvTV) as LevelView
        val vOnline = holder.getView<View>(R.id.vOnline)

        val groupTagTV = holder.getView<View>(R.id.groupTagTV)
        // Because only PRIVATE and GROUP rows reach this provider, the tag appears exactly on
        // group rows.
        if (uiConversation.mCore.conversationType == Conversation.ConversationType.PRIVATE) {
            groupTagTV.visibility = View.GONE
        } else {
            groupTagTV.visibility = View.VISIBLE
        }
        // Linear search of the cached list taking the first entry whose id equals the target id;
        // no match leaves the row without level or online data.
        val cache =
            UserInfoListCache.getUserInfoList().firstOrNull { it.id == uiConversation.mCore.targetId }
        // Visibility is set in both branches because holders are reused across rows and would
        // otherwise keep a previous row's badges.
        if (cache != null) {
            honorLv.visibility = View.VISIBLE
            charmLvTV.visibility = View.VISIBLE
            // The dot shows only when signStatus is exactly ONLINE.
            vOnline.visibility = if (cache.signStatus == "ONLINE") View.VISIBLE else View.GONE
            honorLv.setData(cache.honorLv)
            charmLvTV.setData(cache.charmLv)
        } else {
            honorLv.visibility = View.GONE
            charmLvTV.visibility = View.GONE
            vOnline.visibility = View.GONE
        }
    }
}
