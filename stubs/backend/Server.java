// Stands in for the app's API server: HTTP front, request check, dispatch, OSS files and log hosts.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Server {

    static final Gson G = new Gson();
    /** path -> handler; each handler returns the data of a code-1 answer or throws Fail */
    static final Map<String, Handler> API = new HashMap<>();
    /** OSS objects by path */
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    /** what analytics and log hosts received: "host path bytes" */
    static final List<String> RECORDED = new ArrayList<>();
    static final String OSS_HOST = "oss.service.example", API_HOST = "api.service.example";
    static int httpPort, linkPort;

    interface Handler {
        Object on(Req r) throws Fail;
    }

    /** an answer with a code other than 1 */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** one API call: its form params and the caller */
    static final class Req {
        final String path;
        final Map<String, String> p;
        final Db.User user;
        /** the caller's device id and app build, from the signed device info */
        final String device, build;

        Req(String path, Map<String, String> p, JsonObject common) {
            this.path = path;
            this.p = p;
            this.user = Db.BY_TOKEN.get(Sign.str(common, "accessToken"));
            this.device = Sign.str(common, "deviceId");
            this.build = Sign.str(common, "buildVersion");
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String need(String k) throws Fail {
            String v = p.get(k);
            if (v == null || v.isEmpty()) throw new Fail(1003, "缺少参数 " + k);
            return v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long l(String k, long def) {
            try {
                return Long.parseLong(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** the signed-in caller; 1001 makes the app log out */
        Db.User me() throws Fail {
            if (user == null) throw new Fail(1001, "请重新登录");
            return user;
        }
    }

    /** args: [port (0 = any)] [gold each new account starts with] */
    public static void main(String[] args) throws IOException {
        if (args.length > 1) Db.startGold = Long.parseLong(args[1]);
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    /** the code last sent to the number (what the console shows), for a caller in the same JVM */
    public static String sms(String mobile) {
        synchronized (Db.class) {
            return Db.SMS.get(mobile);
        }
    }

    /** what the analytics, log and feedback hosts received so far, oldest first, for a caller in the same JVM */
    public static List<String> recorded() {
        synchronized (RECORDED) {
            return new ArrayList<>(RECORDED);
        }
    }

    /** Publishes the newest app version (name null: none); clients below its build get it, the apk from OSS. */
    public static void publish(int build, String name, String notes, boolean force, byte[] apk) {
        synchronized (Db.class) {
            Account.version = name == null ? null : o("version", name, "message", notes, "force", force ? 1 : 0,
                    "url", "http://" + OSS_HOST + "/apk/" + name + ".apk", "build", build);
            if (name != null) FILES.put("/apk/" + name + ".apk", apk);
        }
    }

    /** Puts up an ad at the position code (the home banner: salonIndex) that opens the link (null: takes the code's ads down); the clicks reported on it so far. */
    public static int advert(String code, String link) {
        synchronized (Db.class) {
            if (link == null) {
                Account.ADVERTS.remove(code);
                return 0;
            }
            for (JsonObject ad : Account.ADVERTS.getOrDefault(code, List.of()))
                if (ad.get("url").getAsString().equals(link)) return Account.CLICKS.getOrDefault(ad.get("advertId").getAsString(), 0);
            String id = String.valueOf(Db.nextId++);
            Account.ADVERTS.computeIfAbsent(code, k -> new ArrayList<>()).add(o("advertId", id, "type", 0, "url", link,
                    "img", Db.cover(Account.image("ad" + id, 0x5B4BDB, 720, 220)), "duration", 5));
            return 0;
        }
    }

    /** Sends a notice to everyone online as a global message (business 10000) that opens the link. */
    public static void announce(String text, String link) {
        synchronized (Db.class) {
            Social.broadcast(o("business", 10000, "content", text, "duration", 5000, "action", link, "actionName", "去看看"));
        }
    }

    /** Warns the user, as the operators do (push 10308). */
    public static void warn(String userId, String msg) {
        synchronized (Db.class) {
            Db.User u = Db.USERS.get(userId);
            Push.send(userId, 10308, o("u", Db.user(u, null), "ri", u.roomId == null ? null : Rooms.room(Db.ROOMS.get(u.roomId)), "msg", msg));
        }
    }

    /** Bans a user (push 10309; their rooms are left and their token ends) or, with userId null, a room (push 10205; it ends). */
    public static void ban(String userId, String roomId, String msg) {
        synchronized (Db.class) {
            if (userId == null) {
                Db.Room room = Db.ROOMS.get(roomId);
                Push.send(room.members.keySet(), 10205, o("ri", Rooms.room(room), "msg", msg));
                Rooms.close(room, msg);
                return;
            }
            Db.User u = Db.USERS.get(userId);
            Push.send(userId, 10309, o("u", Db.user(u, null), "msg", msg));
            Rooms.leaveAll(u);
            Db.BY_TOKEN.remove(u.token);
        }
    }

    /** Publishes an offline web package: the page url, the base url its zipped files stand for, the zip from OSS. */
    public static void offline(String key, String url, String baseUrl, long version, byte[] zip) {
        synchronized (Db.class) {
            String path = "/offline/" + key + "-" + version + ".zip";
            FILES.put(path, zip);
            Account.OFFLINE.put(key, o("key", key, "url", url, "baseUrl", baseUrl, "version", version,
                    "file", "http://" + OSS_HOST + path));
        }
    }

    /** Starts the HTTP side on the given loopback port (0 = any) and the long link beside it. */
    public static synchronized int start(int port) throws IOException {
        if (httpPort != 0) return httpPort;
        Account.register();
        Social.register();
        Rooms.register();
        Wallet.register();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        http.createContext("/", Server::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        httpPort = http.getAddress().getPort();
        linkPort = Push.start(port == 0 ? 0 : port + 1);
        Weibo.start();
        System.out.println("PORT " + httpPort + " LINK " + linkPort + " WEIBO " + Weibo.port + " " + Weibo.trust);
        return httpPort;
    }

    static void serve(HttpExchange x) throws IOException {
        try {
            String host = x.getRequestHeaders().getFirst("Host");
            if (host == null) host = x.getRequestURI().getHost();
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            String path = x.getRequestURI().getPath();
            String method = x.getRequestMethod();
            byte[] body = read(x.getRequestBody());
            Handler h = API.get(path);
            if (host.equals(OSS_HOST) || "PUT".equals(method) || h == null && "GET".equals(method)) {
                oss(x, method, path, body);
                return;
            }
            if (h == null && host.contains(API_HOST)) {
                System.out.println("NO HANDLER " + path);
                send(x, 200, "{\"code\":404,\"msg\":\"接口不存在\"}");
                return;
            }
            if (h == null) {
                // analytics (/event, /events), log upload (/report.osp) and any other host: kept, answered plainly
                synchronized (RECORDED) {
                    RECORDED.add(host + " " + path + " " + body.length);
                }
                System.out.println("RECORDED " + host + " " + path + " " + body.length);
                send(x, 200, "{\"code\":1,\"msg\":\"ok\"}");
                return;
            }
            Map<String, String> p = new LinkedHashMap<>();
            form(x.getRequestURI().getRawQuery(), p);
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(type, body, p, null);
            } else {
                form(new String(body, StandardCharsets.UTF_8), p);
            }
            JsonObject out = new JsonObject();
            try {
                JsonObject common = Sign.check(x.getRequestHeaders(), p);
                Object data;
                synchronized (Db.class) {
                    data = h.on(new Req(path, p, common));
                }
                out.addProperty("code", 1);
                out.addProperty("msg", "success");
                out.add("data", json(data));
            } catch (Fail f) {
                out.addProperty("code", f.code);
                out.addProperty("msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out.addProperty("code", 1003);
                out.addProperty("msg", "参数错误");
            }
            send(x, 200, out.toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "{\"code\":-1,\"msg\":\"" + e + "\"}");
        } finally {
            x.close();
        }
    }

    /** OSS: a multipart POST (key + file) or a PUT stores, a GET serves back. */
    private static void oss(HttpExchange x, String method, String path, byte[] body) throws IOException {
        if ("GET".equals(method)) {
            byte[] f = FILES.get(path);
            if (f == null) {
                send(x, 404, "");
                return;
            }
            String type = java.net.URLConnection.guessContentTypeFromName(path);
            x.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            x.sendResponseHeaders(200, f.length);
            x.getResponseBody().write(f);
            return;
        }
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equals(method) && type != null && type.startsWith("multipart/")) {
            Map<String, String> fields = new HashMap<>();
            byte[][] file = new byte[1][];
            multipart(type, body, fields, file);
            if (file[0] == null || fields.get("key") == null) {
                send(x, 400, "");
                return;
            }
            FILES.put("/" + fields.get("key"), file[0]);
        } else {
            FILES.put(path, body);
        }
        send(x, 200, "{\"Status\":\"OK\"}");
    }

    static void send(HttpExchange x, int status, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            OutputStream os = x.getResponseBody();
            os.write(b);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go into fields; the part named "file" into file[0] when asked. */
    private static void multipart(String type, byte[] body, Map<String, String> fields, byte[][] file) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) continue;
            String value = part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            byte[] raw = value.getBytes(StandardCharsets.ISO_8859_1);
            if ("file".equals(m.group(1)) && file != null) file[0] = raw;
            else fields.put(m.group(1), new String(raw, StandardCharsets.UTF_8));
        }
    }

    // ---- JSON helpers ----

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(json(o));
            return a;
        }
        return G.toJsonTree(v);
    }

    /** an object from key, value pairs */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    /** a page of a list: the app's list beans read list, cursor and hasMore */
    static JsonObject page(List<?> all, Req r) {
        int size = Math.max(1, r.i("limit", r.i("pageSize", r.i("size", 20))));
        int from = r.p.containsKey("page") ? Math.max(0, r.i("page", 1) - 1) * size : (int) Math.max(0, r.l("cursor", 0));
        from = Math.min(from, all.size());
        int to = Math.min(all.size(), from + size);
        return o("list", new ArrayList<>(all.subList(from, to)), "cursor", to, "hasMore", to < all.size(),
                "totalPage", (all.size() + size - 1) / size);
    }
}
