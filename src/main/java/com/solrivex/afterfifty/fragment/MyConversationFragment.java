/*
 * Extends the conversation fragment so callers can pass a list of messages to its message view
 * model for reloading.
 */
package com.solrivex.afterfifty.fragment;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imlib.model.Message;

import java.util.List;

public class MyConversationFragment extends ConversationFragment {
    public void reloadMessage(List<Message> messages) {
        mMessageViewModel.onReloadMessage(messages);
    }
}
