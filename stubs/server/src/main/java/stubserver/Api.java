// Stand-in for the app's backend: the EasyHttp and Fuel API under /api/, every answer computed from State.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Call.Fail;
import stubserver.State.Group;
import stubserver.State.Request;
import stubserver.State.Room;
import stubserver.State.User;

import static stubserver.Call.m;

final class Api {
    static final int PAGE = 20;
    static final Set<String> PUBLIC = Set.of("login/send-code", "login/code-login", "login/onepass",
            "common/app-version", "ktv/room/home", "ktv/search", "ktv/music/info");
    private static final SecureRandom RND = new SecureRandom();

    private final StubServer server;
    private final State st;

    Api(StubServer server) {
        this.server = server;
        this.st = server.state;
    }

    Object handle(String path, Call c) {
        if (!PUBLIC.contains(path)) {
            if (c.me == null) throw new Fail(401, "登录已失效，请重新登录");
            c.me.lastActive = System.currentTimeMillis();
        }
        return switch (path) {
            case "login/send-code" -> sendCode(c);
            case "login/code-login" -> codeLogin(c);
            case "login/out" -> logout(c);
            case "login/login-info" -> loginResult(c.me, c.token);
            // One-tap login always fails here, whatever the request carries.
            case "login/onepass" -> throw new Fail(1004, "暂不支持一键登录");
            case "common/config" -> config(c);
            case "common/app-version" -> m("androidVersionInfo", m("appUpdateUrl", server.baseUrl() + "files/app.apk",
                    "lastVersion", "1.0.1", "updateLog", "修复已知问题", "mustUpdateVersion", List.of()));
            case "file/sts-token" -> stsToken(c);
            case "user/home" -> home(user(c.num("userId")), c);
            case "user/info" -> card(user(c.num("userId")), c);
            case "user/info-list" -> m("items", c.list("userIds").stream().distinct().filter(s -> s.matches("\\d+"))
                    .map(s -> st.users.get(Integer.parseInt(s))).filter(Objects::nonNull).map(u -> card(u, c)).toList());
            case "user/update" -> update(c);
            case "user/search" -> m("items", page(byDistance(users(u -> u != c.me && matches(u, c.str("keyword"))), c)
                    .stream().map(u -> card(u, c)).toList(), c));
            case "user/search-users" -> m("items", c.str("keyword").isBlank() ? List.of() : users(u -> matches(u, c.str("keyword")))
                    .stream().limit(50).map(u -> simple(u, c.me)).toList());
            case "user/home/recommend" -> m("items", page(recommendUsers(c), c.num("page", 1)));
            case "user/district/page" -> m("items", page(byDistance(users(u -> u != c.me && inDistrict(u.district, c)
                    && (c.str("label").isEmpty() || u.labels.contains(c.str("label")) && (!c.str("label").equals("L2") || u.childInfo != null))), c)
                    .stream().map(u -> card(u, c)).toList(), c));
            case "user/greetings" -> greetings(user(c.num("userId")), c);
            case "friend/list" -> m("items", page(c.me.friends.stream().map(st.users::get).filter(u -> matches(u, c.str("keyword")))
                    .sorted(Comparator.comparing((User u) -> !server.online(u))).map(u -> simple(u, c.me)).toList(), c));
            case "friend/delete" -> deleteFriend(c);
            case "friend/in-room/list" -> m("items", c.me.friends.stream().map(st.users::get).filter(u -> u.roomId != null)
                    .map(u -> m("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "roomId", u.roomId)).toList());
            case "relation-request/request-to-be-friend" -> requestFriend(c);
            case "relation-request/list" -> requestList(c);
            case "relation-request/top-of-requests" -> topOfRequests(c);
            case "relation-request/agree-friend-request" -> agree(c, "FRIEND");
            case "relation-request/agree-group-request" -> agree(c, "GROUP");
            case "address/upload" -> uploadContacts(c);
            case "address/list" -> addressList(c);
            case "address/maybe-familiar" -> m("items", users(u -> u != c.me && !c.me.friends.contains(u.id)
                    && (familiar(c.me, u) || mutual(c.me, u) > 0)).stream().limit(50).map(u -> simple(u, c.me)).toList());
            case "group/create" -> createGroup(c);
            case "group/join" -> joinGroup(c);
            case "group/in-group" -> view(group(c.num("groupId")), c.me) == 0;
            case "group/create-group-view" -> m("status", view(group(c.num("groupId")), c.me));
            case "group/delete-group-view" -> {
                group(c.num("groupId")).viewers.remove(c.me.id);
                yield m();
            }
            case "group/quit" -> quitGroup(c);
            case "group/search" -> m("items", page(groups(g -> matches(g, c.str("keyword")), c), c));
            case "group/my-groups" -> page(groups(g -> g.members.contains(c.me.id) && g.ownerId != c.me.id && matches(g, c.str("keyword")), c), c);
            case "group/owner-groups" -> groups(g -> g.ownerId == c.me.id && matches(g, c.str("keyword")), c);
            case "group/my-groups-with-online-user-num" -> groups(g -> g.members.contains(c.me.id), c);
            case "group/home/recommend" -> m("items", page(groups(g -> !g.members.contains(c.me.id), c).stream()
                    .sorted(Comparator.comparing((Map<String, Object> g) -> !c.me.district.equals(st.groups.get((int) g.get("id")).district))).toList(), c));
            case "group/district/page" -> m("items", page(groups(g -> inDistrict(g.district, c), c), c));
            case "group/near/msg" -> m("items", server.im.nearMessages(group(c.num("groupId")).id));
            case "group/associated-groups" -> associatedGroups(room(c.num("roomId"), false), c);
            case "group/info" -> m("items", List.of(groupBrief(group(c.num("groupId")))));
            case "group/info-list" -> m("items", c.list("groupIds").stream().filter(s -> s.matches("\\d+"))
                    .map(s -> st.groups.get(Integer.parseInt(s))).filter(Objects::nonNull).map(this::groupBrief).toList());
            case "room/base/create" -> createRoom(c);
            case "room/base/join" -> joinRoom(room(c.num("roomId"), true), c.me);
            case "room/base/enter-room-quickly" -> quickRoom(c);
            case "room/base/info" -> roomInfo(room(c.num("roomId"), false));
            case "room/base/online/users" -> onlineUsers(room(c.num("roomId"), false), c);
            case "room/base/wheat" -> wheat(c);
            case "room/base/removeWheat" -> removeWheat(c);
            case "room/base/removeUser" -> removeUser(c);
            case "room/base/replaceOwner" -> replaceOwner(c);
            case "room/base/home/recommend" -> m("items", page(rooms(r -> true, c).stream().sorted(Comparator
                    .comparing((Map<String, Object> r) -> -((List<?>) r.get("friends")).size())
                    .thenComparing(r -> !inDistrict(st.rooms.get((int) r.get("id")).district, c))
                    .thenComparing(r -> -(int) r.get("userNum"))).toList(), c));
            case "room/base/district/page" -> m("items", page(rooms(r -> inDistrict(r.district, c)
                    && (c.str("label").isEmpty() || c.str("label").equals(r.label)), c), c));
            case "room/base/search" -> m("items", page(rooms(r -> !c.str("keyword").isBlank() && (r.name.contains(c.str("keyword"))
                    || String.valueOf(r.id).equals(c.str("keyword"))), c), c));
            case "room/base/hot-rooms-in-group" -> hotRooms(group(c.num("groupId")));
            case "room/base/send-private-message-invite-into-room" -> invite(c, false);
            case "room/base/send-group-message-invite-into-room" -> invite(c, true);
            case "gift/page" -> m("categorys", List.of(m("id", 1, "name", "礼物", "gifts", State.GIFTS.stream()
                    .sorted(Comparator.comparingInt(State.Gift::sort)).map(this::gift).toList())));
            case "gift/send" -> sendGift(c);
            case "pay/create-order" -> createOrder(c);
            case "ktv/singing" -> singing(c);
            case "ktv/join" -> ktvJoin(c);
            case "ktv/cut" -> ktvCut(c);
            case "ktv/room/home" -> ktvHome(room(c.num("roomId"), false));
            case "ktv/search" -> m("items", page(State.SONGS.stream().filter(s -> s.name().contains(c.str("name"))
                    || s.singer().contains(c.str("name"))).map(this::song).toList(), c));
            case "ktv/music/info" -> musicInfo(c);
            default -> throw new Fail(404, "接口不存在: " + path);
        };
    }

    // ---- login and session ----

    private Object sendCode(Call c) {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(1001, "手机号格式不正确");
        // The code is only printed to this server's console and no SMS is sent, so a login needs
        // that console output.
        String code = String.format("%04d", RND.nextInt(10000));
        st.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        System.out.println("[sms] verification code for " + phone + ": " + code);
        return m();
    }

    private Object codeLogin(Call c) {
        String phone = c.str("phone");
        String[] sent = st.smsCodes.get(phone);
        if (sent == null || !sent[0].equals(c.str("code")) || Long.parseLong(sent[1]) < System.currentTimeMillis())
            throw new Fail(1002, "验证码错误或已过期");
        st.smsCodes.remove(phone);
        User u = st.byPhone(phone);
        if (u == null) {
            u = new User(st.nextUser++, phone, hex());
            st.users.put(u.id, u);
            st.imTokens.put(u.imToken, u.id);
        }
        State.locate(u, c.xy("location"));
        u.channel = c.has("channal") ? c.str("channal") : u.channel;
        u.lastActive = System.currentTimeMillis();
        String token = hex();
        st.tokens.put(token, u.id);
        if (signOf(u) == null) st.signs.put(hex(), u.id);
        return loginResult(u, token);
    }

    private Object loginResult(User u, String token) {
        return m("authorion", token, "sign", signOf(u), "userBaseInfoResp", home(u, u, null));
    }

    private Object logout(Call c) {
        st.tokens.values().removeIf(id -> id == c.me.id);
        st.signs.values().removeIf(id -> id == c.me.id);
        st.leaveRoom(c.me);
        server.closeSockets(c.me);
        return m();
    }

    private String signOf(User u) {
        return key(st.signs, u.id);
    }

    private static String key(Map<String, Integer> map, int id) {
        return map.entrySet().stream().filter(e -> e.getValue() == id).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private Object config(Call c) {
        State.locate(c.me, c.xy("xy"));
        Map<String, String> labels = new LinkedHashMap<>();
        for (String[] l : State.LABELS) labels.put(l[0], l[1]);
        Map<String, Map<String, List<String>>> tree = new LinkedHashMap<>();
        for (State.District d : State.DISTRICTS)
            tree.computeIfAbsent(d.province(), k -> new LinkedHashMap<>()).computeIfAbsent(d.city(), k -> new ArrayList<>()).add(d.name());
        List<Object> opens = new ArrayList<>();
        tree.forEach((p, cities) -> opens.add(m("province", p, "citys", cities.entrySet().stream()
                .map(e -> m("name", e.getKey(), "districts", e.getValue())).toList())));
        return m("interestLabels", labels, "addressRelation", m("opens", opens), "userBaseInfoResp", home(c.me, c));
    }

    private Object stsToken(Call c) {
        String base = server.baseUrl();
        String endpoint = base.substring(0, base.length() - 1);
        String folder = (c.str("fileType").isEmpty() ? "file" : c.str("fileType")) + "/" + c.me.id;
        // The key id, secret and security token are fresh random values and the endpoint is this
        // server, so uploads land here and not in a cloud bucket.
        return m("securityToken", hex(), "objectName", folder, "bucketName", StubServer.BUCKET, "endpoint", endpoint,
                "domain", endpoint + "/" + StubServer.BUCKET, "accessKeyId", "stub-" + c.me.id, "accessKeySecret", hex(),
                "expiration", Instant.now().plusSeconds(3600).toString());
    }

    // ---- users ----

    private User user(int id) {
        User u = st.users.get(id);
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    private List<User> users(Predicate<User> p) {
        return st.users.values().stream().filter(p).collect(Collectors.toList());
    }

    private static boolean matches(User u, String kw) {
        return kw == null || kw.isEmpty() || u.nickname.contains(kw) || String.valueOf(u.id).equals(kw) || u.phone.equals(kw);
    }

    private static boolean inDistrict(String district, Call c) {
        return c.str("district").isEmpty() || c.str("district").equals(district);
    }

    private List<User> byDistance(List<User> l, Call c) {
        double[] from = c.from();
        l.sort(Comparator.comparingInt(u -> State.distance(from, u.xy)));
        return l;
    }

    static <T> List<T> page(List<T> l, int pageNum) {
        int from = (Math.max(pageNum, 1) - 1) * PAGE;
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + PAGE));
    }

    private static <T> List<T> page(List<T> l, Call c) {
        return page(l, c.num("pageNum", 1));
    }

    private static Map<String, Object> location(User u) {
        List<Double> xy = u.xy.length < 2 ? List.of() : List.of(u.xy[0], u.xy[1]);
        return m("xy", xy, "province", u.province, "city", u.city, "district", u.district);
    }

    private static JsonObject child(User u) {
        if (u.childInfo == null) return null;
        JsonObject ch = u.childInfo.deepCopy();
        for (String k : new String[]{"birthday", "education", "marriage", "jobIndustry", "jobTitle", "annualIncomeMoney", "likeDesc"})
            if (!ch.has(k) || ch.get(k).isJsonNull()) ch.addProperty(k, "");
        for (String k : new String[]{"sex", "height"}) if (!ch.has(k) || ch.get(k).isJsonNull()) ch.addProperty(k, 0);
        ch.addProperty("age", State.age(ch.get("birthday").getAsString()));
        for (String k : new String[]{"householdRegistration", "liveAddress"})
            if (!ch.has(k) || !ch.get(k).isJsonObject()) ch.add(k, Call.GSON.toJsonTree(m("province", "", "city", "", "district", "")));
        return ch;
    }

    /** A user item that satisfies both the app's User and UserInfoListItem beans. */
    private Map<String, Object> card(User u, Call c) {
        return card(u, c.me, c.from());
    }

    private Map<String, Object> card(User u, User me, double[] from) {
        return m("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "sex", u.sex, "age", State.age(u.birthday),
                "birthday", u.birthday, "autograph", u.autograph, "channel", u.channel, "labels", u.labels,
                "honorLv", State.level(u.honorExp), "charmLv", State.level(u.charmExp),
                "exp", m("honorExp", u.honorExp, "charmExp", u.charmExp), "location", location(u),
                "distance", u == me ? 0 : State.distance(from, u.xy), "childInfoResp", child(u),
                "signStatus", server.online(u) ? "ONLINE" : "OFFLINE", "updateIndex", u.updateIndex,
                "imToken", u == me ? u.imToken : "");
    }

    private Map<String, Object> home(User u, Call c) {
        return home(u, c.me, c.from());
    }

    /** The full profile of user/home, relative to the caller. */
    private Map<String, Object> home(User u, User me, double[] from) {
        boolean self = u == me;
        Map<String, Object> h = card(u, me, from);
        List<Integer> friends = new ArrayList<>(u.friends);
        java.util.Collections.reverse(friends);
        h.putAll(m("phone", self ? u.phone : "", "coin", self ? u.coin : 0,
                "showAddFriend", !self && !me.friends.contains(u.id), "friendsCount", u.friends.size(),
                "groupCount", st.groups.values().stream().filter(g -> g.members.contains(u.id)).count(),
                "friendsSimpleInfo", friends.stream().limit(5).map(id -> simple(st.users.get(id), me)).toList(),
                "contributes", u.contributions.entrySet().stream().sorted(Map.Entry.<Integer, Long>comparingByValue().reversed())
                        .limit(3).map(e -> simple(st.users.get(e.getKey()), me)).toList(),
                "payList", payList(u)));
        return h;
    }

    private List<Object> payList(User u) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < State.PACKS.size(); i++) {
            State.Pack p = State.PACKS.get(i);
            l.add(m("coin", p.coin(), "money", p.money(), "desc", p.desc(), "discount", i == 0 && !u.everPaid,
                    "img", server.imageUrl("coin")));
        }
        return l;
    }

    boolean familiar(User me, User u) {
        return me.contacts.containsKey(u.phone) || u.contacts.containsKey(me.phone);
    }

    int mutual(User me, User u) {
        Set<Integer> s = new HashSet<>(me.friends);
        s.retainAll(u.friends);
        return s.size();
    }

    Map<String, Object> simple(User u, User me) {
        return m("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "sex", u.sex, "status", server.status(u),
                "maybeFamiliar", familiar(me, u), "friend", me.friends.contains(u.id), "self", u == me,
                "honorLv", State.level(u.honorExp), "charmLv", State.level(u.charmExp),
                "intersectFriendsNum", mutual(me, u), "addressBookName", me.contacts.getOrDefault(u.phone, ""));
    }

    private Object update(Call c) {
        User u = c.me;
        if (c.has("labels")) {
            List<String> labels = c.list("labels");
            if (!labels.stream().allMatch(l -> l.matches("L[1-4]"))) throw new Fail(400, "兴趣标签不正确");
            u.labels = new ArrayList<>(new java.util.LinkedHashSet<>(labels));
        }
        if (c.has("nickname") && !c.str("nickname").isBlank()) u.nickname = c.str("nickname");
        if (c.has("avatar") && !c.str("avatar").isBlank()) u.avatar = c.str("avatar");
        if (c.has("birthday")) u.birthday = c.str("birthday");
        if (c.has("autograph")) u.autograph = c.str("autograph");
        if (c.has("sex")) u.sex = c.num("sex");
        if (c.has("updateIndex")) u.updateIndex = Math.max(u.updateIndex, c.num("updateIndex"));
        if (c.has("childInfo") && c.p.get("childInfo").isJsonObject()) u.childInfo = c.p.getAsJsonObject("childInfo");
        return m();
    }

    private List<Object> recommendUsers(Call c) {
        double[] from = c.from();
        return users(u -> u != c.me && !c.me.friends.contains(u.id)).stream()
                .sorted(Comparator.comparing((User u) -> !familiar(c.me, u)).thenComparing(u -> -mutual(c.me, u))
                        .thenComparingInt(u -> State.distance(from, u.xy)))
                .map(u -> (Object) simple(u, c.me)).toList();
    }

    private Object greetings(User u, Call c) {
        List<String> g = new ArrayList<>();
        for (String[] l : State.LABELS)
            if (u.labels.contains(l[0]) && c.me.labels.contains(l[0])) g.add("我也喜欢" + l[1] + "，我们聊聊吧？");
        if (!u.city.isEmpty() && u.city.equals(c.me.city)) g.add("我们都在" + u.city + "，有空一起出来走走？");
        int d = State.distance(c.from(), u.xy);
        if (d > 0) g.add("我们相距" + (d < 1000 ? d + "米" : d / 1000 + "公里") + "，真有缘！");
        g.add("你好" + (u.nickname.isEmpty() ? "" : "，" + u.nickname) + "，很高兴认识你！");
        if (g.size() < 2) g.add("最近过得怎么样？");
        return m("greetings", g.stream().distinct().limit(4).toList(), "userInfo", card(u, c));
    }

    // ---- friends, requests, contacts ----

    private Object deleteFriend(Call c) {
        User other = user(c.num("deleteUserId"));
        if (!c.me.friends.remove(other.id)) throw new Fail(1201, "你们还不是好友");
        other.friends.remove(c.me.id);
        return m();
    }

    private Object requestFriend(Call c) {
        User target = user(c.num("userId"));
        if (target == c.me) throw new Fail(1202, "不能添加自己为好友");
        if (c.me.friends.contains(target.id)) throw new Fail(1203, "已经是好友");
        Request r = st.requests.values().stream().filter(q -> q.type.equals("FRIEND") && q.status.equals("PENDING")
                && q.requesterId == c.me.id && q.targetId == target.id).findFirst().orElse(null);
        if (r == null) {
            r = new Request();
            r.id = hex();
            r.type = "FRIEND";
            r.requesterId = c.me.id;
            r.targetId = target.id;
            st.requests.put(r.id, r);
        }
        r.remark = c.str("remark");
        r.time = System.currentTimeMillis();
        r.unread = true;
        server.push(target, 10101, m());
        return m();
    }

    private boolean addressedTo(Request r, User me) {
        return r.type.equals("FRIEND") ? r.targetId == me.id : st.groups.containsKey(r.targetId) && st.groups.get(r.targetId).ownerId == me.id;
    }

    private List<Request> requestsTo(User me) {
        return st.requests.values().stream().filter(r -> addressedTo(r, me))
                .sorted(Comparator.comparingLong((Request r) -> -r.time)).toList();
    }

    private Map<String, Object> requestInfo(Request r) {
        if (r == null) return m("id", "", "type", "", "status", "", "remark", "", "time", 0,
                "requester", m("id", 0, "nickname", "", "avatar", "", "sex", 0), "groupInfo", m("id", 0, "name", "", "avatars", ""));
        User q = st.users.get(r.requesterId);
        Group g = r.type.equals("GROUP") ? st.groups.get(r.targetId) : null;
        return m("id", r.id, "type", r.type, "status", r.status, "remark", r.remark, "time", r.time,
                "requester", m("id", q.id, "nickname", q.nickname, "avatar", q.avatar, "sex", q.sex),
                "groupInfo", g == null ? m("id", 0, "name", "", "avatars", "") : m("id", g.id, "name", g.name, "avatars", g.avatar));
    }

    private Object requestList(Call c) {
        List<Request> all = requestsTo(c.me);
        if (c.num("pageNum", 1) == 1) all.forEach(r -> r.unread = false);
        return page(all, c).stream().map(this::requestInfo).toList();
    }

    private Object topOfRequests(Call c) {
        List<Request> l = requestsTo(c.me).stream().filter(r -> r.unread && r.status.equals("PENDING")).toList();
        return m("count", l.size(), "requestInfo", requestInfo(l.isEmpty() ? null : l.get(0)));
    }

    private Object agree(Call c, String type) {
        Request r = st.requests.get(c.str("requestId"));
        if (r == null || !r.type.equals(type) || !addressedTo(r, c.me)) throw new Fail(404, "申请不存在");
        if (!r.status.equals("PENDING")) throw new Fail(1204, "申请已处理");
        r.status = "AGREE";
        r.unread = false;
        User q = st.users.get(r.requesterId);
        if (type.equals("FRIEND")) {
            c.me.friends.add(q.id);
            q.friends.add(c.me.id);
            server.push(q, 10101, m());
        } else addMember(st.groups.get(r.targetId), q);
        return m();
    }

    private Object uploadContacts(Call c) {
        com.google.gson.JsonArray a = c.array;
        for (String k : new String[]{"items", "list", "contacts", "addressBooks"})
            if (a == null && c.has(k) && c.p.get(k).isJsonArray()) a = c.p.getAsJsonArray(k);
        Map<String, String> book = new LinkedHashMap<>();
        if (a != null) for (JsonElement e : a) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            String phone = State.normalizePhone(o.has("phone") ? o.get("phone").getAsString() : "");
            if (!phone.isEmpty()) book.put(phone, o.has("name") ? o.get("name").getAsString() : "");
        }
        c.me.contacts = book;
        return m();
    }

    private Object addressList(Call c) {
        List<Object> friends = new ArrayList<>(), others = new ArrayList<>();
        c.me.contacts.keySet().forEach(phone -> {
            User u = st.byPhone(phone);
            if (u != null) (c.me.friends.contains(u.id) ? friends : others).add(simple(u, c.me));
        });
        return m("friends", friends, "noFriends", others);
    }

    // ---- groups ----

    private Group group(int id) {
        Group g = st.groups.get(id);
        if (g == null) throw new Fail(404, "圈子不存在");
        return g;
    }

    private static boolean matches(Group g, String kw) {
        return kw == null || kw.isEmpty() || g.name.contains(kw) || String.valueOf(g.id).equals(kw);
    }

    private Map<String, Object> groupItem(Group g, Call c) {
        return m("id", g.id, "name", g.name, "introduction", g.introduction, "avatar", g.avatar, "ownerId", g.ownerId,
                "userNum", g.members.size(), "onlineUserNum", g.members.stream().filter(id -> server.online(st.users.get(id))).count(),
                "distance", State.distance(c.from(), g.xy),
                "friends", g.members.stream().filter(c.me.friends::contains).map(id -> simple(st.users.get(id), c.me)).toList());
    }

    private Map<String, Object> groupBrief(Group g) {
        return m("id", g.id, "name", g.name, "avatar", g.avatar);
    }

    /** Groups matching p, nearest first, as GroupItemModel. */
    private List<Map<String, Object>> groups(Predicate<Group> p, Call c) {
        double[] from = c.from();
        return st.groups.values().stream().filter(p).sorted(Comparator.comparingInt((Group g) -> State.distance(from, g.xy))
                .thenComparingInt(g -> -g.members.size())).map(g -> groupItem(g, c)).toList();
    }

    private Object createGroup(Call c) {
        if (c.str("name").isBlank()) throw new Fail(400, "请输入圈子名称");
        Group g = new Group();
        g.id = st.nextGroup++;
        g.ownerId = c.me.id;
        g.name = c.str("name");
        g.introduction = c.str("introduction");
        g.avatar = c.me.avatar.isEmpty() ? server.imageUrl("group") : c.me.avatar;
        g.xy = c.from();
        State.District d = g.xy == null || g.xy.length < 2 ? null : State.nearest(g.xy);
        g.district = d == null ? c.me.district : d.name();
        g.needApproval = c.bool("needApproval");
        g.members.add(c.me.id);
        st.groups.put(g.id, g);
        return groupItem(g, c);
    }

    /** 0 when the user is a formal member; otherwise records them as a viewer and gives 1. */
    private int view(Group g, User u) {
        if (g.members.contains(u.id)) return 0;
        g.viewers.add(u.id);
        return 1;
    }

    private Object joinGroup(Call c) {
        Group g = group(c.num("groupId"));
        if (g.members.contains(c.me.id)) return m();
        if (!g.needApproval) {
            addMember(g, c.me);
            return m();
        }
        boolean pending = st.requests.values().stream().anyMatch(r -> r.type.equals("GROUP") && r.status.equals("PENDING")
                && r.requesterId == c.me.id && r.targetId == g.id);
        if (!pending) {
            Request r = new Request();
            r.id = hex();
            r.type = "GROUP";
            r.requesterId = c.me.id;
            r.targetId = g.id;
            r.remark = "";
            r.time = System.currentTimeMillis();
            st.requests.put(r.id, r);
        }
        server.push(st.users.get(g.ownerId), 10101, m());
        return m();
    }

    private void addMember(Group g, User u) {
        g.viewers.remove(u.id);
        if (g.members.add(u.id))
            server.im.system(u.id, "GROUP", String.valueOf(g.id), "CUS:JoinGroupMsg",
                    m("charmLv", State.level(u.charmExp), "honorLv", State.level(u.honorExp), "nickname", u.nickname, "userId", u.id));
    }

    private Object quitGroup(Call c) {
        Group g = group(c.num("groupId"));
        if (g.ownerId == c.me.id) throw new Fail(1301, "群主不能退出");
        if (!g.members.contains(c.me.id)) throw new Fail(1302, "你不在该圈子中");
        server.im.system(c.me.id, "GROUP", String.valueOf(g.id), "CUS:QuitGroupMsg", m("charmLv", State.level(c.me.charmExp),
                "honorLv", State.level(c.me.honorExp), "nickname", c.me.nickname, "userId", c.me.id, "visibleUserIds", List.of(g.ownerId)));
        g.members.remove(c.me.id);
        return m();
    }

    private Object associatedGroups(Room r, Call c) {
        return groups(g -> g.members.contains(r.ownerId) || g.rooms.contains(r.id), c);
    }

    // ---- rooms ----

    private Room room(int id, boolean mustBeActive) {
        Room r = st.rooms.get(id);
        if (r == null || mustBeActive && !r.active) throw new Fail(404, "房间不存在或已关闭");
        return r;
    }

    private void owner(Room r, User u) {
        if (r.ownerId != u.id) throw new Fail(403, "只有房主可以操作");
    }

    Map<String, Object> roomInfo(Room r) {
        return m("id", r.id, "name", r.name, "ownerId", r.ownerId, "type", r.type, "label", r.label, "singing", r.singing,
                "wheatUsers", r.seats.values().stream().map(s -> {
                    User u = st.users.get(s.userId);
                    return m("userId", s.userId, "roomId", r.id, "wheatUserStatus", s.status, "index", s.index,
                            "nickname", u.nickname, "avatar", u.avatar);
                }).toList(),
                "userNum", st.presentIn(r.id).size(), "wheatNum", r.seats.size(), "numAll", State.SEATS,
                "xy", r.xy == null ? List.of() : List.of(r.xy[0], r.xy[1]), "district", r.district, "createTime", r.createTime);
    }

    /** Active rooms matching p, nearest first, as RoomItemModel. */
    private List<Map<String, Object>> rooms(Predicate<Room> p, Call c) {
        double[] from = c.from();
        return st.rooms.values().stream().filter(r -> r.active && p.test(r))
                .sorted(Comparator.comparingInt((Room r) -> State.distance(from, r.xy)))
                .map(r -> m("id", r.id, "name", r.name, "type", r.type, "label", r.label, "numAll", State.SEATS,
                        "userNum", st.presentIn(r.id).size(), "ownerId", r.ownerId, "distance", State.distance(from, r.xy),
                        "friends", st.presentIn(r.id).stream().filter(u -> c.me.friends.contains(u.id)).limit(3)
                                .map(u -> simple(u, c.me)).toList())).toList();
    }

    private Object createRoom(Call c) {
        String type = c.str("type").isEmpty() ? "VOICE" : c.str("type");
        if (!type.equals("VOICE") && !type.equals("VIDEO")) throw new Fail(400, "房间类型不正确");
        for (Room old : st.rooms.values())
            if (old.active && old.ownerId == c.me.id) closeRoom(old);
        Room r = new Room();
        r.id = st.nextRoom++;
        r.ownerId = c.me.id;
        r.name = c.str("name").isBlank() ? c.me.nickname + "的房间" : c.str("name");
        r.type = type;
        r.label = c.str("label");
        r.xy = c.from();
        r.district = r.xy == null || r.xy.length < 2 ? c.me.district : State.nearest(r.xy).name();
        r.createTime = System.currentTimeMillis();
        st.rooms.put(r.id, r);
        return roomInfo(r);
    }

    private void closeRoom(Room r) {
        r.active = false;
        for (User u : st.presentIn(r.id)) {
            st.leaveRoom(u);
            server.push(u, 10204, m("roomId", r.id));
        }
    }

    private Object joinRoom(Room r, User me) {
        Long ban = r.bans.get(me.id);
        if (ban != null && ban > System.currentTimeMillis()) throw new Fail(1107, "您已被房主踢出房间，暂时不能进入");
        if (me.roomId == null || me.roomId != r.id) {
            st.leaveRoom(me);
            me.roomId = r.id;
            server.pushRoom(r, 10004, notice(me, " 进入了房间"));
        }
        return roomInfo(r);
    }

    private Map<String, Object> notice(User u, String text) {
        return m("infos", List.of(m("style", "TEXT", "content", u.nickname, "color", "#FFD66B",
                "href", "lurx2i://showUserInfoDialog?userId=" + u.id), m("style", "TEXT", "content", text, "color", "#FFFFFF")));
    }

    private Object quickRoom(Call c) {
        double[] from = c.from();
        long now = System.currentTimeMillis();
        Room best = st.rooms.values().stream().filter(r -> r.active && r.bans.getOrDefault(c.me.id, 0L) < now)
                .min(Comparator.comparing((Room r) -> st.presentIn(r.id).isEmpty() || r.seats.size() >= State.SEATS)
                        .thenComparingInt(r -> State.distance(from, r.xy)).thenComparingInt(r -> -st.presentIn(r.id).size()))
                .orElseThrow(() -> new Fail(1108, "暂无房间"));
        return roomInfo(best);
    }

    private Object onlineUsers(Room r, Call c) {
        List<User> present = st.presentIn(r.id);
        List<Object> seated = r.seats.keySet().stream().sorted(Comparator.comparing((Integer id) -> id != r.ownerId))
                .map(id -> (Object) card(st.users.get(id), c)).toList();
        return m("onlineUsers", present.stream().filter(u -> !r.seats.containsKey(u.id)).map(u -> card(u, c)).toList(), "wheatUsers", seated);
    }

    private Object wheat(Call c) {
        Room r = room(c.num("roomId"), false);
        User u = c.me;
        String status = c.str("wheatUserStatus").isEmpty() ? "NORMAL" : c.str("wheatUserStatus");
        if (!c.bool("up")) {
            r.seats.remove(u.id);
            return m();
        }
        if (!r.active) throw new Fail(404, "房间不存在或已关闭");
        if (u.roomId == null || u.roomId != r.id) throw new Fail(1106, "请先进入房间");
        State.Seat seat = r.seats.get(u.id);
        if (seat != null) seat.status = status;
        else {
            if (r.seats.size() >= State.SEATS) throw new Fail(1105, "麦位已满");
            Set<Integer> taken = r.seats.values().stream().map(s -> s.index).collect(Collectors.toSet());
            int index = 0;
            while (taken.contains(index)) index++;
            r.seats.put(u.id, new State.Seat(u.id, index, status));
        }
        return m();
    }

    private Object removeWheat(Call c) {
        Room r = room(c.num("roomId"), true);
        owner(r, c.me);
        int uid = c.num("userId");
        r.seats.remove(uid);
        server.pushRoom(r, 10205, m("roomId", String.valueOf(r.id), "userId", String.valueOf(uid)));
        return m();
    }

    private Object removeUser(Call c) {
        Room r = room(c.num("roomId"), true);
        owner(r, c.me);
        User u = user(c.num("userId"));
        if (u == c.me) throw new Fail(400, "不能踢出自己");
        r.bans.put(u.id, System.currentTimeMillis() + 30 * 60_000);
        if (u.roomId != null && u.roomId == r.id) st.leaveRoom(u);
        server.push(u, 10204, m("roomId", r.id));
        return m();
    }

    private Object replaceOwner(Call c) {
        Room r = room(c.num("roomId"), true);
        owner(r, c.me);
        User u = user(c.num("userId"));
        if (u.roomId == null || u.roomId != r.id) throw new Fail(1109, "对方不在房间中");
        r.ownerId = u.id;
        server.pushRoom(r, 10203, roomInfo(r));
        server.pushRoom(r, 10004, notice(u, " 成为了新房主"));
        return m();
    }

    private Object hotRooms(Group g) {
        return st.rooms.values().stream().filter(r -> r.active && (g.members.contains(r.ownerId) || g.rooms.contains(r.id)))
                .sorted(Comparator.comparingInt((Room r) -> -st.presentIn(r.id).size()))
                .map(r -> m("id", r.id, "name", r.name, "userNum", st.presentIn(r.id).size(), "wheatNum", r.seats.size(),
                        "type", r.type, "label", r.label, "ownerId", r.ownerId)).toList();
    }

    private Object invite(Call c, boolean toGroup) {
        Room r = room(c.num("roomId"), true);
        if (c.me.roomId == null || c.me.roomId != r.id) throw new Fail(1106, "请先进入房间");
        Map<String, Object> content = m("roomId", r.id, "roomName", r.name);
        if (toGroup) {
            Group g = group(c.num("invitedGroupId"));
            if (!g.members.contains(c.me.id)) throw new Fail(1302, "你不在该圈子中");
            g.rooms.add(r.id);
            server.im.system(c.me.id, "GROUP", String.valueOf(g.id), "CUS:InviteIntoRoomMsg", content);
        } else {
            User u = user(c.num("invitedUserId"));
            server.im.system(c.me.id, "PRIVATE", String.valueOf(u.id), "CUS:InviteIntoRoomMsg", content);
        }
        return m();
    }

    // ---- gifts and pay ----

    private Map<String, Object> gift(State.Gift g) {
        return m("id", g.id(), "name", g.name(), "imgUrl", server.imageUrl("gift" + g.id()), "price", g.price(), "sort", g.sort(),
                "selected", false, "animationLink", server.baseUrl() + "files/gift" + g.id() + ".svga", "kind", 1);
    }

    private Object sendGift(Call c) {
        State.Gift gift = State.GIFTS.stream().filter(g -> g.id().equals(c.str("giftId"))).findFirst()
                .orElseThrow(() -> new Fail(404, "礼物不存在"));
        int num = Math.max(1, c.num("giftNum", 1));
        Room r = room(c.num("sourceId"), true);
        if (c.me.roomId == null || c.me.roomId != r.id) throw new Fail(1106, "请先进入房间");
        List<User> to = c.list("receiveUserIds").stream().map(s -> user((int) Double.parseDouble(s))).distinct().toList();
        if (to.isEmpty()) throw new Fail(400, "请选择收礼人");
        for (User u : to) if (u.roomId == null || u.roomId != r.id) throw new Fail(1109, "对方不在房间中");
        int each = gift.price() * num, cost = each * to.size();
        if (c.me.coin < cost) throw new Fail(1401, "余额不足，请充值");
        c.me.coin -= cost;
        c.me.honorExp += cost;
        for (User u : to) {
            u.charmExp += each;
            u.contributions.merge(c.me.id, (long) each, Long::sum);
            Map<String, Object> g = gift(gift);
            server.pushRoom(r, 10001, m("avatar", c.me.avatar, "giftImageLink", g.get("imgUrl"), "animationLink", g.get("animationLink"),
                    "giftNumber", num, "index", 0, "key", hex(), "nickname", c.me.nickname, "toNickname", u.nickname,
                    "giftName", gift.name(), "roomId", r.id, "kind", 1, "id", hex(), "from_nickname", c.me.nickname,
                    "to_nickname", u.nickname, "gift_name", gift.name(), "gift_num", String.valueOf(num),
                    "gift_special_url", g.get("animationLink"), "gift_special_format", "svga"));
            Map<String, Object> msg = notice(c.me, " 送给 ");
            List<Object> infos = new ArrayList<>((List<?>) msg.get("infos"));
            infos.add(m("style", "TEXT", "content", u.nickname, "color", "#FFD66B", "href", "lurx2i://showUserInfoDialog?userId=" + u.id));
            infos.add(m("style", "TEXT", "content", " " + gift.name() + " ×" + num, "color", "#FFFFFF"));
            server.pushRoom(r, 10004, m("infos", infos));
        }
        return m("coin", c.me.coin);
    }

    private Object createOrder(Call c) {
        int money = c.num("money");
        State.Pack pack = State.PACKS.stream().filter(p -> p.money() == money).findFirst()
                .orElseThrow(() -> new Fail(1402, "充值金额不正确"));
        String payType = c.str("payType");
        if (!payType.equals("ALI_PAY") && !payType.equals("WE_CHAT_PAY")) throw new Fail(400, "支付方式不正确");
        State.Order o = new State.Order();
        o.id = "P" + System.currentTimeMillis() + (st.nextSeq++);
        o.userId = c.me.id;
        o.money = money;
        o.coin = pack.coin();
        o.payType = payType;
        st.orders.put(o.id, o);
        String nonce = hex(), ts = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + hex();
        // Both bodies carry "stub" app ids, and the Alipay string has no signature, so neither the
        // Alipay nor the WeChat Pay SDK can start a real payment with them.
        Object body = payType.equals("ALI_PAY")
                ? "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.id
                + "&total_amount=" + String.format("%d.%02d", money / 100, money % 100) + "&subject=" + pack.desc()
                : m("appid", "stub", "partnerid", "stub", "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce,
                "timestamp", ts, "sign", hex(), "appId", "stub", "partnerId", "stub", "prepayId", prepay,
                "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", ts);
        return m("orderId", o.id, "body", body);
    }

    // ---- KTV ----

    private Map<String, Object> song(State.Song s) {
        return m("id", s.id(), "name", s.name(), "singer", s.singer(), "poster", server.imageUrl("song" + s.id()),
                "duration", s.seconds(), "lyricType", List.of("1"), "mv", List.of(), "releaseTime", "2020-01-01",
                "timestamp", 0L, "type", 1, "updateTime", 0L);
    }

    private Map<String, Object> queue(Room r) {
        return m("items", r.queue.stream().map(q -> m("id", q.id, "musicLibrary", song(q.song), "roomId", q.roomId,
                "timestamp", q.timestamp, "userId", q.userId)).toList());
    }

    private Object singing(Call c) {
        Room r = room(c.num("roomId"), true);
        owner(r, c.me);
        r.singing = c.bool("singing");
        server.pushRoom(r, 10202, m("roomId", r.id, "singing", r.singing));
        if (!r.singing && !r.queue.isEmpty()) {
            r.queue.clear();
            server.pushRoom(r, 10201, queue(r));
        }
        return m();
    }

    private Object ktvJoin(Call c) {
        Room r = room(c.num("roomId"), true);
        if (!r.singing) throw new Fail(1501, "K歌未开启");
        if (c.me.roomId == null || c.me.roomId != r.id) throw new Fail(1106, "请先进入房间");
        State.Song s = State.SONGS.stream().filter(x -> x.id().equals(c.str("songCode"))).findFirst()
                .orElseThrow(() -> new Fail(404, "歌曲不存在"));
        if (r.queue.stream().anyMatch(q -> q.song == s)) throw new Fail(1502, "这首歌已经在队列中");
        State.QueueEntry q = new State.QueueEntry();
        q.id = hex();
        q.song = s;
        q.roomId = r.id;
        q.userId = c.me.id;
        q.timestamp = System.currentTimeMillis();
        r.queue.add(q);
        st.songOrders.merge(s.id(), 1, Integer::sum);
        server.pushRoom(r, 10201, queue(r));
        return m("id", q.id);
    }

    private Object ktvCut(Call c) {
        Room r = room(c.num("roomId"), false);
        State.QueueEntry q = r.queue.stream().filter(x -> x.id.equals(c.str("id"))).findFirst().orElse(null);
        if (q == null) return m();
        if (q.userId != c.me.id && r.ownerId != c.me.id) throw new Fail(403, "只能切自己点的歌");
        r.queue.remove(q);
        r.history.remove(q.song);
        r.history.addFirst(q.song);
        server.pushRoom(r, 10201, queue(r));
        return m();
    }

    private Object ktvHome(Room r) {
        Map<String, Object> q = queue(r);
        return m("historySongs", r.history.stream().map(this::song).toList(),
                "hotSongs", State.SONGS.stream().sorted(Comparator.comparingInt((State.Song s) -> -st.songOrders.getOrDefault(s.id(), 0)))
                        .map(this::song).toList(), "queue", q.get("items"), "queueSize", r.queue.size());
    }

    private Object musicInfo(Call c) {
        State.Song s = State.SONGS.stream().filter(x -> x.id().equals(c.str("songCode"))).findFirst()
                .orElseThrow(() -> new Fail(404, "歌曲不存在"));
        return m("playUrl", server.baseUrl() + "files/song/" + s.id() + ".wav", "lyric", server.baseUrl() + "files/song/" + s.id() + ".lrc",
                "lyricType", 1, "expiryTime", 3600);
    }
}
