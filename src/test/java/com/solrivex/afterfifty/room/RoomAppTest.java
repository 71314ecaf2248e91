package com.solrivex.afterfifty.room;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrivex.afterfifty.AppTest;
import com.solrivex.afterfifty.activity.MainActivity;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.afterfifty.common.bean.LoginApiResult;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The room jobs' ground: the app signed in with its config, started from MainActivity, and other users beside it. */
abstract class RoomAppTest extends AppTest {
    /**
     * Newest first, so finishAll tears down the latest activity before the ones it came from.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final List<WebSocket> sockets = new ArrayList<>();

    /** Signs the app in through LoginActivity as a user who has finished onboarding, with a nickname. */
    static LoginApiResult signInWithConfig(String phone) throws IOException {
        LoginApiResult me = signInDone(phone);
        // The nickname is "u" plus the phone from index 8. For example, "13900000901" gives
        // "u901", which the tests assert on.
        call("user/update", me.authorion, Map.of("nickname", "u" + phone.substring(8)));
        return me;
    }

    /** Another user, logged in on the server with a nickname. */
    static LoginApiResult other(String phone) throws IOException {
        LoginApiResult u = login(phone);
        call("user/update", u.authorion, Map.of("nickname", "u" + phone.substring(8)));
        return u;
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // Camera, microphone and storage are granted before every start, so a room never waits on
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(0, c);
        settle();
        return c.get();
    }

    /** The app's home screen, which also starts the app's socket. */
    MainActivity home() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Starts the next activity the given one started of that type. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        // Like started() in the wallet test, this pops and drops intents of other types on the
        // way.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(type.getName())) return start(type, i);
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** A room created and entered by another user through the API; returns its id. */
    static int createRoom(LoginApiResult owner, String name, String label) throws IOException {
        // Rooms are always VOICE type with the given label. The owner joins right away so the room
        // counts as entered.
        int id = call("room/base/create", owner.authorion, Map.of("name", name, "type", "VOICE", "label", label))
                .getAsJsonObject("data").get("id").getAsInt();
        call("room/base/join", owner.authorion, Map.of("roomId", id));
        return id;
    }

    static JsonObject roomInfo(int roomId, LoginApiResult asker) throws IOException {
        return call("room/base/info", asker.authorion, Map.of("roomId", roomId)).getAsJsonObject("data");
    }

    /** The row view at that adapter position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // Lays the list out 1080 px wide and at most 4000 px tall. Only positions laid out within
        // that height have a holder, so a row beyond it gives no view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets that much of the main looper's time pass (timers, frames, players), in steps, while network replies come in. */
    static void pass(long millis) throws InterruptedException {
        // Goes in 100 ms looper steps, each after 20 ms of real sleep so network threads can post
        // replies. For example, 1000 ms is 10 steps and 150 ms rounds up to 2.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The latest toast's text; the toast library writes it into the toast's own message view. */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    MediaRoomActivity room(int roomId) {
        return start(MediaRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), MediaRoomActivity.class)
                .putExtra("data", roomId));
    }

    /**
     * Activities the test already finished are skipped. Sockets are closed with code 1000, a
     * normal closure.
     */
    @After
    public void finishAll() {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        for (WebSocket s : sockets) s.close(1000, null);
        settle();
    }

    /** A second user's app socket on the server's /ws, logged in with its sign, keeping the frames pushed to it. */
    final class Peer extends WebSocketListener {
        final BlockingQueue<String> frames = new LinkedBlockingQueue<>();

        Peer(LoginApiResult user) throws InterruptedException {
            WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(server.baseUrl().replaceFirst("http", "ws") + "ws").build(), this);
            sockets.add(socket);
            // The first frame logs in with the user's sign as action 1000. The constructor fails
            // unless a 1000 reply arrives within 30 s.
            socket.send("1000|1000|{\"sign\":\"" + user.sign + "\"}");
            assertNotNull(await(1000));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            frames.add(text);
        }

        /** The payload of the next frame of that action within 30 s, or null. */
        JsonObject await(int action) throws InterruptedException {
            // Frames of other actions are consumed and dropped while waiting. Matching on
            // "action|" keeps 1000 from matching 10001.
            for (String f; (f = frames.poll(30, TimeUnit.SECONDS)) != null; ) {
                // A frame is "action|payload"; the payload is everything after the first '|'.
                if (f.startsWith(action + "|")) return new Gson().fromJson(f.substring(f.indexOf('|') + 1), JsonObject.class);
            }
            return null;
        }
    }
}
