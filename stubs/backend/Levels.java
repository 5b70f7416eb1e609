// Stands in for the app's API server: user and anchor levels, privileges, tasks, avatar frames and chat bubbles.
package backend;

import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static backend.Server.API;
import static backend.Server.Fail;
import static backend.Server.o;

/** Levels grow by 100 gold each: the user level by gold given, the anchor level by gold received. */
final class Levels {

    static final int MAX = 10, FRAME_PRICE = 100;
    /** the colour of the frames and bubbles of levels 1, 4, 7 and 10 */
    static final int[] COLORS = {0x3F8CFF, 0x34C759, 0xFF9500, 0xAF52DE};

    static void register() {
        API.put("/salon/user/getUserLevelDetail", r -> levels(r, Wallet.given(r.me())));
        API.put("/salon/user/getAnchorLevelDetail", r -> levels(r, r.me().received));
        API.put("/salon/user/getPrivileges", r -> {
            int lv = level("2".equals(r.s("type")) ? r.me().received : Wallet.given(r.me())); // type 2: the anchor's
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= MAX; i += 3)
                list.add(o("cover", Db.cover(frame(i)), "lock", lv >= i ? 0 : 1, "name", "Lv" + i + " 头像框",
                        "lockText", "Lv" + i + " 解锁"));
            return list;
        });
        API.put("/salon/user/getTask", r -> {
            Db.User me = r.me();
            boolean hostedRoom = false;
            for (Db.Room room : Db.ROOMS.values()) hostedRoom |= me.id.equals(room.creator);
            return List.of(task("完善资料", "设置头像和昵称", me.avatar != null, "talk://app/home/user/meinfo"),
                    task("关注3位用户", "关注你感兴趣的人", me.follows.size() >= 3, "talk://app/home/explode"),
                    task("开一次房间", "创建并主持一个房间", hostedRoom, "talk://app/home/home"),
                    task("送出一次礼物", "在房间里送出礼物", Wallet.given(me) > 0, "talk://app/home/home"));
        });
        API.put("/salon/user/dress/getHeadShortConf", r -> dress(r, 1));
        API.put("/salon/user/dress/getDialogConf", r -> dress(r, 2));
        API.put("/salon/user/dress/up", r -> {
            Db.User me = r.me();
            int kind = r.i("privilegeType", 1) == 3 ? 2 : 1, lv = r.i("level", 0); // privilege type 3: chat bubbles
            if (lv > 0 && !owns(me, kind, lv)) throw new Fail(9001, "等级不够，还不能使用");
            String id = lv > 0 ? kind + "-" + lv : null;
            if (kind == 2) me.bubble = id;
            else me.headFrame = id;
            return true;
        });
        API.put("/salon/gift/getHeadFrame", r -> {
            Db.User me = r.me();
            int lv = Math.min(MAX, level(Wallet.given(me)) + 1);
            return o("level", lv, "privilegesType", 1, "type", 1, "integralIcon", "", "integralCornerIcon", "", "integralAmount", 0,
                    "integralName", "", "privilegesSubType", 0, "score", 0, "privilegeId", lv, "price", FRAME_PRICE * 100,
                    "name", "Lv" + lv + " 头像框", "isCartoon", 0, "config", o("cover", "", "notCover", "", "headshort", ""),
                    "desc", "每份可使用30天", "status", 1, "giftUnit", "份");
        });
        API.put("/salon/gift/buyHeadFrame", r -> {
            Db.User me = r.me();
            int count = Math.max(1, r.i("count", 1)), lv = r.i("level", 1);
            if (me.gold < FRAME_PRICE * 100L * count) throw new Fail(6003, "金币不足");
            me.gold -= FRAME_PRICE * 100L * count;
            me.backpack.merge("frame-" + lv, count, Integer::sum);
            return null;
        });
    }

    static int level(long exp) {
        return (int) Math.min(MAX, 1 + exp / 100);
    }

    private static boolean owns(Db.User u, int kind, int lv) {
        long exp = kind == 2 ? Wallet.given(u) : u.received + Wallet.given(u);
        return level(exp) >= lv || u.backpack.getOrDefault("frame-" + lv, 0) > 0;
    }

    private static JsonObject task(String title, String describe, boolean done, String scheme) {
        return o("cover", o("s", "", "m", "", "b", ""), "status", done ? 1 : 0, "title", title, "describe", describe, "scheme", scheme);
    }

    private static Object levels(Server.Req r, long exp) {
        int now = level(exp);
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= MAX; i++)
            list.add(o("exp", exp, "isNowLevel", i == now ? 1 : 0, "nextExp", i * 100L, "score", (i - 1) * 100, "status", i == now ? 1 : 0,
                    "icon", "", "title", "Lv" + i, "growValue", i == now ? "再获得" + (i * 100 - exp) + "成长值升级" : "成长值" + (i - 1) * 100,
                    "level", String.valueOf(i),
                    "lockMiddle", i <= now ? "" : "还差" + ((i - 1) * 100 - exp)));
        return o("list", list, "cursor", 0, "hasMore", false);
    }

    /** kind 1 avatar frames, 2 chat bubbles: level 0 (none) and one per third level */
    private static Object dress(Server.Req r, int kind) throws Fail {
        Db.User me = r.me();
        String current = kind == 2 ? me.bubble : me.headFrame;
        List<Object> list = new ArrayList<>();
        JsonObject cur = null;
        for (int lv = 0; lv <= MAX; lv += lv == 0 ? 1 : 3) {
            boolean useful = lv == 0 || owns(me, kind, lv), selected = lv == 0 ? current == null : (kind + "-" + lv).equals(current);
            String color = lv == 0 ? "#33000000" : String.format("#%06X", COLORS[lv / 3]);
            JsonObject item = o("level", lv, "type", kind, "privilegesType", kind == 2 ? 3 : 1, "privilegeId", lv, "name", lv == 0 ? "无" : "Lv" + lv,
                    "desc", lv == 0 ? "不佩戴" : "Lv" + lv + " 解锁", "isCartoon", 0, "status", useful ? 1 : 0, "useful", useful, "isChecked", selected,
                    "isSelected", selected, "expired", "", "slogon", "你好呀", "score", lv * 100, "startTime", 0, "endTime", 0,
                    "config", kind == 2 ? o("cover", lv == 0 ? "" : Account.image("bubble-" + lv, COLORS[lv / 3], 120, 80), "notCover",
                            lv == 0 ? "" : Account.image("bubble-locked", 0xBDBDBD, 120, 80), "background", color, "border", "#FFFFFF", "color", "#FFFFFF")
                            : o("cover", lv == 0 ? "" : frame(lv), "notCover", lv == 0 ? "" : ring("frame-locked", 0xBDBDBD), "headshort", lv == 0 ? "" : frame(lv)));
            if (selected) cur = item;
            list.add(item);
        }
        return o("list", list, "cursor", 0, "hasMore", false, "current", cur);
    }

    /** the frame the user wears (headshort of a user), null for none */
    static JsonObject headshort(Db.User u) {
        return u.headFrame == null ? null : Db.cover(frame(Integer.parseInt(u.headFrame.substring(2))));
    }

    /** the style of the user's room messages: the bubble worn, null for none */
    static JsonObject style(Db.User u) {
        if (u.bubble == null) return null;
        return o("background", String.format("#%06X", COLORS[Integer.parseInt(u.bubble.substring(2)) / 3]), "border", "#FFFFFF", "color", "#FFFFFF");
    }

    private static String frame(int lv) {
        return ring("frame-" + lv, COLORS[lv / 3]);
    }

    /** a frame image the OSS host serves: a ring in the colour, drawn once; its URL */
    private static String ring(String name, int rgb) {
        String path = "/img/" + name + ".png";
        Server.FILES.computeIfAbsent(path, k -> {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(rgb));
            g.setStroke(new BasicStroke(10));
            g.drawOval(5, 5, 110, 110);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        return "http://" + Server.OSS_HOST + path;
    }
}
