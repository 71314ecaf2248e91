// Stand-in for the app's backend and IM service: one loopback port serves the API, websockets, OSS and files.
package stubserver;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoWSD.WebSocket;
import fi.iki.elonen.NanoWSD.WebSocketFrame;
import fi.iki.elonen.NanoWSD;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonParser;

import stubserver.Call.Fail;
import stubserver.State.User;

import static stubserver.Call.m;

public final class StubServer {
    static final String BUCKET = "afterfifty";
    private static final long PRESENCE_GRACE_SECONDS = 60;

    final State state = new State();
    final Im im = new Im(this);
    private final Api api = new Api(this);
    private final Map<Integer, Set<WebSocket>> appSockets = new ConcurrentHashMap<>();
    private final Map<String, byte[][]> objects = new ConcurrentHashMap<>(); // OSS key -> {bytes, content type}
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-timer");
        t.setDaemon(true);
        return t;
    });

    private final NanoWSD http;

    private StubServer(int port) {
        http = new NanoWSD("127.0.0.1", port) {
            @Override
            protected Response serveHttp(IHTTPSession s) {
                return StubServer.this.serveHttp(s);
            }

            @Override
            protected WebSocket openWebSocket(IHTTPSession s) {
                return StubServer.this.openWebSocket(s);
            }

            @Override
            protected boolean useGzipWhenAccepted(Response r) {
                return false;
            }
        };
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        // headers and body go out in two writes: without TCP_NODELAY each answer waits for a delayed ACK
        s.http.setServerSocketFactory(() -> new java.net.ServerSocket() {
            @Override
            public java.net.Socket accept() throws IOException {
                java.net.Socket c = super.accept();
                c.setTcpNoDelay(true);
                return c;
            }
        });
        s.http.start(0, true);
        return s;
    }

    public int port() {
        return http.getListeningPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        timer.shutdownNow();
        http.stop();
    }

    // ---- test hooks ----

    /** The last SMS code written to the log for this phone, or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            String[] c = state.smsCodes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** Marks an unpaid order paid and credits its coins; false if unknown or already paid. */
    public boolean markOrderPaid(String orderNo) {
        synchronized (state) {
            State.Order o = state.orders.get(orderNo);
            if (o == null || o.paid) return false;
            o.paid = true;
            User u = state.users.get(o.userId);
            u.coin += o.coin;
            u.everPaid = true;
            return true;
        }
    }

    /** Credits coins to a user's balance. */
    public void addCoins(int userId, int coins) {
        synchronized (state) {
            state.users.get(userId).coin += coins;
        }
    }

    // ---- HTTP ----

    private Response serveHttp(IHTTPSession s) {
        String uri = s.getUri();
        try {
            if (uri.startsWith("/api/") || uri.startsWith("/im/")) {
                Call c = new Call(s.getParameters(), new String(body(s), StandardCharsets.UTF_8));
                Object data;
                synchronized (state) {
                    if (uri.startsWith("/im/")) data = im.handle(uri.substring(4), c);
                    else {
                        c.token = s.getHeaders().get("authorion");
                        Integer id = c.token == null ? null : state.tokens.get(c.token);
                        c.me = id == null ? null : state.users.get(id);
                        data = api.handle(uri.substring(5), c);
                    }
                }
                return envelope(200, "ok", data);
            }
            if (uri.equals("/rtc/seats")) return seats(s.getParameters().get("channel"));
            if (uri.startsWith("/files/")) return file(uri.substring(7));
            if (uri.startsWith("/" + BUCKET + "/")) return oss(s, uri.substring(BUCKET.length() + 2));
            return text(Response.Status.NOT_FOUND, "not found");
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (com.google.gson.JsonParseException e) {
            return envelope(400, "请求格式错误", null);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            return envelope(500, "服务器错误: " + e, null);
        }
    }

    /** The media channel a room is (channel name = room id), as the engine stand-in asks: its seated users and their mutes. */
    private Response seats(List<String> channel) {
        synchronized (state) {
            State.Room r = channel == null || !channel.get(0).matches("\\d+") ? null : state.rooms.get(Integer.parseInt(channel.get(0)));
            return envelope(200, "ok", r == null ? List.of() : r.seats.values().stream()
                    .map(x -> m("uid", x.userId, "muted", "VOICE_MUTE".equals(x.status))).toList());
        }
    }

    private static byte[] body(IHTTPSession s) throws IOException {
        String len = s.getHeaders().get("content-length");
        return len == null ? new byte[0] : s.getInputStream().readNBytes(Integer.parseInt(len.trim()));
    }

    private static Response envelope(int code, String message, Object data) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json; charset=UTF-8",
                Call.json(m("code", code, "message", message, "data", data)));
    }

    private static Response text(Response.Status st, String text) {
        return NanoHTTPD.newFixedLengthResponse(st, "text/plain; charset=UTF-8", text);
    }

    private static Response bytes(String type, byte[] b) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, type, new ByteArrayInputStream(b), b.length);
    }

    String imageUrl(String name) {
        return baseUrl() + "files/img/" + name + ".png";
    }

    private Response file(String name) {
        if (name.equals("app.apk"))
            return bytes("application/vnd.android.package-archive", Media.zip("AndroidManifest.xml", "<manifest package=\"stub\"/>"));
        if (name.startsWith("img/") && name.endsWith(".png")) return bytes("image/png", Media.png(name));
        if (name.startsWith("gift") && name.endsWith(".svga"))
            return bytes("application/octet-stream", Media.zip("movie.spec",
                    "{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":100,\"height\":100},\"fps\":20,\"frames\":20},\"images\":{},\"sprites\":[]}"));
        for (State.Song song : State.SONGS) {
            if (name.equals("song/" + song.id() + ".wav")) return bytes("audio/wav", Media.wav(song.hz(), song.seconds()));
            if (name.equals("song/" + song.id() + ".lrc")) return bytes("text/plain; charset=UTF-8", Media.lrc(song));
        }
        return text(Response.Status.NOT_FOUND, "not found");
    }

    /** Path-style OSS: PUT stores the object, GET serves it (an image style suffix "!…" is ignored), DELETE removes it. */
    private Response oss(IHTTPSession s, String key) throws IOException {
        // Unlike OSS, which refuses an unsigned PUT or DELETE unless the bucket allows public
        // writes, this stub never checks the Authorization header or any request signature.
        if (s.getMethod() == Method.PUT) {
            byte[] b = body(s);
            String type = s.getHeaders().getOrDefault("content-type", "application/octet-stream");
            objects.put(key, new byte[][]{b, type.getBytes(StandardCharsets.UTF_8)});
            Response r = NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/xml", "");
            try {
                r.addHeader("ETag", "\"" + String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b))) + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            r.addHeader("x-oss-request-id", UUID.randomUUID().toString());
            return r;
        }
        if (s.getMethod() == Method.DELETE) {
            objects.remove(key);
            return NanoHTTPD.newFixedLengthResponse(Response.Status.NO_CONTENT, "application/xml", "");
        }
        byte[][] o = objects.get(key.replaceFirst("!.*$", ""));
        // A missing key gives a plain-text 404 reading "NoSuchKey" here, where OSS answers with an
        // XML error document whose Code element holds NoSuchKey.
        return o == null ? text(Response.Status.NOT_FOUND, "NoSuchKey") : bytes(new String(o[1], StandardCharsets.UTF_8), o[0]);
    }

    // ---- websockets ----

    private WebSocket openWebSocket(IHTTPSession s) {
        if (s.getUri().equals("/im/ws")) {
            List<String> t = s.getParameters().get("token");
            return new Socket(s, im.sockets, t == null ? null : t.get(0));
        }
        return new Socket(s, appSockets, null);
    }

    /** A websocket: on /ws it logs in with the 1000 sign frame; on /im/ws the token in the URL names the user. */
    private final class Socket extends WebSocket {
        private final Map<Integer, Set<WebSocket>> registry;
        private final String imToken;
        private User user;

        Socket(IHTTPSession s, Map<Integer, Set<WebSocket>> registry, String imToken) {
            super(s);
            this.registry = registry;
            this.imToken = imToken;
        }

        @Override
        protected void onOpen() {
            if (imToken == null) return;
            synchronized (state) {
                Integer id = state.imTokens.get(imToken);
                if (id != null) bind(state.users.get(id));
            }
            if (user == null) close(WebSocketFrame.CloseCode.PolicyViolation, "unknown token");
        }

        private void bind(User u) {
            user = u;
            registry.computeIfAbsent(u.id, k -> ConcurrentHashMap.newKeySet()).add(this);
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            String text = frame.getTextPayload();
            if (registry != appSockets || text == null || !text.startsWith("1000|")) return;
            String reply = "1001|{}";
            synchronized (state) {
                try {
                    String sign = JsonParser.parseString(text.substring(text.indexOf('{'))).getAsJsonObject().get("sign").getAsString();
                    Integer id = state.signs.get(sign);
                    if (id != null) {
                        bind(state.users.get(id));
                        reply = "1000|{\"userId\":" + id + "}";
                    }
                } catch (RuntimeException ignored) {
                    // a malformed login frame is refused like an unknown sign
                }
            }
            sendAll(List.of(this), reply);
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            if (user == null) return;
            Set<WebSocket> set = registry.get(user.id);
            if (set != null) set.remove(this);
            User u = user;
            if (registry == appSockets && !timer.isShutdown()) timer.schedule(() -> {
                synchronized (state) {
                    if (appSockets.getOrDefault(u.id, Set.of()).isEmpty()) state.leaveRoom(u);
                }
            }, PRESENCE_GRACE_SECONDS, TimeUnit.SECONDS);
        }

        private void close(WebSocketFrame.CloseCode code, String reason) {
            try {
                close(code, reason, false);
            } catch (IOException ignored) {
                // already gone
            }
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException e) {
        }
    }

    void sendAll(Collection<? extends WebSocket> sockets, String text) {
        if (sockets == null) return;
        for (WebSocket w : List.copyOf(sockets)) {
            try {
                w.send(text);
            } catch (IOException e) {
                sockets.remove(w);
            }
        }
    }

    /** Sends an `action|json` frame to every logged-in app socket of the user. */
    void push(User u, int action, Object payload) {
        sendAll(appSockets.get(u.id), action + "|" + Call.json(payload).replace("|", "\\u007c"));
    }

    void pushRoom(State.Room r, int action, Object payload) {
        for (User u : state.presentIn(r.id)) push(u, action, payload);
    }

    void closeSockets(User u) {
        for (Map<Integer, Set<WebSocket>> reg : List.of(appSockets, im.sockets))
            for (WebSocket w : List.copyOf(reg.getOrDefault(u.id, Set.of())))
                ((Socket) w).close(WebSocketFrame.CloseCode.NormalClosure, "logged out");
    }

    boolean online(User u) {
        return !appSockets.getOrDefault(u.id, Set.of()).isEmpty() || im.connected(u)
                || System.currentTimeMillis() - u.lastActive < 5 * 60_000;
    }

    /** The friend list's status text: exactly "当前在线" when online. */
    String status(User u) {
        if (online(u)) return "当前在线";
        if (u.lastActive == 0) return "离线";
        long min = (System.currentTimeMillis() - u.lastActive) / 60_000;
        return min < 60 ? min + "分钟前在线" : min < 1440 ? min / 60 + "小时前在线" : min / 1440 + "天前在线";
    }
}
