// Stand-in for the app's backend: the in-memory state of the stub server and its reference data.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final class User {
        final int id;
        final String phone, imToken;
        String nickname = "", avatar = "", birthday = "", autograph = "", channel = "NATURE";
        int sex, updateIndex, honorExp, charmExp, coin;
        List<String> labels = new ArrayList<>();
        double[] xy = new double[0];
        String province = "", city = "", district = "";
        JsonObject childInfo;
        boolean everPaid;
        long lastActive;
        Integer roomId;                                   // presence: the room the user is in
        final Set<Integer> friends = new LinkedHashSet<>(); // in order of friendship
        Map<String, String> contacts = new LinkedHashMap<>(); // normalized phone -> name
        final Map<Integer, Long> contributions = new HashMap<>(); // sender id -> coins spent on this user

        User(int id, String phone, String imToken) {
            this.id = id;
            this.phone = phone;
            this.imToken = imToken;
        }
    }

    static final class Group {
        int id, ownerId;
        String name, introduction, avatar, district;
        double[] xy;
        boolean needApproval;
        final Set<Integer> members = new LinkedHashSet<>(), viewers = new LinkedHashSet<>(), rooms = new LinkedHashSet<>();
    }

    static final class Seat {
        final int userId, index;
        String status;

        Seat(int userId, int index, String status) {
            this.userId = userId;
            this.index = index;
            this.status = status;
        }
    }

    static final class QueueEntry {
        String id;
        Song song;
        int roomId, userId;
        long timestamp;
    }

    static final class Room {
        int id, ownerId;
        String name, type, label, district;
        double[] xy;
        boolean active = true, singing;
        long createTime;
        final Map<Integer, Seat> seats = new LinkedHashMap<>();
        final Map<Integer, Long> bans = new HashMap<>(); // user id -> banned until (ms)
        final List<QueueEntry> queue = new ArrayList<>();
        final LinkedList<Song> history = new LinkedList<>();
    }

    static final class Request {
        String id, type, status = "PENDING", remark;
        int requesterId, targetId; // targetId: user id (FRIEND) or group id (GROUP)
        long time;
        boolean unread = true;
    }

    static final class Order {
        String id, payType;
        int userId, money, coin;
        boolean paid;
    }

    record Song(String id, String name, String singer, int seconds, int hz) {}

    record Gift(String id, String name, int price, int sort) {}

    record Pack(int coin, int money, String desc) {}

    record District(String province, String city, String name, double lng, double lat) {}

    static final int SEATS = 6;
    static final String[][] LABELS = {{"L1", "找伴侣"}, {"L2", "子女相亲"}, {"L3", "K歌"}, {"L4", "闲聊"}};
    static final List<District> DISTRICTS = List.of(
            new District("河南省", "郑州市", "金水区", 113.686, 34.800),
            new District("河南省", "郑州市", "中原区", 113.613, 34.748),
            new District("河南省", "郑州市", "管城回族区", 113.677, 34.754),
            new District("河南省", "洛阳市", "西工区", 112.428, 34.660),
            new District("北京市", "北京市", "朝阳区", 116.443, 39.921),
            new District("北京市", "北京市", "海淀区", 116.298, 39.959),
            new District("上海市", "上海市", "浦东新区", 121.544, 31.221),
            new District("广东省", "广州市", "天河区", 113.361, 23.125));
    static final List<Song> SONGS = List.of(
            new Song("1001", "晚风轻唱", "小星", 8, 440),
            new Song("1002", "老友相聚", "阿明", 8, 523),
            new Song("1003", "山间小路", "云朵", 8, 587));
    static final List<Gift> GIFTS = List.of(
            new Gift("1", "玫瑰", 10, 1), new Gift("2", "爱心", 50, 2),
            new Gift("3", "蛋糕", 100, 3), new Gift("4", "跑车", 1000, 4));
    static final List<Pack> PACKS = List.of(
            new Pack(60, 600, "60金币"), new Pack(300, 3000, "300金币"),
            new Pack(980, 9800, "980金币"), new Pack(1980, 19800, "1980金币"));

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>(), signs = new HashMap<>(), imTokens = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expiry ms}
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final Map<String, Request> requests = new LinkedHashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, Integer> songOrders = new HashMap<>(); // song id -> times ordered
    int nextUser = 1001, nextGroup = 2001, nextRoom = 3001, nextSeq = 1;

    User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    List<User> presentIn(int roomId) {
        return users.values().stream().filter(u -> u.roomId != null && u.roomId == roomId).toList();
    }

    /** Moves the user out of their current room, freeing the seat. */
    void leaveRoom(User u) {
        if (u.roomId == null) return;
        Room r = rooms.get(u.roomId);
        if (r != null) r.seats.remove(u.id);
        u.roomId = null;
    }

    static District nearest(double[] xy) {
        District best = null;
        double bestD = Double.MAX_VALUE;
        for (District d : DISTRICTS) {
            double dd = distance(xy, new double[]{d.lng, d.lat});
            if (dd < bestD) {
                bestD = dd;
                best = d;
            }
        }
        return best;
    }

    /** Sets the user's position and reverse-geocodes it to the nearest known district. */
    static void locate(User u, double[] xy) {
        if (xy == null || xy.length < 2) return;
        District d = nearest(xy);
        u.xy = xy;
        u.province = d.province;
        u.city = d.city;
        u.district = d.name;
    }

    /** Great-circle distance in whole metres; 0 when either side has no position. */
    static int distance(double[] a, double[] b) {
        if (a == null || b == null || a.length < 2 || b.length < 2) return 0;
        double la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    static int level(int exp) {
        int lv = 1;
        for (int t : new int[]{100, 500, 2000, 5000, 10000, 20000, 50000}) if (exp >= t) lv++;
        return lv;
    }

    /** Whole years since a "yyyy-MM-dd..." birthday; 0 when unset or unreadable. */
    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String normalizePhone(String phone) {
        String p = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        if (p.startsWith("+86")) p = p.substring(3);
        else if (p.startsWith("86") && p.length() == 13) p = p.substring(2);
        return p;
    }
}
