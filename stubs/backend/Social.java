// Stands in for the app's API server: relations, search and recommendations, contacts and invitations, events, messages, levels.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static backend.Server.API;
import static backend.Server.Fail;
import static backend.Server.o;

final class Social {

    static final String[][] TAGS = {{"1", "音乐"}, {"2", "读书"}, {"3", "科技"}, {"4", "电影"}, {"5", "旅行"}, {"6", "美食"},
            {"7", "运动"}, {"8", "游戏"}, {"9", "职场"}, {"10", "情感"}};
    static final int INVITATION_LIMIT = 10;
    /** dug user -> room -> digger -> count */
    static final Map<String, Map<String, Map<String, Integer>>> DIGS = new LinkedHashMap<>();
    static JsonObject lastGlobal;

    static void register() {
        API.put("/user/relation/follow", r -> {
            follow(r.me(), Db.user(r.need("displayFollowId")));
            return true;
        });
        API.put("/user/relation/follows", r -> {
            Db.User me = r.me();
            for (String id : r.need("displayFollowIds").split(","))
                if (Db.USERS.containsKey(id.trim()) && !id.trim().equals(me.id)) follow(me, Db.USERS.get(id.trim()));
            return null;
        });
        API.put("/user/relation/unFollow", r -> {
            Db.User me = r.me(), u = Db.user(r.need("displayFollowId"));
            me.follows.remove(u.id);
            u.fans.remove(me.id);
            Rooms.followChanged(me, u);
            return true;
        });
        API.put("/user/relation/getFollows", r -> users(r, Db.user(id(r)).follows, 100103006));
        API.put("/user/relation/getFans", r -> users(r, Db.user(id(r)).fans, 100103007));
        API.put("/user/relation/black", r -> {
            Db.User me = r.me(), u = Db.user(r.need("displayBlackId"));
            if (u == me) throw new Fail(3002, "不能拉黑自己");
            me.blacks.add(u.id);
            me.follows.remove(u.id);
            u.fans.remove(me.id);
            u.follows.remove(me.id);
            me.fans.remove(u.id);
            return true;
        });
        API.put("/user/relation/unBlack", r -> r.me().blacks.remove(r.need("displayBlackId")));
        API.put("/user/relation/getBlacks", r -> users(r, r.me().blacks, 100103024));

        API.put("/salon/user/search/users", r -> {
            Db.User me = r.me();
            String k = r.s("keyword").isEmpty() ? r.s("displayName") : r.s("keyword");
            if (k.trim().isEmpty()) throw new Fail(100101018, "请输入关键词");
            Set<String> ids = new LinkedHashSet<>();
            for (Db.User u : Db.USERS.values())
                if (u != me && !u.blacks.contains(me.id) && (u.id.equals(k.trim()) || contains(u.nick, k) || contains(u.name, k))) ids.add(u.id);
            return users(r, ids, 100101018);
        });
        API.put("/salon/user/search/recommendUserByTags", r -> {
            Db.User me = r.me();
            // the tab's name; none: everyone
            String tag = r.s("tag");
            Set<String> ids = new LinkedHashSet<>();
            for (Db.User u : Db.USERS.values())
                if (u != me && (tag.isEmpty() || u.likeTags.stream().anyMatch(t -> tag.equals(tagName(t))))) ids.add(u.id);
            return users(r, ids, 404);
        });
        API.put("/salon/category/list", r -> {
            Db.User me = r.me();
            List<Object> list = new ArrayList<>();
            for (String[] t : TAGS) list.add(o("categoryId", t[0], "name", t[1], "icon", "", "checked", me.likeTags.contains(t[0])));
            return list;
        });
        API.put("/salon/category/getSecondCategorys", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (String[] t : TAGS) list.add(o("categoryId", t[0], "name", t[1], "icon", ""));
            return list;
        });
        API.put("/salon/category/setLikeTags", r -> {
            Db.User me = r.me();
            List<String> tags = new ArrayList<>();
            for (JsonElement e : Account.array(r.need("categorys"))) {
                String id = e.getAsJsonObject().get("categoryId").getAsString();
                if (tagName(id) != null) tags.add(id);
            }
            me.likeTags.clear();
            me.likeTags.addAll(tags);
            return null;
        });
        API.put("/salon/user/recommendUsers", r -> recommend(r, false));
        API.put("/salon/user/getMyLikeRecommendUsers", r -> recommend(r, true));
        API.put("/salon/user/getUserRecommend", r -> {
            Db.User me = r.me(), of = Db.user(r.need("displayId"));
            List<Object> list = new ArrayList<>();
            for (String id : of.follows) {
                Db.User u = Db.USERS.get(id);
                if (u != null && u != me && !me.follows.contains(id) && list.size() < r.i("limit", 10)) list.add(Db.user(u, me));
            }
            if (list.isEmpty()) throw new Fail(404, "暂无推荐");
            return o("list", list, "cursor", 0, "hasMore", false);
        });
        API.put("/salon/user/getHeadRecommendUsers", r -> {
            Db.User me = r.me();
            List<Object> list = new ArrayList<>();
            for (Db.User u : popular(me)) if (list.size() < 3) list.add(o("displayName", u.name, "avatar", Db.cover(u.avatar)));
            return o("list", list, "cursor", 0, "hasMore", false);
        });
        API.put("/salon/user/getAliveFriends", r -> {
            Db.User me = r.me();
            List<Object> list = new ArrayList<>();
            List<String> ids = new ArrayList<>(friends(me));
            ids.sort((a, b) -> Boolean.compare(Db.USERS.get(b).online, Db.USERS.get(a).online));
            for (String id : ids) {
                Db.User u = Db.USERS.get(id);
                JsonObject j = Db.user(u, me);
                j.addProperty("online", u.online);
                j.addProperty("status", u.roomId != null ? "在房间中" : u.online ? "在线" : "");
                list.add(j);
            }
            JsonObject page = Server.page(list, r);
            // no friends, or a page past the last one (the app pages on until this answer)
            if (page.getAsJsonArray("list").size() == 0) throw new Fail(404, "还没有好友");
            page.addProperty("version", String.valueOf(ids.hashCode()));
            page.addProperty("expireTime", 60_000);
            return page;
        });

        // contacts and invitations
        API.put("/salon/maillist/upload", r -> {
            Db.User me = r.me();
            for (JsonElement e : contacts(r)) me.contacts.add(e.getAsJsonObject().get("mobile").getAsString());
            return null;
        });
        API.put("/salon/maillist/getMaiListByMobiles", r -> {
            Db.User me = r.me();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : contacts(r)) {
                JsonObject c = e.getAsJsonObject();
                String mobile = c.get("mobile").getAsString();
                int common = 0;
                for (Db.User u : Db.USERS.values()) if (u != me && u.contacts.contains(mobile)) common++;
                list.add(o("mobile", mobile, "userName", c.has("userName") ? c.get("userName").getAsString() : "",
                        "commonCount", common, "status", joined(mobile) ? 3 : me.invitations.contains(mobile) ? 2 : 1));
            }
            return list;
        });
        API.put("/salon/maillist/invite", r -> {
            Db.User me = r.me();
            String mobile = r.need("mobile");
            if (joined(mobile)) throw new Fail(3003, "对方已经加入");
            if (me.invitations.size() >= INVITATION_LIMIT) throw new Fail(3004, "邀请次数已用完");
            me.invitations.add(mobile);
            System.out.println("INVITE " + mobile + " by " + me.id);
            return me.nick + " 邀请你加入开谈：https://web.sample.example/invite?from=" + me.id;
        });
        API.put("/salon/maillist/inviteRemind", r -> {
            Db.User me = r.me();
            if (!me.invitations.contains(r.need("mobile"))) throw new Fail(3005, "还没有邀请过对方");
            System.out.println("REMIND " + r.s("mobile") + " by " + me.id);
            return me.nick + " 还在开谈等你：https://web.sample.example/invite?from=" + me.id;
        });
        API.put("/salon/maillist/getWaitInviteList", r -> {
            Db.User me = r.me();
            List<Object> list = new ArrayList<>();
            for (String m : me.invitations) if (!joined(m)) list.add(o("mobile", m, "userName", m));
            return list;
        });
        API.put("/salon/user/getInvitationConf", r -> {
            Db.User me = r.me();
            return o("invitationCount", me.invitations.size(), "invitationLimit", INVITATION_LIMIT,
                    "invitationTimes", INVITATION_LIMIT - me.invitations.size());
        });
        API.put("/salon/user/shareInvite", r -> {
            Db.User me = r.me();
            String url = "https://web.sample.example/invite?from=" + me.id;
            return o("shareUrl", url, "cover", me.avatar == null ? "" : me.avatar, "shareTitle", me.nick + " 邀请你加入",
                    "wxTitle", me.nick + " 邀请你加入", "wxDesc", "", "weiboTitle", me.nick + " 邀请你加入", "weiboShareSummary", url);
        });

        // events (notices)
        API.put("/salon/event/create", r -> {
            Db.User me = r.me();
            Db.Event e = new Db.Event();
            e.creator = me.id;
            editEvent(e, r);
            Db.EVENTS.put(e.id, e);
            for (String h : e.hosts) message(Db.USERS.get(h), me, "活动邀请", me.nick + " 邀请你一起主持活动「" + e.name + "」");
            return notice(e, me);
        });
        API.put("/salon/event/update", r -> {
            Db.User me = r.me();
            Db.Event e = event(r.need("eventId"));
            if (!e.creator.equals(me.id)) throw new Fail(7001, "只有创建者可以修改");
            editEvent(e, r);
            return notice(e, me);
        });
        API.put("/salon/event/deleteById", r -> {
            Db.User me = r.me();
            Db.Event e = event(r.need("eventId"));
            if (!e.creator.equals(me.id)) throw new Fail(7001, "只有创建者可以删除");
            Db.EVENTS.remove(e.id);
            return null;
        });
        API.put("/salon/event/queryById", r -> notice(event(r.need("eventId")), r.me()));
        API.put("/salon/event/myEvents", r -> {
            Db.User me = r.me();
            List<Object> list = new ArrayList<>();
            for (Db.Event e : upcoming(me, true)) if (e.creator.equals(me.id) || e.hosts.contains(me.id)) list.add(notice(e, me));
            return Server.page(list, r);
        });
        API.put("/salon/event/allUpcomingEvents", r -> notices(r, upcoming(r.me(), true)));
        API.put("/salon/event/announceEvents", r -> notices(r, upcoming(r.me(), true)));
        API.put("/salon/event/upcomingForYouEvents", r -> notices(r, upcoming(r.me(), false)));

        // messages
        API.put("/salon/message/getMessageList", r -> {
            List<Object> list = new ArrayList<>(r.me().messages);
            Collections.reverse(list);
            return Server.page(list, r);
        });
        API.put("/message/v2/message/getSystemNoRead", r -> o("count", r.me().messages.size()));
        API.put("/message/v2/message/getGlobalMessage", r -> {
            r.me();
            if (lastGlobal == null) throw new Fail(404, "暂无消息");
            return lastGlobal;
        });

        // praise received in rooms
        API.put("/salon/interaction/getRoomDigList", r -> {
            Db.User me = r.me();
            Map<String, Integer> by = DIGS.getOrDefault(me.id, Map.of()).getOrDefault(r.need("roomId"), Map.of());
            List<Object> list = new ArrayList<>();
            long total = 0;
            for (Map.Entry<String, Integer> e : by.entrySet()) {
                Db.User u = Db.USERS.get(e.getKey());
                total += e.getValue();
                if (u == null) continue;
                JsonObject j = Db.user(u, me);
                j.addProperty("digCount", e.getValue());
                list.add(j);
            }
            if (list.isEmpty()) throw new Fail(404, "暂无点赞");
            JsonObject page = Server.page(list, r);
            Db.Room room = Db.ROOMS.get(r.s("roomId"));
            page.add("ext", o("digCount", total, "roomName", room == null ? "" : room.topic));
            return page;
        });
        API.put("/salon/interaction/getUserDigRoomList", r -> {
            Db.User me = r.me();
            List<Object> list = new ArrayList<>();
            long total = 0;
            for (Map.Entry<String, Map<String, Integer>> e : DIGS.getOrDefault(me.id, Map.of()).entrySet()) {
                Db.Room room = Db.ROOMS.get(e.getKey());
                long count = 0;
                List<Object> users = new ArrayList<>();
                for (Map.Entry<String, Integer> d : e.getValue().entrySet()) {
                    count += d.getValue();
                    total += d.getValue();
                    if (Db.USERS.containsKey(d.getKey()) && users.size() < 3) users.add(Db.user(Db.USERS.get(d.getKey()), me));
                }
                list.add(o("roomId", e.getKey(), "roomName", room == null ? "" : room.topic, "activeMessage", "",
                        "digCount", count, "peopleCount", e.getValue().size(), "users", users));
            }
            Collections.reverse(list);
            if (list.isEmpty()) throw new Fail(404, "暂无点赞");
            JsonObject page = Server.page(list, r);
            page.add("ext", o("digCount", total));
            return page;
        });

        Levels.register();
    }

    /** the number belongs to an account that got past the invitation */
    private static boolean joined(String mobile) {
        Db.User u = Db.BY_MOBILE.get(mobile);
        return u != null && u.invitedBy != null;
    }

    static String tagName(String id) {
        for (String[] t : TAGS) if (t[0].equals(id)) return t[1];
        return null;
    }

    private static String id(Server.Req r) throws Fail {
        return r.s("displayId").isEmpty() ? r.me().id : r.s("displayId");
    }

    private static boolean contains(String s, String k) {
        return s != null && s.toLowerCase().contains(k.trim().toLowerCase());
    }

    static void follow(Db.User me, Db.User u) throws Fail {
        if (u == me) throw new Fail(3006, "不能关注自己");
        if (u.blacks.contains(me.id)) throw new Fail(3007, "对方已将你拉黑");
        if (me.blacks.contains(u.id)) throw new Fail(3008, "请先将对方移出黑名单");
        if (!me.follows.add(u.id)) return;
        u.fans.add(me.id);
        message(u, me, "新粉丝", me.nick + " 关注了你");
        Rooms.followChanged(me, u);
    }

    /** mutual followers */
    static Set<String> friends(Db.User me) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : me.follows) if (me.fans.contains(id) && Db.USERS.containsKey(id)) ids.add(id);
        return ids;
    }

    private static Object users(Server.Req r, Set<String> ids, int emptyCode) throws Fail {
        Db.User me = r.me();
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            Db.User u = Db.USERS.get(id);
            if (u == null) continue;
            JsonObject j = Db.user(u, me);
            j.addProperty("digCount", u.digs);
            list.add(j);
        }
        if (list.isEmpty()) throw new Fail(emptyCode, "暂无数据");
        return Server.page(list, r);
    }

    private static List<Db.User> popular(Db.User me) {
        List<Db.User> l = new ArrayList<>();
        for (Db.User u : Db.USERS.values()) if (u != me && !me.follows.contains(u.id) && !me.blacks.contains(u.id)) l.add(u);
        l.sort((a, b) -> Integer.compare(b.fans.size(), a.fans.size()));
        return l;
    }

    private static Object recommend(Server.Req r, boolean byTags) throws Fail {
        Db.User me = r.me();
        List<Object> list = new ArrayList<>();
        for (Db.User u : popular(me)) {
            if (byTags && Collections.disjoint(u.likeTags, me.likeTags)) continue;
            JsonObject j = Db.user(u, me);
            j.addProperty("check", true);
            list.add(j);
        }
        return Server.page(list, r);
    }

    private static JsonArray contacts(Server.Req r) throws Fail {
        String key = r.device.length() >= 16 ? r.device.substring(0, 16) : null;
        if (key == null) throw new Fail(1003, "设备信息缺失");
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Account.array(new String(c.doFinal(Base64.getDecoder().decode(r.need("mailList"))), StandardCharsets.UTF_8));
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail(1003, "通讯录数据无法解析");
        }
    }

    /** a line in the user's message list, from another user */
    static void message(Db.User to, Db.User from, String title, String text) {
        if (to == null) return;
        JsonArray content = new JsonArray();
        content.add(o("text", text, "jumpUrl", "talk://app/home/user/proflie?userId=" + from.id));
        to.messages.add(o("title", title, "createTime", System.currentTimeMillis(),
                "author", o("displayId", from.id, "displayName", from.name, "avatar", Db.cover(from.avatar), "level", Db.level(from)),
                "content", o("text", content.toString())));
    }

    static void digged(Db.Room room, Db.User by, Db.User to) {
        DIGS.computeIfAbsent(to.id, k -> new LinkedHashMap<>()).computeIfAbsent(room.id, k -> new LinkedHashMap<>())
                .merge(by.id, 1, Integer::sum);
    }

    /** a big gift goes out to everyone online */
    static void global(Db.User from, Db.User to, JsonObject gift) {
        broadcast(o("business", 20000, "content", from.nick + " 送给 " + to.nick + " " + gift.get("name").getAsString(),
                "duration", 5000, "action", to.roomId == null ? "" : "talk://app/home/room/detail?roomId=" + to.roomId, "actionName", "去围观",
                "gift", gift, "from", Db.user(from, null), "to", Db.user(to, null)));
    }

    /** a global message goes to everyone online and stays for the start-up fetch */
    static void broadcast(JsonObject msg) {
        lastGlobal = msg;
        List<String> online = new ArrayList<>();
        for (Db.User u : Db.USERS.values()) if (u.online) online.add(u.id);
        Push.send(online, 20318, msg);
    }

    // ---- events ----

    static Db.Event event(String id) throws Fail {
        Db.Event e = Db.EVENTS.get(id);
        if (e == null) throw new Fail(7002, "活动不存在");
        return e;
    }

    private static void editEvent(Db.Event e, Server.Req r) throws Fail {
        String name = r.need("name").trim();
        if (name.isEmpty() || name.length() > 40) throw new Fail(7003, "活动名称不正确");
        long time = r.l("noticeTime", 0);
        if (time < 1_000_000_000_000L) time *= 1000;
        if (time < System.currentTimeMillis() - 60_000) throw new Fail(7004, "活动时间不能早于现在");
        e.name = name;
        e.detail = r.s("detail");
        e.time = time;
        e.hosts.clear();
        for (String h : r.s("coHostUids").split(","))
            if (Db.USERS.containsKey(h.trim()) && !h.trim().equals(e.creator)) e.hosts.add(h.trim());
    }

    /** events not over yet; all, or only those of people the user follows and their own */
    static List<Db.Event> upcoming(Db.User me, boolean all) {
        List<Db.Event> l = new ArrayList<>();
        for (Db.Event e : Db.EVENTS.values()) {
            if (e.status == 1) continue;
            boolean mine = e.creator.equals(me.id) || e.hosts.contains(me.id) || me.follows.contains(e.creator);
            for (String h : e.hosts) mine |= me.follows.contains(h);
            if (all || mine) l.add(e);
        }
        l.sort((a, b) -> Long.compare(a.time, b.time));
        return l;
    }

    static List<Object> hosts(Db.Event e, Db.User me) {
        List<Object> l = new ArrayList<>();
        for (String id : new LinkedHashSet<String>() {{
            add(e.creator);
            addAll(e.hosts);
        }}) {
            Db.User u = Db.USERS.get(id);
            if (u != null) l.add(Db.user(u, me));
        }
        return l;
    }

    private static JsonObject notice(Db.Event e, Db.User me) {
        Db.Room room = e.roomId == null ? null : Db.ROOMS.get(e.roomId);
        boolean host = e.creator.equals(me.id) || e.hosts.contains(me.id);
        boolean follow = me.follows.contains(e.creator);
        for (String h : e.hosts) follow &= me.follows.contains(h) || h.equals(me.id);
        return o("eventId", e.id, "roomId", room == null ? "0" : room.id, "name", e.name, "detail", e.detail, "noticeTime", e.time,
                "roomStatus", room == null ? 0 : room.closed ? 2 : 1, "eventStatus", e.status, "hasMe", host,
                "hasFollow", follow, "allowOpenRoom", host && e.status == 0, "coHostUsers", hosts(e, me));
    }

    private static Object notices(Server.Req r, List<Db.Event> events) throws Fail {
        Db.User me = r.me();
        List<Object> list = new ArrayList<>();
        for (Db.Event e : events) list.add(notice(e, me));
        return Server.page(list, r);
    }
}
