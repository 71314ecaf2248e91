package com.solrivex.afterfifty.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrivex.afterfifty.AppTest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.MainActivity;
import com.solrivex.afterfifty.activity.im.MyConversationActivity;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.afterfifty.common.bean.LoginApiResult;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.im.IMManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The chat jobs through IMManager, the kit stand-in and the app's screens and providers, against the stub IM service. */
public class ImChatTest extends AppTest {

    /** A user other than the app's, with a nickname. */
    private static LoginApiResult other(String phone, String nickname) throws Exception {
        LoginApiResult user = login(phone);
        call("user/update", user.authorion, Map.of("nickname", nickname));
        return user;
    }

    /** Signs the app in and connects the IM, as LoginActivity does. */
    private static LoginApiResult me(String phone) throws Exception {
        LoginApiResult me = signIn(phone);
        IMManager.Companion.getInstance().cacheConnectIM(me.userBaseInfoResp.imToken, me.authorion);
        imSettle();
        return me;
    }

    /** Sends a message as another client through the IM service's HTTP API. */
    private static void imSend(LoginApiResult from, ConversationType type, int target, String objectName, String json) throws Exception {
        String body = new Gson().toJson(Map.of("token", from.userBaseInfoResp.imToken, "conversationType", type.name(),
                "targetId", String.valueOf(target), "objectName", objectName,
                "content", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8))));
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "im/send")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
            assertEquals(200, new Gson().fromJson(r.body().string(), JsonObject.class).get("code").getAsInt());
        }
    }

    /** A conversation's messages as another client sees them, newest first. */
    private static JsonArray imHistory(LoginApiResult user, ConversationType type, int target) throws Exception {
        String url = server.baseUrl() + "im/history?token=" + user.userBaseInfoResp.imToken + "&conversationType=" + type.name() + "&targetId=" + target;
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class).getAsJsonArray("data");
        }
    }

    /** The newest message of another client's private chat with the app's user, decoded; "" if none. */
    private static String latestTo(LoginApiResult user) throws Exception {
        JsonArray sent = imHistory(user, ConversationType.PRIVATE, UserCache.getInstance().getCache().id);
        return sent.size() == 0 ? "" : new String(Base64.getDecoder().decode(sent.get(0).getAsJsonObject().get("content").getAsString()), StandardCharsets.UTF_8);
    }

    private static int createGroup(LoginApiResult owner, String name) throws Exception {
        return call("group/create", owner.authorion, Map.of("name", name, "introduction", "", "needApproval", false))
                .getAsJsonObject("data").get("id").getAsInt();
    }

    /** Opens a chat as the app does, through IMManager and the activity the kit routes to. */
    private static MyConversationActivity openChat(Activity from, ConversationType type, int targetId) throws Exception {
        IMManager.Companion.getInstance().routeToConversationActivity(from, type, String.valueOf(targetId));
        Intent intent = shadowOf(from).getNextStartedActivity();
        MyConversationActivity chat = Robolectric.buildActivity(MyConversationActivity.class, intent).setup().get();
        imSettle();
        return chat;
    }

    /** Lets the IM client's requests (its socket aside) answer, then what they started run. */
    private static void imSettle() throws Exception {
        Field http = RongIMClient.class.getDeclaredField("http");
        http.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) http.get(RongIMClient.getInstance())).dispatcher();
        until(() -> calls.queuedCallsCount() == 0 && calls.runningCalls().stream().allMatch(c -> c.request().url().encodedPath().endsWith("/ws")));
        settle();
    }

    private static Activity anyActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static List<TextView> shown(View v, String text, List<TextView> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), text, out);
        return out;
    }

    /** The first shown text view of the activity with this id (0: any) that holds text, or null. */
    private static TextView find(Activity a, String text, int id) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return shown(root, text, new ArrayList<>()).stream().filter(t -> id == 0 || t.getId() == id).findFirst().orElse(null);
    }

    /** Waits for the shown text view of the activity with this id (0: any) that holds text, which the IM service brings. */
    private static TextView arrived(Activity a, String text, int id) throws Exception {
        until(() -> find(a, text, id) != null);
        return find(a, text, id);
    }

    /** Whether the text view is laid out as wide and as tall as its text asks for, within the screen's width. */
    private static boolean wrapsItsText(TextView text) {
        int width = text.getWidth(), height = text.getHeight();
        text.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return width == text.getMeasuredWidth() && height == text.getMeasuredHeight();
    }

    private static List<Message> history(ConversationType type, int targetId, String objectName) throws Exception {
        AtomicReference<List<Message>> result = new AtomicReference<>();
        RongIMClient.getInstance().getHistoryMessages(type, String.valueOf(targetId), objectName, -1, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                result.set(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void textFromAnotherUserShowsInTheChatListAndTheChat() throws Exception {
        LoginApiResult other = other("13900000501", "Ann");
        me("13900000502");
        imSend(other, ConversationType.PRIVATE, UserCache.getInstance().getCache().id, "RC:TxtMsg", "{\"content\":\"hello there\"}");
        settle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTab2).performClick();
        settle();
        TextView preview = arrived(main, "hello there", R.id.rc_conversation_content);
        View row = (View) preview.getParent().getParent().getParent();
        assertEquals("Ann", ((TextView) row.findViewById(R.id.rc_conversation_title)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.rc_conversation_unread_count)).getText().toString());

        MyConversationActivity chat = openChat(main, ConversationType.PRIVATE, other.userBaseInfoResp.id);
        assertEquals("Ann", ((TextView) chat.findViewById(R.id.tool_bar_middle)).getText().toString());
        assertTrue(wrapsItsText(arrived(chat, "hello there", R.id.rcText)));

        ((EditText) chat.findViewById(R.id.edit_btn)).setText("hi Ann");
        chat.findViewById(R.id.input_panel_send_btn).performClick();
        assertTrue(wrapsItsText(arrived(chat, "hi Ann", R.id.rcText)));
        until(() -> latestTo(other).equals("{\"content\":\"hi Ann\"}"));
    }

    @Test
    public void openingAPrivateChatSendsTheGreetingCardOnce() throws Exception {
        LoginApiResult other = other("13900000511", "Bea");
        me("13900000512");
        MyConversationActivity chat = openChat(anyActivity(), ConversationType.PRIVATE, other.userBaseInfoResp.id);
        arrived(chat, "Bea", R.id.tvName);
        TextView greeting = arrived(chat, "很高兴认识你", R.id.msgTV);

        ((View) greeting.getParent().getParent()).performClick();
        arrived(chat, "很高兴认识你", R.id.rcText);
        until(() -> latestTo(other).contains("很高兴认识你"));

        MyConversationActivity again = openChat(anyActivity(), ConversationType.PRIVATE, other.userBaseInfoResp.id);
        assertEquals(1, history(ConversationType.PRIVATE, other.userBaseInfoResp.id, "APP:PersonalInfo").size());
        arrived(again, "Bea", R.id.tvName);
        imSettle();
        assertNull(find(again, "很高兴认识你", R.id.msgTV)); // a greeting was sent: the row stays hidden
    }

    @Test
    public void roomInviteShowsAsAnInviteCardThatOpensTheRoom() throws Exception {
        LoginApiResult other = other("13900000521", "Cid");
        LoginApiResult me = me("13900000522");
        int roomId = call("room/base/create", other.authorion, Map.of("name", "Evening songs", "type", "VOICE"))
                .getAsJsonObject("data").get("id").getAsInt();
        call("room/base/join", other.authorion, Map.of("roomId", roomId));
        assertEquals(200, call("room/base/send-private-message-invite-into-room", other.authorion,
                Map.of("roomId", roomId, "invitedUserId", me.userBaseInfoResp.id)).get("code").getAsInt());
        settle();

        MyConversationActivity chat = openChat(anyActivity(), ConversationType.PRIVATE, other.userBaseInfoResp.id);
        TextView roomName = arrived(chat, "Evening songs", R.id.tvName);
        ((View) roomName.getParent().getParent()).findViewById(R.id.sendWelcomeTV).performClick();
        Intent room = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(roomId, room.getIntExtra("data", 0));
    }

    @Test
    public void circleChatPreviewsUntilTheUserJoins() throws Exception {
        LoginApiResult owner = other("13900000531", "Dan");
        LoginApiResult me = me("13900000532");
        int groupId = createGroup(owner, "Morning walkers");
        imSend(owner, ConversationType.GROUP, groupId, "RC:TxtMsg", "{\"content\":\"walk at seven\"}");

        MyConversationActivity chat = openChat(anyActivity(), ConversationType.GROUP, groupId);
        assertEquals("Morning walkers", ((TextView) chat.findViewById(R.id.tool_bar_middle)).getText().toString());
        arrived(chat, "walk at seven", R.id.rcText);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.vBgJoinBottom).getVisibility());
        assertTrue(UserCache.getInstance().getCache().tempGroupIds.contains(groupId));

        chat.findViewById(R.id.tvJoinGroup).performClick();
        settle();
        assertEquals(View.GONE, chat.findViewById(R.id.vBgJoinBottom).getVisibility());
        assertTrue(UserCache.getInstance().getCache().tempGroupIds.isEmpty());
        assertTrue(call("group/in-group", me.authorion, Map.of("groupId", groupId)).get("data").getAsBoolean());
    }

    @Test
    public void leaveTipIsDroppedUnlessTheUserMaySeeIt() throws Exception {
        LoginApiResult owner = other("13900000541", "Eve");
        LoginApiResult leaver = other("13900000542", "Fay");
        LoginApiResult me = me("13900000543");
        int groupId = createGroup(owner, "Chess club");
        call("group/join", leaver.authorion, Map.of("groupId", groupId));
        call("group/join", me.authorion, Map.of("groupId", groupId));
        MyConversationActivity chat = openChat(anyActivity(), ConversationType.GROUP, groupId);
        RecyclerView list = (RecyclerView) ((ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).requireView()).getChildAt(0);
        int rows = list.getAdapter().getItemCount();

        call("group/quit", leaver.authorion, Map.of("groupId", groupId));
        imSend(owner, ConversationType.GROUP, groupId, "RC:TxtMsg", "{\"content\":\"board is set\"}");
        arrived(chat, "board is set", R.id.rcText);
        assertEquals(rows + 1, list.getAdapter().getItemCount());

        me("13900000541");
        assertEquals(1, history(ConversationType.GROUP, groupId, "CUS:QuitGroupMsg").size());
    }
}
