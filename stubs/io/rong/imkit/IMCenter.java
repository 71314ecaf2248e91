// Stand-in for the Rong Cloud IM kit (not served): sends and receives for the kit's screens and the app's listeners.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class IMCenter {
    /** How the kit's screens learn of new, sent and changed messages and conversations. */
    public interface MessageEventListener {
        void onMessage(Message message);

        void onConversationsChanged();
    }

    private static final IMCenter INSTANCE = new IMCenter();

    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new ArrayList<>();
    private final List<MessageEventListener> eventListeners = new ArrayList<>();
    private MessageInterceptor interceptor;

    private IMCenter() {
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                for (RongIMClient.OnReceiveMessageWrapperListener l : new ArrayList<>(receiveListeners)) {
                    l.onReceived(message, left, hasPackage, offline);
                }
                notifyMessage(message);
                return false;
            }
        });
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.interceptor = interceptor;
        // The interceptor always gets left 0, no package and not offline in this stub, while the
        // kit passes the values the message was received with.
        RongIMClient.getInstance().setReceivedMessageFilter(m -> interceptor != null && interceptor.interceptReceivedMessage(m, 0, false, false));
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void addMessageEventListener(MessageEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeMessageEventListener(MessageEventListener listener) {
        eventListeners.remove(listener);
    }

    /** callback may be null. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
                notifyMessage(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (interceptor != null && interceptor.interceptOnSentMessage(m)) return;
                if (callback != null) callback.onSuccess(m);
                notifyMessage(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(m, errorCode);
                notifyMessage(m);
            }
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, changed(callback));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, changed(callback));
    }

    private RongIMClient.ResultCallback<Boolean> changed(RongIMClient.ResultCallback<Boolean> callback) {
        return new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                if (callback != null) callback.onSuccess(ok);
                for (MessageEventListener l : new ArrayList<>(eventListeners)) l.onConversationsChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) callback.onError(e);
            }
        };
    }

    private void notifyMessage(Message message) {
        for (MessageEventListener l : new ArrayList<>(eventListeners)) l.onMessage(message);
    }
}
