/*
 * Filters incoming RongIM messages so that leave-group tips are kept only for users named in them.
 * interceptReceivedMessage returns true, meaning the message is intercepted, for a
 * LeaveGroupTipMessage whose payload is missing, or whose visible user id list is empty or lacks
 * the cached current user. Every other message type, and every send, passes through.
 */
package com.solrivex.afterfifty.provider;

import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.im.message.LeaveGroupTipMessage;

import io.rong.imkit.MessageInterceptor;
import io.rong.imlib.model.Message;

public class MyMessageInterceptor implements MessageInterceptor {
    @Override
    public boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline) {

        if(message.getContent() instanceof LeaveGroupTipMessage){
            LeaveGroupTipMessage msg = (LeaveGroupTipMessage) message.getContent();
            if(msg != null && msg.getContent() != null && !msg.getContent().getVisibleUserIds().isEmpty()){
                String userId = UserCache.getInstance().getId();
                for (int j = 0; j < msg.getContent().getVisibleUserIds().size(); j++) {
                    // Ids are compared as strings. For example, visible ids [12, 40] with cached
                    // id "40" match at index 1, so the tip is kept.
                    if (userId.equals(String.valueOf(msg.getContent().getVisibleUserIds().get(j)))){
                        //不拦截
                        return false;
                    }
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean interceptOnSendMessage(Message message) {
        return false;
    }

    @Override
    public boolean interceptOnSentMessage(Message message) {
        return false;
    }
}
