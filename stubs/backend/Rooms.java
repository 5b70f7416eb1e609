// Stands in for the app's API server: voice rooms, their members and roles, comments, gifts, red packets, ranking.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Server.API;
import static backend.Server.Fail;
import static backend.Server.o;

final class Rooms {

    static final int FREE_GIFT_MS = 60_000, FREE_GIFT_MAX = 5, DIG_DELAY_S = 10, GLOBAL_GOLD = 520;
    /** the gift catalogue: id, name, gold price in whole coins (0 = the free gift), animation (1 small, 2 big), colour */
    static final Object[][] GIFTS = {{"1", "小心心", 0, 1, 0xFF5A8C}, {"2", "棒棒糖", 1, 1, 0xFF9500}, {"3", "鲜花", 10, 1, 0xFF3B30},
            {"4", "咖啡", 66, 1, 0x8E5A2B}, {"5", "跑车", 520, 2, 0x007AFF}, {"6", "火箭", 1314, 2, 0xAF52DE}};
    /** red packet sizes: bookId, gold in whole coins, count; gold goes over the wire in hundredths, as the app divides it */
    static final int[][] RED_PACKS = {{1, 100, 5}, {2, 500, 10}, {3, 1000, 20}};

    static void register() {
        API.put("/salon/room/create", r -> {
            Db.User me = r.me();
            String topic = r.s("topic").trim();
            if (topic.length() > 20) throw new Fail(5002, "话题太长");
            Db.Room room = new Db.Room();
            room.topic = topic;
            room.type = r.i("type", 1);
            room.color = r.s("color");
            room.img = r.s("img");
            return open(me, room, r.s("invitee"));
        });
        API.put("/salon/room/createByEvent", r -> {
            Db.User me = r.me();
            Db.Event e = Social.event(r.need("eventId"));
            if (!e.creator.equals(me.id) && !e.hosts.contains(me.id)) throw new Fail(5003, "只有主持人可以开启");
            if (e.roomId != null && Db.ROOMS.containsKey(e.roomId) && !Db.ROOMS.get(e.roomId).closed)
                return join(me, Db.ROOMS.get(e.roomId), true);
            Db.Room room = new Db.Room();
            room.topic = e.name;
            room.eventId = e.id;
            // the first theme and the opener's avatar, as the app sends them when it creates a room itself
            room.color = "#FF9500";
            room.img = me.avatar == null ? "" : me.avatar;
            Set<String> invite = new java.util.LinkedHashSet<>(e.hosts);
            invite.add(e.creator);
            invite.remove(me.id);
            Object joined = open(me, room, String.join(",", invite) + "," + r.s("invitee"));
            e.roomId = room.id;
            return joined;
        });
        API.put("/salon/room/join", r -> join(r.me(), Db.room(r.need("roomId")), "1".equals(r.s("mic"))));
        API.put("/salon/room/hold", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            if (room.closed) throw new Fail(5001, "房间已关闭");
            if (!room.members.containsKey(me.id)) join(me, room, false);
            return o();
        });
        API.put("/salon/room/quit", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            String who = r.s("displayId");
            if (who.isEmpty() || who.equals(me.id)) {
                leave(room, me.id, 1);
            } else {
                admin(room, me);
                if (room.creator.equals(who)) throw new Fail(5004, "不能移出房主");
                room.banned.add(who);
                leave(room, who, 2);
            }
            return room.members.size();
        });
        API.put("/salon/room/end", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            if (!room.creator.equals(me.id) && !admin(room, me).admin) throw new Fail(5005, "只有主持人可以结束房间");
            close(room, "房间已结束");
            return o();
        });
        API.put("/salon/room/getStatus", r -> Db.room(r.need("roomId")).closed ? 2 : 1);
        API.put("/salon/room/getMembersByRoomId", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            List<Object> speaker = new ArrayList<>(), followed = new ArrayList<>(), others = new ArrayList<>();
            for (Db.Member m : room.members.values()) {
                m.vip = vip(room, m);
                (m.speaker ? speaker : m.vip ? followed : others).add(Db.member(m, me));
            }
            return o("total", room.members.size(), "speaker", speaker, "followed", followed, "others", others);
        });
        API.put("/salon/room/raiseHands", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            Db.Member m = member(room, me.id);
            boolean raise = r.i("handType", 1) == 1;
            // riseType 1: anyone may raise a hand, 2: only listeners the speakers follow, 3: nobody
            if (raise && !(room.riseType == 1 || room.riseType == 2 && vip(room, m))) throw new Fail(5006, "主持人已关闭举手");
            if (raise && m.speaker) throw new Fail(5007, "你已在嘉宾席");
            if (raise ? room.hands.add(me.id) : room.hands.remove(me.id))
                Push.send(admins(room), raise ? 10300 : 10301, o("ri", o("roomId", room.id), "u", Db.member(m, null)));
            return o();
        });
        API.put("/salon/room/changeRaiseHand", r -> {
            Db.Room room = Db.room(r.need("roomId"));
            admin(room, r.me());
            int type = r.i("type", room.riseType);
            if (type < 1 || type > 3) throw new Fail(1003, "举手设置错误");
            room.riseType = type;
            if (type == 3) room.hands.clear();
            Push.send(room.members.keySet(), 10305, o("ri", room(room)));
            return o();
        });
        API.put("/salon/room/inviteToSpeaker", r -> {
            Db.Room room = Db.room(r.need("roomId"));
            Db.Member by = admin(room, r.me());
            Db.Member m = member(room, r.need("invitee"));
            if (m.speaker) throw new Fail(5007, "对方已在嘉宾席");
            room.invitedToSpeak.add(m.user.id);
            Push.send(m.user.id, 10302, o("ri", o("roomId", room.id), "u", Db.member(by, m.user)));
            return o();
        });
        API.put("/salon/room/agreeToSpeaker", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            Db.Member m = member(room, me.id);
            if (!room.invitedToSpeak.remove(me.id)) throw new Fail(5008, "邀请已失效");
            room.hands.remove(me.id);
            m.speaker = true;
            m.mute = !"1".equals(r.s("mic"));
            roleChanged(room, m);
            return o();
        });
        API.put("/salon/room/changeRole", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            Db.Member m = member(room, r.need("displayId"));
            int role = r.i("role", 1);
            if (!m.user.id.equals(me.id) || role != 1) admin(room, me);
            if (room.creator.equals(m.user.id) && !m.user.id.equals(me.id)) throw new Fail(5004, "不能更改房主的角色");
            if (role == 3) {
                m.speaker = true;
                m.admin = true;
                room.hands.remove(m.user.id);
            } else {
                m.speaker = false;
                m.admin = false;
                m.mute = true;
            }
            roleChanged(room, m);
            return o();
        });
        API.put("/salon/room/mikeChange", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            String who = r.s("displayId").isEmpty() ? me.id : r.s("displayId");
            boolean mute = "1".equals(r.s("isMute"));
            Db.Member m = member(room, who);
            if (!who.equals(me.id)) {
                admin(room, me);
                if (!mute) throw new Fail(5009, "只能由本人打开麦克风");
            }
            if (!m.speaker) throw new Fail(5010, "不在嘉宾席");
            m.mute = mute;
            Push.send(room.members.keySet(), 10304, o("ri", o("roomId", room.id), "u", Db.member(m, null)));
            return o();
        });
        API.put("/salon/room/changeType", r -> {
            Db.Room room = Db.room(r.need("roomId"));
            admin(room, r.me());
            int type = r.i("type", room.type);
            if (type < 1 || type > 3) throw new Fail(1003, "房间类型错误");
            if (type != 3 && r.me().realName == null) throw new Fail(4006, "请先完成实名认证");
            room.type = type;
            Push.send(room.members.keySet(), 10305, o("ri", room(room)));
            return o();
        });
        API.put("/salon/room/changeTopicAndTheme", r -> {
            Db.Room room = Db.room(r.need("roomId"));
            admin(room, r.me());
            if (r.p.containsKey("topic")) room.topic = r.s("topic");
            if (r.p.containsKey("color")) room.color = r.s("color");
            if (r.p.containsKey("img")) room.img = r.s("img");
            if (r.p.containsKey("notice")) room.notice = r.s("notice");
            Push.send(room.members.keySet(), 10204, o("ri", room(room)));
            return room(room);
        });
        API.put("/salon/room/invite", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            Db.Member m = member(room, me.id);
            invite(room, m, "-1".equals(r.s("invitee")) ? String.join(",", Social.friends(me)) : r.need("invitee"));
            return o();
        });
        API.put("/salon/interaction/dig", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            Db.Member by = member(room, me.id);
            Db.Member to = member(room, r.need("digUserId"));
            if (to == by) throw new Fail(5011, "不能给自己点赞");
            to.digs++;
            to.user.digs++;
            Social.digged(room, me, to.user);
            Push.send(room.members.keySet(), 10307, o("u", Db.member(by, null), "ri", room(room), "r", o("displayId", to.user.id)));
            return o("displayId", me.id, "roomUserId", by.inRoomId, "delayTime", DIG_DELAY_S, "room", room(room));
        });
        API.put("/salon/room/comment", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            Db.Member m = member(room, me.id);
            String text = r.need("content").trim();
            if (text.isEmpty()) throw new Fail(1003, "请输入内容");
            if (m.forbid) throw new Fail(5012, "你已被禁言");
            JsonObject say = o("content", text, "user", Db.member(m, null), "style", Levels.style(me));
            room.comments.add(say);
            Push.send(room.members.keySet(), 20316, say);
            return say;
        });
        API.put("/salon/room/share", r -> {
            Db.User me = r.me();
            String title = r.s("roomId").isEmpty() ? Social.event(r.need("eventId")).name : Db.room(r.s("roomId")).topic;
            String url = "https://web.sample.example/share?room=" + r.s("roomId") + "&event=" + r.s("eventId") + "&from=" + me.id;
            return o("shareUrl", url, "cover", Db.cover(me.avatar) == null ? "" : me.avatar, "shareTitle", title, "wxTitle", title,
                    "wxDesc", me.nick + " 邀请你来聊天", "weiboTitle", title, "weiboShareSummary", title + " " + url);
        });
        API.put("/salon/room/stat", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            long speak = 0;
            Db.Member m = room.members.get(me.id);
            if (m != null && m.speakFrom > 0) speak = System.currentTimeMillis() - m.speakFrom;
            return o("diamonds", room.creator.equals(me.id) ? room.diamonds : 0, "download", "https://web.sample.example/app/download",
                    "fansCount", me.fans.size(),
                    "nickName", me.nick, "peopleMaxCount", room.peak, "peopleTotalCount", room.visits, "roomName", room.topic,
                    "speakTime", Math.max(speak, (room.closed ? room.closedAt : System.currentTimeMillis()) - room.created));
        });
        API.put("/salon/room/getThemeSetting", r -> List.of(o("bgColor", "#FFF4E5", "iconColor", "#FF9500"),
                o("bgColor", "#E8F4FF", "iconColor", "#2F80ED"), o("bgColor", "#EAF8EE", "iconColor", "#27AE60"),
                o("bgColor", "#F5EDFF", "iconColor", "#9B51E0")));
        API.put("/salon/index/feed", r -> {
            Db.User me = r.me();
            List<Object> feed = new ArrayList<>();
            List<Db.Room> rooms = new ArrayList<>(Db.ROOMS.values());
            Collections.reverse(rooms);
            for (Db.Room room : rooms) if (!room.closed && visible(room, me)) feed.add(o("type", 1, "content", feedRoom(room, me)));
            for (Db.Event e : Social.upcoming(me, false))
                feed.add(o("type", 2, "content", o("eventId", e.id, "name", e.name, "detail", e.detail, "noticeTime", e.time,
                        "coHostUsers", Social.hosts(e, me), "fansCount", Db.USERS.containsKey(e.creator) ? Db.USERS.get(e.creator).fans.size() : 0)));
            return Server.page(feed, r);
        });

        // gifts
        API.put("/salon/gift/list", r -> gifts());
        API.put("/salon/gift/panelInfo", r -> panel(r.me()));
        API.put("/salon/gift/send", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            Db.Member from = member(room, me.id);
            Object[] gift = gift(r.need("giftId"));
            int count = Math.max(1, r.i("giftCount", 1));
            Db.User to = Db.user(r.s("toUserId").isEmpty() ? room.creator : r.s("toUserId"));
            if (to == me) throw new Fail(6001, "不能送给自己");
            if (!r.s("packageId").isEmpty() && !"0".equals(r.s("packageId"))) {
                int have = me.backpack.getOrDefault((String) gift[0], 0);
                if (have < count) throw new Fail(6002, "背包礼物不足");
                me.backpack.put((String) gift[0], have - count);
            } else {
                long cost = (int) gift[2] * 100L * count;
                if (me.gold < cost) throw new Fail(6003, "金币不足");
                me.gold -= cost;
            }
            give(room, from, to, gift, count, r.i("isbursts", 0));
            return panel(me);
        });
        API.put("/salon/gift/freeSend", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            Db.Member from = member(room, me.id);
            Object[] gift = gift(r.need("giftId"));
            if ((int) gift[2] != 0) throw new Fail(6004, "不是免费礼物");
            if (from.freeUsed >= (System.currentTimeMillis() - from.joined) / FREE_GIFT_MS) throw new Fail(6005, "免费礼物还没准备好");
            if (room.creator.equals(me.id)) throw new Fail(6001, "不能送给自己");
            from.freeUsed++;
            give(room, from, Db.user(room.creator), gift, 1, 0);
            return o();
        });
        API.put("/salon/user/package/getList", r -> {
            Db.User me = r.me();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : me.backpack.entrySet())
                if (e.getValue() > 0 && !e.getKey().startsWith("frame-")) {
                    JsonObject g = giftJson(gift(e.getKey()));
                    g.addProperty("packageId", Integer.parseInt(e.getKey()));
                    g.addProperty("giftNum", e.getValue());
                    g.addProperty("isBackpackGift", true);
                    list.add(g);
                }
            if (list.isEmpty()) throw new Fail(404, "背包空空如也");
            return list;
        });

        // red packets
        API.put("/salon/redEnvelope/create", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            member(room, me.id);
            int[] size = null;
            for (int[] s : RED_PACKS) if (s[0] == r.i("bookId", -1)) size = s;
            long total = size != null ? size[1] * 100L : r.l("moneyTotal", 0);
            int count = size != null ? size[2] : r.i("envelopeCount", 0);
            if (total <= 0 || count <= 0 || count > total) throw new Fail(6006, "红包金额或个数不正确");
            if (me.gold < total) throw new Fail(6003, "金币不足");
            me.gold -= total;
            Db.RedPack p = new Db.RedPack();
            p.roomId = room.id;
            p.sender = me.id;
            p.total = total;
            p.count = count;
            p.openAt = p.created + Math.max(0, r.i("delayMinute", 0)) * 60_000L;
            long left = total;
            for (int i = count; i > 0; i--) {
                long share = i == 1 ? left : 1 + Db.RANDOM.nextInt((int) Math.max(1, 2 * (left - i) / i + 1));
                share = Math.min(share, left - (i - 1));
                p.left.add(share);
                left -= share;
            }
            room.redPacks.add(p);
            JsonObject json = redPack(p, room);
            Push.send(room.members.keySet(), 20319, o("redEnvelope", json, "user", Db.user(me, null)));
            return json;
        });
        API.put("/salon/redEnvelope/getRoomRedEnvelope", r -> {
            Db.User me = r.me();
            Db.Room room = Db.room(r.need("roomId"));
            List<Object> list = new ArrayList<>();
            for (Db.RedPack p : room.redPacks) if (!p.left.isEmpty() && !p.got.containsKey(me.id)) list.add(redPack(p, room));
            if (list.isEmpty()) throw new Fail(404, "暂无红包");
            return list;
        });
        API.put("/salon/redEnvelope/receive", r -> {
            Db.User me = r.me();
            Db.RedPack p = redPack(r.need("envelopeId"));
            Db.Room room = Db.room(p.roomId);
            if (!room.members.containsKey(me.id)) throw new Fail(6007, "进入房间才能抢红包");
            if (System.currentTimeMillis() < p.openAt) throw new Fail(6008, "红包还未开启");
            Long got = p.got.get(me.id);
            if (got == null && p.left.isEmpty()) throw new Fail(6011, "红包已被抢完");
            boolean success = false;
            if (got == null && !p.left.isEmpty()) {
                got = p.left.remove(p.left.size() - 1);
                p.got.put(me.id, got);
                me.gold += got;
                success = true;
            }
            return receipt(p, me.id, got == null ? 0 : got, success);
        });
        API.put("/salon/redEnvelope/getReceiveList", r -> {
            r.me();
            Db.RedPack p = redPack(r.need("envelopeId"));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Long> e : p.got.entrySet()) list.add(receipt(p, e.getKey(), e.getValue(), true));
            return list;
        });
        API.put("/salon/redEnvelope/getUserHistoryRedEnvelope", r -> {
            Db.User me = r.me();
            List<Object> list = new ArrayList<>();
            for (Db.Room room : Db.ROOMS.values())
                for (Db.RedPack p : room.redPacks) if (p.sender.equals(me.id)) list.add(redPack(p, room));
            Collections.reverse(list);
            if (list.isEmpty()) throw new Fail(404, "暂无记录");
            return Server.page(list, r);
        });

        // ranking: scores are gold given and received
        API.put("/salon/rank/anchor", r -> rank(r, Wallet.RECEIVED, null));
        API.put("/salon/rank/anchor/gift", r -> rank(r, Wallet.RECEIVED, null));
        API.put("/salon/rank/guard", r -> rank(r, Wallet.GIVEN, null));
        API.put("/salon/rank/audience", r -> rank(r, Wallet.GIVEN, Db.room(r.need("roomId"))));
        API.put("/salon/rank/guest", r -> rank(r, Wallet.GIVEN, Db.room(r.need("roomId"))));
        API.put("/salon/rank/current/anchor", r -> mine(r, Wallet.RECEIVED, null));
        API.put("/salon/rank/current/anchor/gift", r -> mine(r, Wallet.RECEIVED, null));
        API.put("/salon/rank/current/guard", r -> mine(r, Wallet.GIVEN, null));
        API.put("/salon/rank/current/audience", r -> mine(r, Wallet.GIVEN, Db.room(r.need("roomId"))));
        API.put("/salon/rank/current/guest", r -> mine(r, Wallet.GIVEN, Db.room(r.need("roomId"))));
    }

    // ---- rooms ----

    static JsonObject room(Db.Room room) {
        return o("roomId", room.id, "topic", room.topic, "createrId", room.creator, "voiceChannelId", room.id,
                "imChannelId", room.id, "type", room.type, "riseType", room.riseType, "description", room.description,
                "color", room.color, "img", room.img, "themeSetting", o("color", room.color, "img", room.img), "notice", room.notice);
    }

    private static JsonObject feedRoom(Db.Room room, Db.User me) {
        List<Object> users = new ArrayList<>();
        int admins = 0;
        for (Db.Member m : room.members.values()) {
            if (m.speaker && users.size() < 6) users.add(Db.member(m, me));
            if (m.admin) admins++;
        }
        boolean red = false;
        for (Db.RedPack p : room.redPacks) red |= !p.left.isEmpty();
        return o("roomId", room.id, "type", room.type, "topic", room.topic, "totalCnt", room.members.size(), "adminCnt", admins,
                "userInfo", users, "themeSetting", o("color", room.color, "iconColor", room.color, "img", room.img),
                "isHaveRedEnvelope", red, "cornerIcon", "");
    }

    static boolean visible(Db.Room room, Db.User u) {
        if (room.members.containsKey(u.id) || room.invited.contains(u.id) || room.creator.equals(u.id)) return true;
        if (room.banned.contains(u.id)) return false;
        if (room.type == 3) return false;
        if (room.type == 2) {
            for (Db.Member m : room.members.values()) if (m.speaker && m.user.follows.contains(u.id)) return true;
            return false;
        }
        return true;
    }

    private static Object open(Db.User me, Db.Room room, String invitee) throws Fail {
        if (room.type < 1 || room.type > 3) throw new Fail(1003, "房间类型错误");
        if (room.type != 3 && me.realName == null) throw new Fail(4006, "请先完成实名认证");
        room.id = String.valueOf(Db.nextRoom++);
        room.creator = me.id;
        // a room without a chosen look gets the dark default and its host's picture, or the default cover
        if (room.color == null || room.color.isEmpty()) room.color = "#121212";
        if (room.img == null || room.img.isEmpty())
            room.img = me.avatar != null ? me.avatar : "http://" + Server.OSS_HOST + "/room/cover.png";
        Db.ROOMS.put(room.id, room);
        join(me, room, true);
        Db.Member m = room.members.get(me.id);
        m.speaker = true;
        m.admin = true;
        m.speakFrom = System.currentTimeMillis();
        if (!invitee.replace(",", "").isEmpty()) invite(room, m, invitee);
        return joinBean(room, m);
    }

    private static void invite(Db.Room room, Db.Member by, String ids) {
        for (String id : ids.split(",")) {
            Db.User u = Db.USERS.get(id.trim());
            if (u == null || u == by.user || u.blacks.contains(by.user.id)) continue;
            room.invited.add(u.id);
            Push.send(u.id, 10200, o("ri", room(room), "u", Db.member(by, u)));
        }
    }

    static Object join(Db.User me, Db.Room room, boolean mic) throws Fail {
        if (room.closed) throw new Fail(5001, "房间已关闭");
        if (!visible(room, me)) throw new Fail(5013, room.banned.contains(me.id) ? "你已被移出该房间" : "这是私密房间，需要被邀请才能进入");
        Db.Member m = room.members.get(me.id);
        if (m == null) {
            if (me.roomId != null && !me.roomId.equals(room.id) && Db.ROOMS.containsKey(me.roomId))
                leave(Db.ROOMS.get(me.roomId), me.id, 1);
            m = new Db.Member(me);
            m.mute = true;
            room.members.put(me.id, m);
            m.vip = vip(room, m);
            room.visits++;
            room.peak = Math.max(room.peak, room.members.size());
            me.roomId = room.id;
            Set<String> others = new HashSet<>(room.members.keySet());
            others.remove(me.id);
            Push.send(others, 10201, o("ri", o("roomId", room.id), "users", List.of(Db.member(m, null)), "total", room.members.size()));
            Push.send(others, 20312, o("user", Db.member(m, null)));
        }
        return joinBean(room, m);
    }

    private static JsonObject joinBean(Db.Room room, Db.Member m) {
        return o("displayId", m.user.id, "roomUserId", m.inRoomId, "delayTime", 0, "room", room(room),
                "userAuthority", o("isAdmin", m.admin, "isSpeaker", m.speaker, "isFollowedBySpeaker", vip(room, m), "isMute", m.mute),
                "token", Db.token(), "maxQuantity", FREE_GIFT_MAX, "frequency", FREE_GIFT_MS, "giftId", GIFTS[0][0],
                "giftCover", null, "joinTime", m.joined);
    }

    /** removes a member; execFrom 2 = removed by the host */
    static void leave(Db.Room room, String userId, int execFrom) {
        Db.Member m = room.members.remove(userId);
        if (m == null) return;
        room.hands.remove(userId);
        room.invitedToSpeak.remove(userId);
        if (room.id.equals(m.user.roomId)) m.user.roomId = null;
        JsonObject body = o("ri", o("roomId", room.id), "users", List.of(userId), "total", room.members.size(), "execFrom", execFrom);
        Set<String> to = new HashSet<>(room.members.keySet());
        if (execFrom == 2) to.add(userId);
        Push.send(to, 10202, body);
        // the room ends when its last host leaves
        boolean host = false;
        for (Db.Member o : room.members.values()) host |= o.admin;
        if (!host) close(room, "房间已结束");
    }

    static void leaveAll(Db.User u) {
        for (Db.Room room : new ArrayList<>(Db.ROOMS.values())) leave(room, u.id, 1);
    }

    static void close(Db.Room room, String msg) {
        if (room.closed) return;
        room.closed = true;
        room.closedAt = System.currentTimeMillis();
        Push.send(new ArrayList<>(room.members.keySet()), 10203, o("ri", room(room), "msg", msg));
        for (Db.Member m : room.members.values()) if (room.id.equals(m.user.roomId)) m.user.roomId = null;
        if (room.eventId != null && Db.EVENTS.containsKey(room.eventId)) Db.EVENTS.get(room.eventId).status = 1;
        // red packets nobody opened go back to the sender
        for (Db.RedPack p : room.redPacks) {
            long back = 0;
            for (long l : p.left) back += l;
            p.left.clear();
            Db.User s = Db.USERS.get(p.sender);
            if (back > 0 && s != null) {
                s.gold += back;
            }
        }
    }

    static Db.Member member(Db.Room room, String userId) throws Fail {
        if (room.closed) throw new Fail(5001, "房间已关闭");
        Db.Member m = room.members.get(userId);
        if (m == null) throw new Fail(5014, "用户不在房间内");
        return m;
    }

    private static Db.Member admin(Db.Room room, Db.User u) throws Fail {
        Db.Member m = member(room, u.id);
        if (!m.admin) throw new Fail(5005, "只有主持人可以操作");
        return m;
    }

    private static List<String> admins(Db.Room room) {
        List<String> ids = new ArrayList<>();
        for (Db.Member m : room.members.values()) if (m.admin) ids.add(m.user.id);
        return ids;
    }

    private static boolean vip(Db.Room room, Db.Member m) {
        if (m.speaker) return false;
        for (Db.Member s : room.members.values()) if (s.speaker && s.user.follows.contains(m.user.id)) return true;
        return false;
    }

    private static void roleChanged(Db.Room room, Db.Member m) {
        m.speakFrom = m.speaker ? System.currentTimeMillis() : 0;
        Push.send(room.members.keySet(), 10303, o("ri", o("roomId", room.id), "u", Db.member(m, null)));
    }

    /** a speaker's following changed: audience members move between the "followed" and "others" rows */
    static void followChanged(Db.User by, Db.User to) {
        if (by.roomId == null || !by.roomId.equals(to.roomId)) return;
        Db.Room room = Db.ROOMS.get(by.roomId);
        Db.Member s = room.members.get(by.id), m = room.members.get(to.id);
        if (s == null || m == null) return;
        boolean was = m.vip;
        m.vip = vip(room, m);
        if (s.speaker && was != m.vip)
            Push.send(room.members.keySet(), m.vip ? 10208 : 10207, o("ri", o("roomId", room.id), "users", List.of(Db.member(m, null))));
        if (by.follows.contains(to.id))
            Push.send(room.members.keySet(), 20302, o("followType", 1, "user", Db.member(s, null), "followUser", Db.member(m, null)));
    }

    /** the long-link mike heartbeat: 1 went on mic, 2 still on, 3 left */
    static void mikeBeat(Db.User u, String roomId, int type) {
        Db.Room room = Db.ROOMS.get(roomId);
        Db.Member m = room == null ? null : room.members.get(u.id);
        if (m == null || !m.speaker) return;
        if (type == 1 && m.speakFrom == 0) m.speakFrom = System.currentTimeMillis();
    }

    // ---- gifts ----

    static List<Object> gifts() {
        List<Object> list = new ArrayList<>();
        for (Object[] g : GIFTS) list.add(giftJson(g));
        return list;
    }

    static JsonObject giftJson(Object[] g) {
        String icon = Account.image("gift-" + g[0], (int) g[4], 96, 96);
        return o("giftId", g[0], "name", g[1], "goldcoin", (int) g[2] * 100, "score", g[2], "icon", icon, "covers", Db.cover(icon),
                "fileurl", "", "fileurlMd5", "",
                "animationtime", 0, "animationtype", g[3], "isbursts", (int) g[2] <= 10 ? 1 : 0, "isfold", 0, "subtype", 0, "type", 1,
                "batchConfig", List.of(o("quantity", 1, "title", "1", "subtitle", ""), o("quantity", 10, "title", "10", "subtitle", ""),
                        o("quantity", 66, "title", "66", "subtitle", "")));
    }

    private static Object[] gift(String id) throws Fail {
        for (Object[] g : GIFTS) if (g[0].equals(id)) return g;
        throw new Fail(6009, "礼物不存在");
    }

    private static Object panel(Db.User me) {
        List<Object> list = new ArrayList<>();
        for (Object[] g : GIFTS) if ((int) g[2] > 0) list.add(giftJson(g));
        JsonObject red = giftJson(new Object[]{"0", "红包", 0, 0, 0xE53935});
        red.addProperty("subtype", 1);
        List<Object> packs = new ArrayList<>();
        for (int[] s : RED_PACKS) packs.add(o("bookId", s[0], "amount", s[1] * 100, "count", s[2], "sort", s[0], "icon", Account.image("red-pack", 0xE53935, 96, 96)));
        red.add("config", Server.json(packs));
        list.add(red);
        long given = Wallet.given(me);
        int lv = Levels.level(given);
        return o("walletEntity", o("availableAmount", me.gold, "amount", me.gold),
                "userLevelEntity", o("level", lv, "exp", given, "nextLevel", lv + 1, "diffVal", lv * 100L - given),
                "giftList", list);
    }

    private static void give(Db.Room room, Db.Member from, Db.User to, Object[] gift, int count, int bursts) throws Fail {
        Db.Member toMember = member(room, to.id);
        long gold = (int) gift[2] * (long) count;
        long diamonds = gold * 50;
        to.diamond += diamonds;
        to.received += gold;
        to.popularity += Math.max(1, gold);
        if (room.creator.equals(to.id)) room.diamonds += diamonds;
        if (diamonds > 0) Wallet.bill(to, diamonds, 1, "收到" + gift[1] + "x" + count);
        room.contribution.merge(from.user.id, gold, Long::sum);
        room.gifts.computeIfAbsent(to.id, k -> new LinkedHashMap<>()).merge(from.user.id, gold, Long::sum);
        Wallet.gave(from.user, to, gold);
        Push.send(room.members.keySet(), 20304, o("gift", giftJson(gift), "anchor", Db.member(toMember, null),
                "user", Db.member(from, null), "isbursts", bursts, "giftNum", count));
        List<Object> top = new ArrayList<>();
        for (Map.Entry<String, Long> e : sorted(room.contribution)) {
            if (top.size() == 3) break;
            Db.User u = Db.USERS.get(e.getKey());
            if (u != null) top.add(rankUser(u, null, top.size() + 1, e.getValue()));
        }
        Push.send(room.members.keySet(), 20310, o("users", top));
        if (gold >= GLOBAL_GOLD) Social.global(from.user, to, giftJson(gift));
    }

    // ---- red packets ----

    private static Db.RedPack redPack(String id) throws Fail {
        for (Db.Room room : Db.ROOMS.values())
            for (Db.RedPack p : room.redPacks) if (p.id.equals(id)) return p;
        throw new Fail(6010, "红包不存在");
    }

    private static JsonObject redPack(Db.RedPack p, Db.Room room) {
        long got = 0;
        for (long g : p.got.values()) got += g;
        Db.User s = Db.USERS.get(p.sender);
        Db.User c = Db.USERS.get(room.creator);
        long delay = Math.max(0, p.openAt - System.currentTimeMillis());
        return o("name", "红包", "envelopeId", p.id, "unionId", 0, "roomId", room.id, "roomName", room.topic, "userId", p.sender,
                "envelopeCount", String.valueOf(p.count), "moneyTotal", p.total, "openTime", p.openAt, "bookId", "",
                "limitTime", delay, "delayTime", delay, "finishTime", room.closed ? room.closedAt : 0,
                "user", s == null ? null : Db.user(s, null), "receiveCount", p.got.size(),
                "refundMoney", room.closed ? p.total - got : 0, "refundEnvelopeCount", room.closed ? p.count - p.got.size() : 0,
                "redEnvelopeIcon", Account.image("red-pack", 0xE53935, 96, 96), "roomCreateUserName", c == null ? "" : c.nick);
    }

    private static JsonObject receipt(Db.RedPack p, String userId, long money, boolean success) {
        Db.User u = Db.USERS.get(userId);
        return o("receiveId", p.id + "-" + userId, "envelopeId", p.id, "userId", userId, "money", money, "status", money > 0 ? 1 : 0,
                "receiveTime", p.created, "createTime", p.created, "updateTime", System.currentTimeMillis(), "isSuccess", success,
                "user", u == null ? null : Db.user(u, null));
    }

    // ---- ranking ----

    static List<Map.Entry<String, Long>> sorted(Map<String, Long> scores) {
        List<Map.Entry<String, Long>> l = new ArrayList<>(scores.entrySet());
        l.sort(Map.Entry.<String, Long>comparingByValue(Comparator.reverseOrder()));
        return l;
    }

    private static JsonObject rankUser(Db.User u, Db.User viewer, int ranking, long score) {
        JsonObject j = Db.user(u, viewer);
        // in a room: 1 listener, 2 speaker, 3 host (the app opens the room of a speaker or host)
        Db.Room in = u.roomId == null ? null : Db.ROOMS.get(u.roomId);
        Db.Member m = in == null ? null : in.members.get(u.id);
        if (m != null) j.getAsJsonObject("userStatus").addProperty("roomRole", m.admin ? 3 : m.speaker ? 2 : 1);
        j.addProperty("ranking", ranking);
        j.addProperty("rankScore", score);
        j.addProperty("previousScore", 0);
        j.addProperty("help", 0);
        j.addProperty("desc", "");
        return j;
    }

    /** a room's contributions; else the gold of the gifts since the start of the day (cycleType 1), week (2) or month (3) */
    private static Map<String, Long> scores(Map<String, Map<String, Long>> book, Db.Room room, Server.Req r) {
        if (room != null && !r.s("anchorId").isEmpty()) return new LinkedHashMap<>(room.gifts.getOrDefault(r.s("anchorId"), Map.of()));
        if (room != null) {
            Map<String, Long> s = new LinkedHashMap<>(room.contribution);
            for (String id : room.members.keySet()) s.putIfAbsent(id, 0L);
            return s;
        }
        Calendar since = Calendar.getInstance();
        since.setFirstDayOfWeek(Calendar.MONDAY);
        since.set(Calendar.HOUR_OF_DAY, 0);
        since.set(Calendar.MINUTE, 0);
        since.set(Calendar.SECOND, 0);
        since.set(Calendar.MILLISECOND, 0);
        int cycle = r.i("cycleType", 1);
        if (cycle == 2) since.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (cycle == 3) since.set(Calendar.DAY_OF_MONTH, 1);
        Map<String, Long> s = new LinkedHashMap<>();
        for (Object[] g : Wallet.GIFTS)
            if ((long) g[3] >= since.getTimeInMillis()) s.merge((String) g[book == Wallet.RECEIVED ? 1 : 0], (long) g[2], Long::sum);
        return s;
    }

    private static Object rank(Server.Req r, Map<String, Map<String, Long>> book, Db.Room room) throws Fail {
        Db.User me = r.me();
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : sorted(scores(book, room, r))) {
            Db.User u = Db.USERS.get(e.getKey());
            if (u != null && (e.getValue() > 0 || room != null)) list.add(rankUser(u, me, list.size() + 1, e.getValue()));
        }
        if (list.isEmpty()) throw new Fail(404, "暂无排行");
        return Server.page(list, r);
    }

    private static Object mine(Server.Req r, Map<String, Map<String, Long>> book, Db.Room room) throws Fail {
        Db.User me = r.me();
        int rank = 0, i = 0;
        long score = 0;
        for (Map.Entry<String, Long> e : sorted(scores(book, room, r))) {
            i++;
            if (e.getKey().equals(me.id)) {
                rank = e.getValue() > 0 || room != null ? i : 0;
                score = e.getValue();
            }
        }
        JsonObject j = rankUser(me, me, rank, score);
        j.addProperty("tips", rank == 0 ? "暂未上榜" : "第" + rank + "名");
        return j;
    }
}
