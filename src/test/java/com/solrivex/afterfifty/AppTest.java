package com.solrivex.afterfifty;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrivex.afterfifty.common.bean.LoginApiResult;
import com.solrivex.afterfifty.common.cache.ConfigCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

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
        if (server == null) {
            server = StubServer.start(0);
        }
        // Each Robolectric sandbox (e.g. another graphics mode) has its own server; the app follows this class's.
        System.setProperty("afterfifty.server", server.baseUrl());
    }

    /** Each test starts the app afresh: screens left open by an earlier test no longer get its events. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Calls the API as a client other than the app, e.g. a second user; returns the envelope. */
    protected static JsonObject call(String path, String token, Object body) throws IOException {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "api/" + path)
                .post(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorion", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    protected static int id(String token) throws Exception {
        return data("login/login-info", token, Map.of()).getAsJsonObject("userBaseInfoResp").get("id").getAsInt();
    }

    /** Sends a friend request from one client and has the other accept it. */
    protected static void befriend(String token, String theirToken) throws Exception {
        call("relation-request/request-to-be-friend", token, Map.of("userId", id(theirToken), "remark", ""));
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

    /** Lets the app's network callbacks arrive and run on the main looper. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }
}
