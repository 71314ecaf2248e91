// Stand-in for the app's IM service: stores messages per conversation and delivers them over /im/ws.
package stubserver;

import fi.iki.elonen.NanoWSD.WebSocket;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.Call.Fail;
import stubserver.State.Group;
import stubserver.State.User;

import static stubserver.Call.m;

final class Im {
    static final class Msg {
        long messageId, sentTime;
        String uid, senderUserId, targetId, conversationType, objectName, content, pushContent;
    }

    static final class Conv {
        String conversationType, targetId;
        Msg latestMessage;
        int unreadCount;
    }

    private final StubServer server;
    private final State st;
    private final Map<String, List<Msg>> history = new HashMap<>();            // conversation key -> messages, oldest first
    private final Map<Integer, Map<String, Conv>> convs = new HashMap<>();      // user id -> "TYPE:targetId" -> conversation
    final Map<Integer, Set<WebSocket>> sockets = new ConcurrentHashMap<>();
    private long nextId = 1, lastTime;

    Im(StubServer server) {
        this.server = server;
        this.st = server.state;
    }

    User user(String token) {
        Integer id = token == null ? null : st.imTokens.get(token);
        if (id == null) throw new Fail(401, "IM token 无效");
        return st.users.get(id);
    }

    Object handle(String op, Call c) {
        User me = user(c.str("token"));
        String type = c.str("conversationType"), target = c.str("targetId");
        return switch (op) {
            case "connect" -> m("userId", String.valueOf(me.id));
            case "send" -> send(me.id, type, target, c.str("objectName"), c.str("content"), c.has("pushContent") ? c.str("pushContent") : null);
            case "history" -> {
                long before = c.num("before", 0L);
                int count = c.num("count", 20);
                List<Msg> l = history.getOrDefault(key(me.id, type, target), List.of());
                List<Msg> out = new ArrayList<>();
                for (int i = l.size() - 1; i >= 0 && out.size() < count; i--)
                    if (before == 0 || l.get(i).sentTime < before) out.add(l.get(i));
                yield out;
            }
            case "conversations" -> {
                List<Conv> l = new ArrayList<>(convs.getOrDefault(me.id, Map.of()).values());
                l.sort((a, b) -> Long.compare(b.latestMessage.sentTime, a.latestMessage.sentTime));
                yield l;
            }
            case "read" -> {
                Conv cv = convs.getOrDefault(me.id, Map.of()).get(type + ":" + target);
                if (cv != null) cv.unreadCount = 0;
                yield m();
            }
            case "remove" -> {
                convs.getOrDefault(me.id, new HashMap<>()).remove(type + ":" + target);
                yield m();
            }
            default -> throw new Fail(404, "接口不存在: im/" + op);
        };
    }

    private static String key(int me, String type, String target) {
        if (type.equals("GROUP")) return "G:" + target;
        if (!target.matches("\\d+")) throw new Fail(400, "targetId 不正确");
        int other = Integer.parseInt(target);
        return "P:" + Math.min(me, other) + ":" + Math.max(me, other);
    }

    /** Stores a message from `from` and delivers it to the receiver (PRIVATE) or the other circle members (GROUP). */
    Msg send(int from, String type, String target, String objectName, String base64, String pushContent) {
        List<Integer> to;
        if (type.equals("PRIVATE")) {
            if (!target.matches("\\d+") || !st.users.containsKey(Integer.parseInt(target))) throw new Fail(404, "用户不存在");
            to = List.of(Integer.parseInt(target));
        } else if (type.equals("GROUP")) {
            Group g = target.matches("\\d+") ? st.groups.get(Integer.parseInt(target)) : null;
            if (g == null) throw new Fail(404, "圈子不存在");
            if (!g.members.contains(from)) throw new Fail(1302, "你不在该圈子中");
            to = g.members.stream().filter(id -> id != from).toList();
        } else throw new Fail(400, "会话类型不正确");
        if (objectName.isEmpty()) throw new Fail(400, "缺少消息类型");
        try {
            Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "content 不是 base64");
        }
        Msg msg = new Msg();
        msg.messageId = nextId++;
        msg.uid = UUID.randomUUID().toString();
        msg.senderUserId = String.valueOf(from);
        msg.targetId = target;
        msg.conversationType = type;
        msg.objectName = objectName;
        msg.content = base64;
        msg.pushContent = pushContent;
        msg.sentTime = lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        history.computeIfAbsent(key(from, type, target), k -> new ArrayList<>()).add(msg);
        touch(from, type, target, msg, false);
        String json = Call.json(msg);
        for (int id : to) {
            touch(id, type, type.equals("GROUP") ? target : String.valueOf(from), msg, true);
            server.sendAll(sockets.get(id), json);
        }
        return msg;
    }

    private void touch(int userId, String type, String target, Msg msg, boolean unread) {
        Conv cv = convs.computeIfAbsent(userId, k -> new LinkedHashMap<>()).computeIfAbsent(type + ":" + target, k -> {
            Conv n = new Conv();
            n.conversationType = type;
            n.targetId = target;
            return n;
        });
        cv.latestMessage = msg;
        if (unread) cv.unreadCount++;
    }

    /** A message the server itself sends on a user's behalf: content is the JSON the app's message class decodes. */
    void system(int from, String type, String target, String objectName, Object content) {
        send(from, type, target, objectName, Base64.getEncoder().encodeToString(Call.json(content).getBytes(StandardCharsets.UTF_8)), null);
    }

    /** The last 20 text, image and voice messages of a circle, oldest first, as the app's ChatMsgModel. */
    List<Object> nearMessages(int groupId) {
        List<Msg> l = history.getOrDefault("G:" + groupId, List.of()).stream()
                .filter(x -> x.objectName.matches("RC:(TxtMsg|ImgMsg|HQVCMsg)")).toList();
        List<Object> out = new ArrayList<>();
        for (Msg x : l.subList(Math.max(0, l.size() - 20), l.size())) {
            User u = st.users.get(Integer.parseInt(x.senderUserId));
            out.add(m("source", "", "msgUID", x.uid, "sensitiveType", 0, "objectName", x.objectName,
                    "content", new String(Base64.getDecoder().decode(x.content), StandardCharsets.UTF_8), "channelType", "GROUP",
                    "fromUserId", x.senderUserId, "toUserId", x.targetId, "msgTimestamp", x.sentTime,
                    "nickname", u.nickname, "avatar", u.avatar));
        }
        return out;
    }

    boolean connected(User u) {
        Collection<WebSocket> s = sockets.get(u.id);
        return s != null && !s.isEmpty();
    }
}
