// Stand-in for the Rong Cloud IM SDK (not served): the IM client, on the IM service of stubs/server (HTTP under <afterfifty.server>im/, deliveries pushed over im/ws).
package io.rong.imlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class RongIMClient {
    private static final String TAG = "RongIMClient";
    /** A count that takes a conversation's whole history. */
    private static final int ALL = 100000;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new ConcurrentHashMap<>();

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(HQVoiceMessage.class);
        registerMessageType(FileMessage.class);
    }

    private final OkHttpClient http = new OkHttpClient();
    private Context context;
    private String token;
    private String userId;
    private WebSocket socket;
    private OnReceiveMessageWrapperListener receiver;
    private Predicate<Message> drop = message -> false;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    /** Messages are decoded by their tag through the type's (byte[]) constructor. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        TYPES.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        INSTANCE.receiver = listener;
    }

    /** A received message that drop accepts is never shown: not delivered, nor listed in history or conversations. */
    public void setReceivedMessageFilter(Predicate<Message> drop) {
        this.drop = drop;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void connect(String token, ConnectCallback callback) {
        logout();
        this.token = token;
        post("connect", new JsonObject(), data -> {
            if (!token.equals(this.token)) return;
            userId = data.getAsJsonObject().get("userId").getAsString();
            openSocket(token);
            callback.onSuccess(userId);
        }, code -> {
            if (token.equals(this.token)) this.token = null;
            callback.onError(code);
        });
    }

    public void logout() {
        token = null;
        userId = null;
        if (socket != null) socket.close(1000, null);
        socket = null;
    }

    private void openSocket(String token) {
        String url = base().replaceFirst("^http", "ws") + "im/ws?token=" + Uri.encode(token);
        socket = http.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                main(() -> {
                    Message message = webSocket == socket ? toMessage(JsonParser.parseString(text).getAsJsonObject()) : null;
                    // left is always 0 and offline always false here, unlike Rong Cloud, which
                    // reports how many messages of a batch remain and whether they arrived
                    // offline.
                    if (message != null && receiver != null) receiver.onReceived(message, 0, false, false);
                });
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                RLog.e(TAG, "IM socket failed", t);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (webSocket == socket) openSocket(token);
                }, 3000);
            }
        });
    }

    /**
     * pushData is ignored here, unlike Rong Cloud, which passes it on with the push notification.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        message.setObjectName(message.getContent().getClass().getAnnotation(MessageTag.class).value());
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
        callback.onAttached(message);
        JsonObject body = conversation(message.getConversationType(), message.getTargetId());
        body.addProperty("objectName", message.getObjectName());
        body.addProperty("content", Base64.getEncoder().encodeToString(message.getContent().encode()));
        if (pushContent != null) body.addProperty("pushContent", pushContent);
        post("send", body, data -> {
            JsonObject stored = data.getAsJsonObject();
            message.setMessageId((int) stored.get("messageId").getAsLong());
            message.setUId(stored.get("uid").getAsString());
            message.setSentTime(stored.get("sentTime").getAsLong());
            message.setSentStatus(Message.SentStatus.SENT);
            callback.onSuccess(message);
        }, code -> {
            message.setSentStatus(Message.SentStatus.FAILED);
            callback.onError(message, code);
        });
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        get("conversations", new JsonObject(), data -> {
            List<Conversation> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Conversation c = new Conversation(ConversationType.valueOf(o.get("conversationType").getAsString()), o.get("targetId").getAsString());
                c.setLatestMessage(o.get("latestMessage").isJsonObject() ? toMessage(o.getAsJsonObject("latestMessage")) : null);
                c.setUnreadMessageCount(o.get("unreadCount").getAsInt());
                c.setNotificationStatus(getNotificationStatus(c.getConversationType(), c.getTargetId()));
                list.add(c);
            }
            callback.onSuccess(list);
        }, callback::onError);
    }

    /** Unread messages of all conversations but the muted ones. */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getConversationList(new ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                int total = 0;
                for (Conversation c : conversations) {
                    if (c.getNotificationStatus() != ConversationNotificationStatus.DO_NOT_DISTURB) total += c.getUnreadMessageCount();
                }
                callback.onSuccess(total);
            }

            @Override
            public void onError(ErrorCode e) {
                callback.onError(e);
            }
        });
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        post("read", conversation(type, targetId), data -> callback.onSuccess(true), callback::onError);
    }

    public void removeConversation(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        post("remove", conversation(type, targetId), data -> callback.onSuccess(true), callback::onError);
    }

    /** Kept on this device, per user. */
    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  ResultCallback<ConversationNotificationStatus> callback) {
        // Only this device keeps the status, unlike Rong Cloud, which stores it on its server for
        // all of the user's devices.
        preferences().edit().putString(userId + ":" + type + ":" + targetId, status.name()).apply();
        main(() -> callback.onSuccess(status));
    }

    private ConversationNotificationStatus getNotificationStatus(ConversationType type, String targetId) {
        return ConversationNotificationStatus.valueOf(preferences().getString(userId + ":" + type + ":" + targetId, ConversationNotificationStatus.NOTIFY.name()));
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("rong_notification_status", Context.MODE_PRIVATE);
    }

    /** Newest first; before is a sent time (0 for the newest). */
    public void getRemoteHistoryMessages(ConversationType type, String targetId, long before, int count, ResultCallback<List<Message>> callback) {
        JsonObject query = conversation(type, targetId);
        query.addProperty("before", before);
        query.addProperty("count", count);
        get("history", query, data -> {
            List<Message> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray()) {
                Message message = toMessage(e.getAsJsonObject());
                if (message != null) list.add(message);
            }
            callback.onSuccess(list);
        }, callback::onError);
    }

    /** Messages of one type, newest first, older than oldestMessageId unless it is -1. */
    public void getHistoryMessages(ConversationType type, String targetId, String objectName, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        // Unlike Rong Cloud, which reads its local store, this fetches the whole remote history
        // and filters it here.
        getRemoteHistoryMessages(type, targetId, 0, ALL, filter(callback, count,
                m -> m.getObjectName().equals(objectName) && (oldestMessageId < 0 || m.getMessageId() < oldestMessageId)));
    }

    /** Text messages holding keyword, newest first; a count of 0 takes all, a beginTime of 0 searches from the newest. */
    public void searchMessages(ConversationType type, String targetId, String keyword, int count, long beginTime, ResultCallback<List<Message>> callback) {
        getRemoteHistoryMessages(type, targetId, beginTime, ALL, filter(callback, count,
                m -> m.getContent() instanceof TextMessage && ((TextMessage) m.getContent()).getContent().contains(keyword)));
    }

    public void getMessageCount(ConversationType type, String targetId, ResultCallback<Integer> callback) {
        getRemoteHistoryMessages(type, targetId, 0, ALL, new ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                callback.onSuccess(messages.size());
            }

            @Override
            public void onError(ErrorCode e) {
                callback.onError(e);
            }
        });
    }

    /** The IM service keeps every message: it has no delete. */
    public void deleteRemoteMessages(ConversationType type, String targetId, Message[] messages, OperationCallback callback) {
        // This always fails here, unlike Rong Cloud, which deletes the messages on its server.
        main(() -> callback.onError(ErrorCode.NOT_SUPPORTED));
    }

    private static ResultCallback<List<Message>> filter(ResultCallback<List<Message>> callback, int count, Predicate<Message> keep) {
        return new ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                List<Message> list = new ArrayList<>();
                for (Message m : messages) {
                    if (keep.test(m) && (count <= 0 || list.size() < count)) list.add(m);
                }
                callback.onSuccess(list);
            }

            @Override
            public void onError(ErrorCode e) {
                callback.onError(e);
            }
        };
    }

    /** A message of the service as this user sees it, or null for a type not registered or a received message that is dropped. */
    private Message toMessage(JsonObject o) {
        Class<? extends MessageContent> type = TYPES.get(o.get("objectName").getAsString());
        if (type == null) return null;
        MessageContent content;
        try {
            content = type.getConstructor(byte[].class).newInstance((Object) Base64.getDecoder().decode(o.get("content").getAsString()));
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            RLog.e(TAG, "cannot decode " + type.getName(), e);
            return null;
        }
        Message m = Message.obtain(o.get("targetId").getAsString(), ConversationType.valueOf(o.get("conversationType").getAsString()), content);
        m.setMessageId((int) o.get("messageId").getAsLong());
        m.setUId(o.get("uid").getAsString());
        m.setSenderUserId(o.get("senderUserId").getAsString());
        m.setObjectName(o.get("objectName").getAsString());
        m.setSentTime(o.get("sentTime").getAsLong());
        m.setSentStatus(Message.SentStatus.SENT);
        boolean mine = m.getSenderUserId().equals(userId);
        m.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        // The receiver files a private message under its sender.
        if (!mine && m.getConversationType() == ConversationType.PRIVATE) m.setTargetId(m.getSenderUserId());
        return !mine && drop.test(m) ? null : m;
    }

    // ---- HTTP: {code, message, data}, code 200 is success; callbacks run on the main thread ----

    private interface Ok {
        void on(JsonElement data);
    }

    private interface Fail {
        void on(ErrorCode code);
    }

    private static String base() {
        return System.getProperty("afterfifty.server");
    }

    private static JsonObject conversation(ConversationType type, String targetId) {
        JsonObject o = new JsonObject();
        o.addProperty("conversationType", type.name());
        o.addProperty("targetId", targetId);
        return o;
    }

    private void get(String op, JsonObject query, Ok ok, Fail fail) {
        if (ready(fail)) {
            HttpUrl.Builder url = HttpUrl.get(base() + "im/" + op).newBuilder().addQueryParameter("token", token);
            for (Map.Entry<String, JsonElement> e : query.entrySet()) url.addQueryParameter(e.getKey(), e.getValue().getAsString());
            call(new Request.Builder().url(url.build()).build(), ok, fail);
        }
    }

    private void post(String op, JsonObject body, Ok ok, Fail fail) {
        if (ready(fail)) {
            body.addProperty("token", token);
            call(new Request.Builder().url(base() + "im/" + op).post(RequestBody.create(body.toString(), JSON)).build(), ok, fail);
        }
    }

    private boolean ready(Fail fail) {
        ErrorCode code = base() == null ? ErrorCode.NO_SERVER : token == null ? ErrorCode.NOT_CONNECTED : null;
        if (code != null) main(() -> fail.on(code));
        return code == null;
    }

    private void call(Request request, Ok ok, Fail fail) {
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RLog.e(TAG, request.url().encodedPath(), e);
                main(() -> fail.on(ErrorCode.NETWORK_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    JsonObject envelope = JsonParser.parseString(body.string()).getAsJsonObject();
                    if (envelope.get("code").getAsInt() == 200) {
                        JsonElement data = envelope.get("data");
                        main(() -> ok.on(data));
                    } else {
                        RLog.e(TAG, request.url().encodedPath() + ": " + envelope.get("message"));
                        main(() -> fail.on(ErrorCode.SERVER_ERROR));
                    }
                } catch (IOException | RuntimeException e) {
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                }
            }
        });
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public enum ErrorCode {
        NOT_CONNECTED(1, "not connected to the IM service"),
        NO_SERVER(2, "no IM service is set (system property afterfifty.server)"),
        NETWORK_ERROR(3, "the IM service cannot be reached"),
        SERVER_ERROR(4, "the IM service refused the request"),
        NOT_SUPPORTED(5, "the IM service does not offer this");

        public final int code;
        public final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }
}
