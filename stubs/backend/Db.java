// Stands in for the app's API server: the state it keeps in memory and the JSON views of it.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Server.o;

final class Db {

    static final SecureRandom RANDOM = new SecureRandom();
    static final Map<String, User> USERS = new LinkedHashMap<>();
    static final Map<String, User> BY_MOBILE = new HashMap<>();
    static final Map<String, User> BY_TOKEN = new HashMap<>();
    /** mobile -> last code sent */
    static final Map<String, String> SMS = new HashMap<>();
    static final Map<String, Room> ROOMS = new LinkedHashMap<>();
    static final Map<String, Event> EVENTS = new LinkedHashMap<>();
    static long startGold;
    static int nextUser = 100001, nextRoom = 800001, nextEvent = 1, nextRoomUser = 1, nextId = 1;

    static final class User {
        String id, mobile, token, pushToken, nick, name, signature, avatar, headFrame, bubble, realName, idCard, wbOpenId, wbName;
        int sex;
        long birthday, created = System.currentTimeMillis(), tokenTime;
        boolean newUser = true, named, wbBound;
        String invitedBy;
        final List<String> likeTags = new ArrayList<>();
        final Set<String> follows = new LinkedHashSet<>(), fans = new LinkedHashSet<>(), blacks = new LinkedHashSet<>();
        final Set<String> invitations = new LinkedHashSet<>(), contacts = new LinkedHashSet<>();
        final Map<String, Boolean> pushConf = new LinkedHashMap<>();
        final List<JsonObject> messages = new ArrayList<>();
        final Map<String, Integer> backpack = new LinkedHashMap<>();
        final List<JsonObject> bills = new ArrayList<>();
        long gold, diamond, popularity, received;
        int digs;
        String roomId;
        boolean online;
    }

    static final class Member {
        final User user;
        final int inRoomId = nextRoomUser++;
        boolean speaker, vip, admin, mute, forbid;
        int digs, freeUsed;
        long joined = System.currentTimeMillis(), speakFrom;

        Member(User user) {
            this.user = user;
        }
    }

    static final class Room {
        String id, topic, creator, color, img, notice = "", description = "", eventId;
        int type = 1, riseType = 1, peak, visits;
        long created = System.currentTimeMillis(), closedAt;
        boolean closed;
        final Map<String, Member> members = new LinkedHashMap<>();
        final Set<String> hands = new LinkedHashSet<>(), invitedToSpeak = new LinkedHashSet<>(), invited = new LinkedHashSet<>();
        final Set<String> banned = new LinkedHashSet<>();
        final Map<String, Long> contribution = new LinkedHashMap<>();
        /** gold each speaker received here: speaker -> giver -> gold */
        final Map<String, Map<String, Long>> gifts = new LinkedHashMap<>();
        final List<RedPack> redPacks = new ArrayList<>();
        final List<JsonObject> comments = new ArrayList<>();
        long diamonds;
    }

    static final class RedPack {
        final String id = String.valueOf(nextId++);
        String roomId, sender, cover;
        long total, created = System.currentTimeMillis(), openAt;
        int count;
        final List<Long> left = new ArrayList<>();
        final Map<String, Long> got = new LinkedHashMap<>();
    }

    static final class Event {
        final String id = String.valueOf(nextEvent++);
        String creator, name, detail, roomId;
        long time;
        final Set<String> hosts = new LinkedHashSet<>();
        int status;
    }

    static String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    static String token() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) b.append(Integer.toHexString(RANDOM.nextInt(16)));
        return b.toString();
    }

    static User user(String id) throws Server.Fail {
        User u = id == null ? null : USERS.get(id);
        if (u == null) throw new Server.Fail(3001, "用户不存在");
        return u;
    }

    static Room room(String id) throws Server.Fail {
        Room r = id == null ? null : ROOMS.get(id);
        if (r == null) throw new Server.Fail(5001, "房间不存在");
        return r;
    }

    static User newUser(String mobile) {
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.mobile = mobile;
        u.nick = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.name = u.id;
        u.gold = startGold;
        u.pushConf.put("frequency", true);
        u.pushConf.put("onOff", true);
        u.pushConf.put("trend", true);
        USERS.put(u.id, u);
        BY_MOBILE.put(mobile, u);
        return u;
    }

    static void issueToken(User u) {
        if (u.token != null) BY_TOKEN.remove(u.token);
        u.token = token();
        u.tokenTime = System.currentTimeMillis();
        BY_TOKEN.put(u.token, u);
    }

    /** 0 none, 1 viewer follows, 2 followed by, 3 both */
    static int relation(User viewer, User u) {
        if (viewer == null || viewer == u) return 0;
        return (viewer.follows.contains(u.id) ? 1 : 0) + (u.follows.contains(viewer.id) ? 2 : 0);
    }

    static JsonObject cover(String url) {
        return url == null ? null : o("s", url, "m", url, "b", url, "o", url);
    }

    static int level(User u) {
        return (int) Math.min(50, 1 + u.received / 100);
    }

    /** UserBean as the viewer sees it */
    static JsonObject user(User u, User viewer) {
        return o("displayId", u.id, "nickName", u.nick, "displayName", u.name, "avatar", cover(u.avatar),
                "headshort", Levels.headshort(u), "birthday", u.birthday, "sex", u.sex, "level", level(u),
                "userIcon", 0, "signature", u.signature, "followCount", u.follows.size(), "fansCount", u.fans.size(),
                "hasFlow", relation(viewer, u), "createTime", u.created,
                "hasBlack", viewer != null && viewer.blacks.contains(u.id), "receiveDigCount", u.digs,
                "popularity", u.popularity, "userLevel", Levels.level(Wallet.given(u)), "anchorLevel", level(u), "levelDesc", "Lv" + level(u),
                "status", 1, "userStatus", o("roomId", u.roomId, "online", u.online, "activeMessage", null),
                "inviteUser", invitedBy(u));
    }

    private static JsonObject invitedBy(User u) {
        User i = u.invitedBy == null ? null : USERS.get(u.invitedBy);
        return i == null ? null : o("userId", Long.parseLong(i.id), "displayId", i.id, "nickName", i.nick, "displayName", i.name,
                "avatar", cover(i.avatar));
    }

    /** MemberBean: the user's own profile with the session */
    static JsonObject member(User u) {
        JsonObject m = user(u, null);
        m.addProperty("regType", "1");
        m.addProperty("isNewUser", u.newUser);
        m.addProperty("isBindMobile", true);
        m.addProperty("accessToken", u.token);
        m.addProperty("expiretime", u.tokenTime + 15L * 24 * 3600 * 1000);
        m.addProperty("mobile", u.mobile);
        m.addProperty("isModifydisplayName", u.named);
        m.addProperty("realNameVerify", u.realName != null);
        m.addProperty("updateTime", u.tokenTime);
        List<JsonObject> tags = new ArrayList<>();
        for (String t : u.likeTags) tags.add(o("tagId", t, "name", Social.tagName(t)));
        m.add("likeTags", Server.json(tags));
        if (u.wbBound) m.add("wbBindInfo", o("uid", u.wbOpenId, "openId", u.wbOpenId, "userId", u.id, "name", u.wbName, "nick", u.wbName, "status", 1));
        return m;
    }

    /** RoomUserBean: a user with the room flags */
    static JsonObject member(Member m, User viewer) {
        JsonObject j = user(m.user, viewer);
        j.addProperty("roomUserId", m.inRoomId);
        j.addProperty("isMute", m.mute);
        j.addProperty("isAdmin", m.admin);
        j.addProperty("isSpeaker", m.speaker);
        j.addProperty("isFollowedBySpeaker", m.vip);
        j.addProperty("digCount", m.digs);
        return j;
    }
}
