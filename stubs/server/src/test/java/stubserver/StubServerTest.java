package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private StubServer server;
    private int phones;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Calls /api/path as EasyHttp does: GET/DELETE with a query, POST with a JSON body, the token in Authorion. */
    private JsonObject call(String method, String path, String token, String query, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + "api/" + path + (query == null ? "" : "?" + query)));
        if (token != null) b.header("Authorion", token);
        b.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private JsonElement ok(String method, String path, String token, String query, String json) throws Exception {
        JsonObject env = call(method, path, token, query, json);
        assertEquals(env.toString(), 200, env.get("code").getAsInt());
        return env.get("data");
    }

    /** Logs a new phone in through send-code and code-login; returns the LoginApiResult. */
    private JsonObject login() throws Exception {
        String phone = "1380000" + String.format("%04d", ++phones);
        ok("POST", "login/send-code", null, null, "{\"phone\":\"" + phone + "\"}");
        return ok("POST", "login/code-login", null, null, "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastCode(phone)
                + "\",\"channal\":\"NATURE\",\"location\":[113.743699,34.785437]}").getAsJsonObject();
    }

    private static String token(JsonObject login) {
        return login.get("authorion").getAsString();
    }

    private static int id(JsonObject login) {
        return login.getAsJsonObject("userBaseInfoResp").get("id").getAsInt();
    }

    /** Opens url as a websocket and queues every text frame it receives. */
    private BlockingQueue<String> socket(String url, String firstFrame) {
        BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        WebSocket ws = http.newWebSocketBuilder().buildAsync(URI.create(url), new WebSocket.Listener() {
            @Override
            public CompletionStage<?> onText(WebSocket w, CharSequence data, boolean last) {
                frames.add(data.toString());
                w.request(1);
                return null;
            }
        }).join();
        if (firstFrame != null) ws.sendText(firstFrame, true).join();
        return frames;
    }

    @Test
    public void codeLoginChecksTheSmsCode() throws Exception {
        String phone = "13912345678";
        ok("POST", "login/send-code", null, null, "{\"phone\":\"" + phone + "\"}");
        String code = server.lastCode(phone);
        String wrong = code.equals("0000") ? "1111" : "0000";
        assertNotEquals(200, call("POST", "login/code-login", null, null, "{\"phone\":\"" + phone + "\",\"code\":\"" + wrong + "\"}").get("code").getAsInt());
        JsonObject login = ok("POST", "login/code-login", null, null, "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}").getAsJsonObject();
        assertFalse(token(login).isEmpty());
        assertFalse(login.get("sign").getAsString().isEmpty());
        assertFalse(login.getAsJsonObject("userBaseInfoResp").get("imToken").getAsString().isEmpty());
        assertNotEquals(200, call("POST", "login/code-login", null, null, "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}").get("code").getAsInt());
        assertNotEquals(200, call("GET", "user/home", null, "userId=" + id(login), null).get("code").getAsInt());
        assertEquals(id(login), ok("GET", "user/home", token(login), "userId=" + id(login), null).getAsJsonObject().get("id").getAsInt());
        assertNotEquals(200, call("POST", "login/onepass", null, null, "{\"k\":\"" + phone + "\"}").get("code").getAsInt());
    }

    @Test
    public void friendRequestIsPushedAndAgreedOnce() throws Exception {
        JsonObject a = login(), b = login();
        BlockingQueue<String> bFrames = socket(server.baseUrl().replace("http", "ws") + "ws", "1000|1000|{\"sign\":\"" + b.get("sign").getAsString() + "\"}");
        assertEquals("1000|{\"userId\":" + id(b) + "}", bFrames.poll(5, TimeUnit.SECONDS));
        ok("POST", "relation-request/request-to-be-friend", token(a), null, "{\"remark\":\"\",\"userId\":\"" + id(b) + "\"}");
        assertEquals("10101|{}", bFrames.poll(5, TimeUnit.SECONDS));
        JsonObject top = ok("GET", "relation-request/top-of-requests", token(b), null, null).getAsJsonObject();
        assertEquals(1, top.get("count").getAsInt());
        assertEquals(id(a), top.getAsJsonObject("requestInfo").getAsJsonObject("requester").get("id").getAsInt());
        String requestId = top.getAsJsonObject("requestInfo").get("id").getAsString();
        assertNotEquals(200, call("POST", "relation-request/agree-friend-request", token(a), null, "{\"requestId\":\"" + requestId + "\"}").get("code").getAsInt());
        ok("POST", "relation-request/agree-friend-request", token(b), null, "{\"requestId\":\"" + requestId + "\"}");
        assertNotEquals(200, call("POST", "relation-request/agree-friend-request", token(b), null, "{\"requestId\":\"" + requestId + "\"}").get("code").getAsInt());
        JsonElement friends = ok("GET", "friend/list", token(a), "pageNum=1&forceRefresh=false", null).getAsJsonObject().get("items");
        assertEquals(id(b), friends.getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(0, ok("GET", "relation-request/top-of-requests", token(b), null, null).getAsJsonObject().get("count").getAsInt());
        assertNotEquals(200, call("POST", "relation-request/request-to-be-friend", token(a), null, "{\"userId\":" + id(b) + "}").get("code").getAsInt());
    }

    @Test
    public void seventhSeatIsRefusedWith1105() throws Exception {
        JsonObject owner = login();
        int room = ok("POST", "room/base/create", token(owner), null, "{\"name\":\"r\",\"type\":\"VOICE\",\"label\":\"L3\",\"xy\":[113.7,34.7]}")
                .getAsJsonObject().get("id").getAsInt();
        String up = "{\"roomId\":" + room + ",\"up\":true,\"userId\":0,\"wheatUserStatus\":\"NORMAL\"}";
        JsonObject outsider = login();
        assertNotEquals(200, call("POST", "room/base/wheat", token(outsider), null, up).get("code").getAsInt());
        String first = null;
        for (int i = 0; i < 6; i++) {
            String t = token(login());
            first = first == null ? t : first;
            ok("GET", "room/base/join", t, "roomId=" + room, null);
            ok("POST", "room/base/wheat", t, null, up);
        }
        ok("GET", "room/base/join", token(outsider), "roomId=" + room, null);
        assertEquals(1105, call("POST", "room/base/wheat", token(outsider), null, up).get("code").getAsInt());
        ok("POST", "room/base/wheat", first, null, up.replace("true", "false"));
        ok("POST", "room/base/wheat", token(outsider), null, up);
        assertEquals(6, ok("GET", "room/base/info", token(owner), "roomId=" + room, null).getAsJsonObject().getAsJsonArray("wheatUsers").size());
    }

    @Test
    public void giftsDebitTheLedgerWhichOnlyPaidOrdersCredit() throws Exception {
        JsonObject a = login(), b = login();
        int room = ok("POST", "room/base/create", token(b), null, "{\"name\":\"r\",\"type\":\"VOICE\",\"label\":\"L4\",\"xy\":[]}")
                .getAsJsonObject().get("id").getAsInt();
        ok("GET", "room/base/join", token(a), "roomId=" + room, null);
        ok("GET", "room/base/join", token(b), "roomId=" + room, null);
        String gift = "{\"giftId\":\"2\",\"giftNum\":1,\"giftSource\":\"ROOM\",\"receiveUserIds\":[" + id(b) + "],\"sourceId\":" + room + ",\"useWallet\":false}";
        assertNotEquals(200, call("POST", "gift/send", token(a), null, gift).get("code").getAsInt());
        String order = ok("POST", "pay/create-order", token(a), null, "{\"money\":600,\"payType\":\"ALI_PAY\"}").getAsJsonObject().get("orderId").getAsString();
        assertEquals(0, ok("GET", "user/home", token(a), "userId=" + id(a), null).getAsJsonObject().get("coin").getAsInt());
        assertTrue(server.markOrderPaid(order));
        assertFalse(server.markOrderPaid(order));
        assertEquals(60, ok("GET", "user/home", token(a), "userId=" + id(a), null).getAsJsonObject().get("coin").getAsInt());
        ok("POST", "gift/send", token(a), null, gift);
        assertNotEquals(200, call("POST", "gift/send", token(a), null, gift).get("code").getAsInt());
        assertEquals(10, ok("GET", "user/home", token(a), "userId=" + id(a), null).getAsJsonObject().get("coin").getAsInt());
        JsonObject home = ok("GET", "user/home", token(a), "userId=" + id(b), null).getAsJsonObject();
        assertEquals(id(a), home.getAsJsonArray("contributes").get(0).getAsJsonObject().get("id").getAsInt());
        assertNotEquals(200, call("POST", "pay/create-order", token(a), null, "{\"money\":1,\"payType\":\"ALI_PAY\"}").get("code").getAsInt());
    }

    @Test
    public void pagesEndWithAnEmptyPageAndDoNotRepeat() throws Exception {
        String me = token(login());
        for (int i = 0; i < 21; i++) login();
        Set<Integer> seen = new HashSet<>();
        int page = 1, size;
        do {
            var items = ok("POST", "user/district/page", me, null, "{\"district\":\"\",\"pageNum\":" + page++ + ",\"xy\":[]}")
                    .getAsJsonObject().getAsJsonArray("items");
            size = items.size();
            items.forEach(u -> assertTrue(seen.add(u.getAsJsonObject().get("id").getAsInt())));
        } while (size > 0 && page < 10);
        assertEquals(4, page);
        assertEquals(21, seen.size());
    }

    @Test
    public void roomInviteArrivesAsImMessage() throws Exception {
        JsonObject a = login(), b = login();
        String imToken = b.getAsJsonObject("userBaseInfoResp").get("imToken").getAsString();
        BlockingQueue<String> frames = socket(server.baseUrl().replace("http", "ws") + "im/ws?token=" + imToken, null);
        int room = ok("POST", "room/base/create", token(a), null, "{\"name\":\"歌房\",\"type\":\"VOICE\",\"label\":\"L3\"}")
                .getAsJsonObject().get("id").getAsInt();
        assertNotEquals(200, call("POST", "room/base/send-private-message-invite-into-room", token(a), null,
                "{\"invitedUserId\":" + id(b) + ",\"roomId\":" + room + "}").get("code").getAsInt());
        ok("GET", "room/base/join", token(a), "roomId=" + room, null);
        ok("POST", "room/base/send-private-message-invite-into-room", token(a), null, "{\"invitedUserId\":" + id(b) + ",\"roomId\":" + room + "}");
        JsonObject msg = JsonParser.parseString(frames.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
        assertEquals("CUS:InviteIntoRoomMsg", msg.get("objectName").getAsString());
        assertEquals(String.valueOf(id(a)), msg.get("senderUserId").getAsString());
        JsonObject invite = JsonParser.parseString(new String(Base64.getDecoder().decode(msg.get("content").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(room, invite.get("roomId").getAsInt());
        HttpResponse<String> r = http.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "im/conversations?token=" + imToken)).build(),
                HttpResponse.BodyHandlers.ofString());
        JsonObject conv = JsonParser.parseString(r.body()).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(String.valueOf(id(a)), conv.get("targetId").getAsString());
        assertEquals(1, conv.get("unreadCount").getAsInt());
    }
}
