// Stands in for the app's API server: sign-in, session, profile, settings, config, uploads and small services.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.Server.API;
import static backend.Server.Fail;
import static backend.Server.o;

final class Account {

    /** ads by position code, as operators put them up; clicks reported per ad */
    static final Map<String, List<JsonObject>> ADVERTS = new LinkedHashMap<>();
    static final Map<String, Integer> CLICKS = new LinkedHashMap<>();

    /** the newest published app version, or null */
    static JsonObject version;
    /** offline web packages by key: key, url, baseUrl, version and the zip's OSS address (file) */
    static final Map<String, JsonObject> OFFLINE = new LinkedHashMap<>();
    /** user -> name and id card waiting for the verification result */
    private static final Map<String, String> VERIFY = new LinkedHashMap<>();

    static void register() {
        API.put("/user/secure/sendSms", r -> {
            String mobile = r.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(2001, "手机号格式不正确");
            String code = Db.code(6);
            Db.SMS.put(mobile, code);
            System.out.println("SMS " + mobile + " " + code);
            return null;
        });
        API.put("/salon/user/mobileLogin", r -> {
            String mobile = r.need("mobile");
            String code = r.p.getOrDefault("code", r.p.getOrDefault("smsCode", r.s("verifyCode")));
            if (code.isEmpty() || !code.equals(Db.SMS.get(mobile))) throw new Fail(2002, "验证码错误");
            Db.SMS.remove(mobile);
            return login(mobile);
        });
        // the carrier's one-key sign-in can't reach a carrier here
        API.put("/salon/user/mobileTokenLogin", r -> {
            throw new Fail(2005, "一键登录不可用，请使用验证码登录");
        });
        API.put("/user/device/updateAccessToken", r -> {
            Db.User u = r.me();
            Db.issueToken(u);
            return u.token;
        });
        API.put("/user/login/logout", r -> {
            Db.User u = r.me();
            Rooms.leaveAll(u);
            Db.BY_TOKEN.remove(u.token);
            u.token = null;
            u.online = false;
            Push.drop(u.id);
            return null;
        });
        API.put("/user/profile/cancelAccount", r -> {
            Db.User u = r.me();
            Rooms.leaveAll(u);
            Db.BY_TOKEN.remove(u.token);
            Db.BY_MOBILE.remove(u.mobile);
            Db.USERS.remove(u.id);
            for (Db.User o : Db.USERS.values()) {
                o.follows.remove(u.id);
                o.fans.remove(u.id);
                o.blacks.remove(u.id);
            }
            Push.drop(u.id);
            return null;
        });
        API.put("/salon/user/modify", r -> {
            Db.User u = r.me();
            if (r.p.containsKey("displayName")) {
                String name = r.s("displayName");
                if (!name.matches("[A-Za-z0-9_]{1,20}")) throw new Fail(2003, "用户名只能包含字母、数字和下划线");
                for (Db.User o : Db.USERS.values())
                    if (o != u && name.equalsIgnoreCase(o.name)) throw new Fail(2004, "用户名已被占用");
                u.name = name;
                u.named = true;
            }
            if (r.p.containsKey("nickName")) u.nick = r.s("nickName");
            if (r.p.containsKey("avatar")) u.avatar = r.s("avatar");
            if (r.p.containsKey("signature")) u.signature = r.s("signature");
            return Db.member(u);
        });
        Server.Handler profile = r -> {
            Db.User me = r.me();
            String id = r.s("displayId");
            if (id.isEmpty() || id.equals(me.id)) return Db.member(me);
            return Db.user(Db.user(id), me);
        };
        API.put("/user/profile/getUser", profile);
        API.put("/user/profile/getProfile", profile);
        API.put("/salon/user/getUserConf", r -> {
            Db.User u = r.me();
            List<Object> tags = new ArrayList<>();
            for (String t : u.likeTags) tags.add(o("tagId", t, "name", Social.tagName(t)));
            return o("pushConf", o("userId", u.id, "frequency", u.pushConf.get("frequency"), "onOff", u.pushConf.get("onOff"),
                            "trend", u.pushConf.get("trend")),
                    "staticItems", List.of(o("name", "意见反馈", "scheme", "talk://app/home/feedback"),
                            o("name", "关于我们", "scheme", "talk://app/home/url?url=https%3A%2F%2Fweb.sample.example%2Fapp%2Fabout.html&title=%E5%85%B3%E4%BA%8E%E6%88%91%E4%BB%AC")),
                    "likeTagsCount", u.likeTags.size(),
                    "realNameVerify", u.realName == null ? 0 : 1, "realNameVerifyRecord", u.realName == null ? null : o("name", u.realName),
                    "likeTags", tags);
        });
        API.put("/salon/user/setPushConf", r -> {
            Db.User u = r.me();
            for (String k : new String[]{"onOff", "trend", "frequency"})
                if (r.p.containsKey(k)) u.pushConf.put(k, "1".equals(r.s(k)) || "true".equals(r.s(k)));
            return true;
        });
        API.put("/user/device/updateToken", r -> {
            if (r.user != null) r.user.pushToken = r.need("deviceToken");
            return true;
        });
        API.put("/user/profile/getRealNameVerifyToken", r -> {
            Db.User u = r.me();
            String name = r.need("name"), card = r.need("idCard");
            if (!card.matches("\\d{17}[\\dXx]")) throw new Fail(4007, "身份证号格式不正确");
            VERIFY.put(u.id, name + "\n" + card);
            return Db.token();
        });
        API.put("/user/profile/realNameVerify", r -> {
            Db.User u = r.me();
            JsonObject c = JsonParser.parseString(r.need("content")).getAsJsonObject();
            String name = c.has("name") ? c.get("name").getAsString() : "";
            String card = c.has("idCard") ? c.get("idCard").getAsString() : "";
            if (!c.has("state") || !"1".equals(c.get("state").getAsString()) || !(name + "\n" + card).equals(VERIFY.remove(u.id)))
                throw new Fail(4008, "认证未通过");
            u.realName = name;
            u.idCard = card;
            return o();
        });
        API.put("/user/secure/bindOpen", r -> {
            Db.User u = r.me();
            u.wbBound = true;
            u.wbOpenId = r.s("openId");
            u.wbName = r.s("nick");
            if (!r.s("headface").isEmpty() && u.avatar == null) u.avatar = r.s("headface");
            if (!r.s("nick").isEmpty()) u.nick = r.s("nick");
            return o("uid", r.s("openId"), "userId", u.id, "openId", r.s("openId"), "name", r.s("nick"), "nick", r.s("nick"),
                    "headface", r.s("headface"), "status", 1);
        });
        API.put("/user/secure/unBindOpen", r -> {
            r.me().wbBound = false;
            return null;
        });
        API.put("/salon/user/acceptInvitation", r -> {
            Db.User u = r.me();
            Db.User by = Db.user(r.need("userId"));
            if (!by.invitations.contains(u.mobile)) throw new Fail(4010, "该用户没有邀请你");
            u.invitedBy = by.id;
            return Db.member(u);
        });
        API.put("/salon/user/getRecommendInvitation", r -> {
            Db.User u = r.me();
            List<Object> list = new ArrayList<>();
            for (Db.User o : Db.USERS.values()) if (o.invitations.contains(u.mobile)) list.add(Db.user(o, u));
            if (list.isEmpty()) throw new Fail(404, "暂无邀请");
            return Server.page(list, r);
        });

        // config and plain services
        API.put("/app/config/getConfig", r -> {
            Map<Integer, String> icons = new LinkedHashMap<>();
            for (int i = 1; i <= 50; i++) icons.put(i, "");
            String web = "https://web.sample.example/app/";
            return o("privacyUrl", web + "policy_privacy.html", "agreementUrl", web + "user_privacy.html",
                    "aboutUsUrl", web + "about.html", "applyLevelUrl", web + "level.html", "getInvitedUrl", web + "invite.html",
                    "guideUrl", web + "guide.html", "withdrawalAgreementUrl", web + "withdrawal.html",
                    "rechargeAgreementUrl", web + "recharge.html", "authorizationPolicy", web + "authorization.html",
                    "bindBankCardPolicy", web + "bank.html", "salonContributionRule", web + "contribution.html",
                    "salonCharmRule", "榜单按礼物的金币计算：日榜每天0点、周榜每周一0点、月榜每月1日0点重新开始。",
                    "salonAudienceRule", web + "audience.html",
                    "magicGiftRule", web + "magic.html", "redEnvelopeRule", web + "red.html", "rechargeAgreementRule", web + "recharge.html",
                    "roomTips", "房间内请文明发言，禁止发布违规内容", "welcome", "", "levelIcon", icons, "userIcon", new LinkedHashMap<>(),
                    "agora", o("appId", "local"), "shareConfig", o());
        });
        API.put("/app/version/checkVersion", r ->
                version != null && version.get("build").getAsInt() > Integer.parseInt("0" + r.build) ? version : null);
        API.put("/app/advert/getByCode", r -> "salonScreen".equals(r.s("code")) ? List.of(splash())
                : new ArrayList<>(ADVERTS.getOrDefault(r.s("code"), List.of())));
        API.put("/app/advert/report", r -> {
            CLICKS.merge(r.need("advertId"), 1, Integer::sum);
            return null;
        });
        API.put("/app/offline/getList", r -> new ArrayList<>(OFFLINE.values()));
        API.put("/salon/index/getHomeAdvertIconConfig", r -> {
            Db.User me = r.me();
            int left = Social.INVITATION_LIMIT - me.invitations.size();
            List<Object> icons = new ArrayList<>();
            icons.add(o("type", 1, "name", "排行榜", "icon", image("rank", 0xFFB300, 96, 96), "schemaUrl", "talk://app/home/income/rank",
                    "tips", o("title", "邀请好友一起聊", "desc", "你还有 " + left + " 个邀请名额", "icon", image("invite", 0x34C759, 96, 96))));
            icons.add(o("type", 2, "name", "活动", "icon", image("schedule", 0x5B4BDB, 96, 96), "schemaUrl", "talk://app/home/schedule"));
            icons.add(o("type", 3, "name", "消息", "icon", image("message", 0xF2709C, 96, 96), "schemaUrl", "talk://app/home/message/list"));
            List<JsonObject> banner = ADVERTS.getOrDefault("salonIndex", List.of());
            if (!banner.isEmpty()) icons.add(o("type", 4, "name", "轮播", "advert", banner));
            return icons;
        });
        API.put("/data/report/report", r -> null);
        API.put("/interaction/feedback/feedback", r -> {
            Db.User u = r.me();
            if (r.s("content").isEmpty()) throw new Fail(1003, "请填写内容");
            synchronized (Server.RECORDED) {
                Server.RECORDED.add("feedback " + u.id + " " + r.p);
            }
            return "";
        });
        API.put("/im/config/getServerConfig", r -> {
            Db.User u = r.me();
            return o("servers", List.of(o("host", "localhost", "port", Server.linkPort)), "sid", Push.session(u.id));
        });
        API.put("/salon/token/applyRTMToken", r -> Db.token());
        API.put("/salon/token/applyRTCToken", r -> {
            r.me();
            Db.room(r.need("roomId"));
            return Db.token();
        });
        API.put("/upload/getUploadConfig", r -> {
            Db.User u = r.me();
            String key = "upload/" + r.s("businessId") + "/" + u.id + "/" + Db.token().substring(0, 12) + "-" + r.need("fileName");
            String host = "http://" + Server.OSS_HOST;
            return o("accessid", u.id, "policy", "", "signature", "", "key", key, "callback", "", "host", host,
                    "linkUrl", host + "/" + key);
        });
        API.put("/toolbox/upload/apply", r -> {
            Db.User u = r.me();
            return o("endpoint", "http://" + Server.OSS_HOST, "accessKeyId", u.id, "accessKeySecret", "", "securityToken", "",
                    "bucketName", "upload", "objectKey", u.id + "/" + Db.token().substring(0, 12) + "-" + r.s("fileName"));
        });
    }

    /**
     * Signs in the owner of the number, creating the account on first sign-in. Accounts are usable once they
     * accept an invitation; the first account on the server (the founder) counts as invited by itself.
     */
    static Object login(String mobile) {
        Db.User u = Db.BY_MOBILE.get(mobile);
        if (u == null) {
            boolean founder = Db.USERS.isEmpty();
            u = Db.newUser(mobile);
            if (founder) u.invitedBy = u.id;
        } else {
            u.newUser = false;
        }
        Db.issueToken(u);
        return Db.member(u);
    }

    /** a placeholder image the OSS host serves, one solid shape in the colour (round when square), drawn once: its URL */
    static String image(String name, int rgb, int w, int h) {
        String path = "/img/" + name + ".png";
        if (!Server.FILES.containsKey(path)) {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(rgb));
            if (w == h) g.fillOval(0, 0, w, h);
            else g.fillRoundRect(0, 0, w, h, h / 4, h / 4);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Server.FILES.put(path, out.toByteArray());
        }
        return "http://" + Server.OSS_HOST + path;
    }

    /** the start-screen ad: an image the OSS host serves, drawn once */
    private static Object splash() {
        String path = "/ad/salon-screen.png";
        try {
            byte[] png = Server.FILES.get(path);
            if (png == null) {
                BufferedImage img = new BufferedImage(720, 1280, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setPaint(new GradientPaint(0, 0, new Color(0x5B4BDB), 0, 1280, new Color(0xF2709C)));
                g.fillRect(0, 0, 720, 1280);
                g.setColor(Color.WHITE);
                g.fillOval(210, 440, 300, 300);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                Server.FILES.put(path, png = out.toByteArray());
            }
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(png)));
            return o("type", 0, "url", "http://" + Server.OSS_HOST + path, "md5", md5);
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonArray array(String json) throws Fail {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw new Fail(1003, "参数格式错误");
        }
    }
}
