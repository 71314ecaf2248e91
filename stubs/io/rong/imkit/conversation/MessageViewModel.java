// Stand-in for the Rong Cloud IM kit (not served): the messages a chat shows, oldest first, drawn by the providers that claim them.
package io.rong.imkit.conversation;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imlib.model.Message;

public class MessageViewModel {
    final BaseAdapter<UiMessage> adapter = new BaseAdapter<>(RongConfigCenter.conversationConfig().getProviderManager(), null);
    RecyclerView list;
    private final List<UiMessage> messages = new ArrayList<>();

    /** Shows these messages in place of the current ones. */
    public void onReloadMessage(List<Message> reloaded) {
        messages.clear();
        for (Message m : reloaded) {
            if (shown(m)) messages.add(new UiMessage(m));
        }
        messages.sort(Comparator.comparingLong((UiMessage u) -> u.getMessage().getSentTime()));
        show();
    }

    /** Adds a new message, or redraws it when it is already shown (e.g. once sent). */
    void onMessage(Message message) {
        boolean known = false;
        for (UiMessage u : messages) {
            Message m = u.getMessage();
            known |= m == message || m.getUId() != null && m.getUId().equals(message.getUId());
        }
        if (!known && shown(message)) messages.add(new UiMessage(message));
        show();
    }

    private static boolean shown(Message message) {
        return RongConfigCenter.conversationConfig().getProviderManager().getItemViewType(new UiMessage(message)) >= 0;
    }

    private void show() {
        adapter.setDataCollection(messages);
        if (list != null && !messages.isEmpty()) list.scrollToPosition(messages.size() - 1);
    }
}
