package com.solrivex.afterfifty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;
import com.solrivex.afterfifty.activity.LoginActivity;
import com.solrivex.afterfifty.activity.MainActivity;
import com.solrivex.afterfifty.common.bean.LoginApiResult;
import com.solrivex.afterfifty.common.cache.ConfigCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against stubs/server, started once in-process on a free port
 * and named by the afterfifty.server setting before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Started once per class loader; port 0 lets the system pick a free one.
        if (server == null) {
            server = StubServer.start(0);
        }
        // Each Robolectric sandbox (e.g. another graphics mode) has its own server; the app follows this class's.
        System.setProperty("afterfifty.server", server.baseUrl());
    }

    /** Each test starts the app afresh: screens left open by an earlier test no longer get its events. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        // EventBus keeps its default in this private static field; clearing it makes getDefault
        // build a new bus, dropping earlier registrations.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Calls the API as a client other than the app, e.g. a second user; returns the envelope. */
    protected static JsonObject call(String path, String token, Object body) throws IOException {
        // Its own client, not the app's, so settle does not wait on these calls; the call runs
        // synchronously.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "api/" + path)
                .post(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json")));
        if (token != null) {
            // The same header name the app sends with its token.
            request.header("Authorion", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // Reads the envelope whatever the HTTP status; a body that is not JSON fails here.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    protected static int id(String token) throws Exception {
        return data("login/login-info", token, Map.of()).getAsJsonObject("userBaseInfoResp").get("id").getAsInt();
    }

    /** Sends a friend request from one client and has the other accept it. */
    protected static void befriend(String token, String theirToken) throws Exception {
        call("relation-request/request-to-be-friend", token, Map.of("userId", id(theirToken), "remark", ""));
        // Accepts the first request on their list, so they should have no other open request.
        call("relation-request/agree-friend-request", theirToken, Map.of("requestId", requests(theirToken).get(0).getAsJsonObject().get("id").getAsString()));
    }

    protected static JsonArray requests(String token) throws Exception {
        return call("relation-request/list", token, Map.of()).getAsJsonArray("data");
    }

    protected static JsonObject data(String path, String token, Object body) throws Exception {
        return call(path, token, body).getAsJsonObject("data");
    }

    /** Logs a phone in through the server's code flow; returns login/code-login's data. */
    protected static LoginApiResult login(String phone) throws IOException {
        call("login/send-code", null, java.util.Map.of("phone", phone));
        // lastCode is the code the stub server issued to that phone on send-code.
        JsonObject data = call("login/code-login", null, java.util.Map.of("phone", phone, "code", server.lastCode(phone)))
                .getAsJsonObject("data");
        return new Gson().fromJson(data, LoginApiResult.class);
    }

    /** Signs the app in as that phone, as LoginActivity does after code-login. */
    protected static LoginApiResult signIn(String phone) throws IOException {
        LoginApiResult result = login(phone);
        ConfigCache.getInstance().saveCache(result);
        return result;
    }

    /** Logs the phone in through LoginActivity's own views; returns the page it went on to. */
    protected static Intent codeLogin(String phone) {
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("bool", true)).setup().get();
        ((EditText) page.findViewById(R.id.etPhoneNumber)).setText(phone);
        page.findViewById(R.id.tvSendCode).performClick();
        // send-code must answer before the server holds a code to read.
        settle();
        // Typing the fourth digit logs in, as the code field's watcher does.
        ((EditText) page.findViewById(R.id.etCode)).setText(server.lastCode(phone));
        settle();
        // Null if the login started no activity.
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * Signs the app in through LoginActivity as a user who has finished onboarding, on to MainActivity;
     * returns that user's own login for the test's calls.
     */
    protected static LoginApiResult signInDone(String phone) throws IOException {
        LoginApiResult me = login(phone);
        // Set on the server before the app logs in, so the app reads it at login.
        call("user/update", me.authorion, Map.of("updateIndex", 6));
        assertEquals(MainActivity.class.getName(), codeLogin(phone).getComponent().getClassName());
        return me;
    }

    /**
     * Lets the app's network callbacks arrive and run on the main looper: waits (up to 30 s) until
     * the app's requests have all answered and what they started has run.
     */
    protected static void settle() {
        Dispatcher requests = EasyConfig.getInstance().getClient().dispatcher();
        long end = System.currentTimeMillis() + 30_000;
        // Needs five quiet rounds in a row, about 100 ms, since a callback run on the looper can
        // start another request.
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            pause(20);
            ShadowLooper.idleMainLooper();
            // Any running or queued call starts the count again.
            quiet = requests.runningCallsCount() + requests.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** Touches the window at the centre of a view, as a finger on the words it shows does. */
    protected static void tap(View words) {
        int[] at = new int[2];
        words.getLocationInWindow(at);
        float x = at[0] + words.getWidth() / 2f, y = at[1] + words.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        words.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP 50 ms after DOWN at the same point, well short of a long press.
        words.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Waits (up to 30 s) for what background work brings about, letting the main looper run due tasks. */
    protected static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        // done is checked before each wait; a condition already true returns at once.
        while (!done.call() && System.currentTimeMillis() < end) {
            pause(50);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more, so a timeout fails the test instead of returning.
        assertTrue(done.call());
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrown unchecked so the helpers keep their signatures.
            throw new RuntimeException(e);
        }
    }
}
