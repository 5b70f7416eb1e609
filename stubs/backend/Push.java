// Stands in for the app's API server: the long-link side (sign-in, heartbeats, pushes of cmdId 10000).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Frames as the Mars stand-in sends them: a 20-byte big-endian header (header length, client version, cmdId,
 * seq, body length) and the body. Task bodies and pushes are gzip JSON {ac, b, ct}.
 */
final class Push {

    static final int LOGIN = 10100, HEARTBEAT = 10101, MIKE = 10102, PUSH = 10000;
    /** user -> open links */
    private static final Map<String, List<Link>> LINKS = new HashMap<>();
    /** user -> session id handed out by /im/config/getServerConfig */
    private static final Map<String, String> SESSIONS = new HashMap<>();

    static int start(int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread r = new Thread(new Link(s)::run, "backend-link");
                    r.setDaemon(true);
                    r.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-link-accept");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    static String session(String userId) {
        synchronized (LINKS) {
            return SESSIONS.computeIfAbsent(userId, k -> Db.token());
        }
    }

    /** pushes {ac, b, ct} to every link of the given users */
    static void send(Collection<String> userIds, int action, Object body) {
        JsonObject im = Server.o("ac", action, "b", body, "ct", System.currentTimeMillis());
        byte[] data = gzip(im.toString());
        List<Link> to = new ArrayList<>();
        synchronized (LINKS) {
            for (String id : userIds) to.addAll(LINKS.getOrDefault(id, List.of()));
        }
        for (Link l : to) l.write(PUSH, 0, data);
    }

    static void send(String userId, int action, Object body) {
        send(List.of(userId), action, body);
    }

    /** the user signed out: their links stay open but carry nothing for them until a new sign-in */
    static void drop(String userId) {
        synchronized (LINKS) {
            SESSIONS.remove(userId);
            List<Link> gone = LINKS.remove(userId);
            if (gone != null) for (Link l : gone) l.userId = null;
        }
    }

    private static final class Link {
        final Socket socket;
        DataOutputStream out;
        String userId;

        Link(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (Socket s = socket) {
                out = new DataOutputStream(s.getOutputStream());
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    int headLen = in.readInt();
                    int version = in.readInt();
                    int cmd = in.readInt();
                    int seq = in.readInt();
                    int len = in.readInt();
                    in.skipNBytes(Math.max(0, headLen - 20));
                    byte[] body = in.readNBytes(len);
                    if (body.length < len) return;
                    JsonObject reply = onTask(cmd, body);
                    if (reply != null) write(cmd, seq, gzip(reply.toString()));
                }
            } catch (IOException e) {
                // link closed
            } finally {
                close();
            }
        }

        JsonObject onTask(int cmd, byte[] body) {
            JsonObject task;
            try {
                task = JsonParser.parseString(gunzip(body)).getAsJsonObject();
            } catch (RuntimeException | IOException e) {
                return null;
            }
            JsonElement b = task.get("b");
            synchronized (Db.class) {
                if (cmd == LOGIN) {
                    JsonObject login = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
                    Db.User u = Db.BY_TOKEN.get(str(login, "token"));
                    if (u == null || !str(login, "sid").equals(session(u.id))) return Server.o("ac", 1001, "b", "请重新登录");
                    bind(u);
                    System.out.println("LINK LOGIN " + u.id);
                    return Server.o("ac", LOGIN, "b", Server.o("userId", u.id), "ct", System.currentTimeMillis());
                }
                Db.User u = userId == null ? null : Db.USERS.get(userId);
                if (u == null) return Server.o("ac", 1001, "b", "请重新登录");
                u.online = true;
                if (cmd == MIKE && b != null && b.isJsonObject()) {
                    JsonObject m = b.getAsJsonObject();
                    Rooms.mikeBeat(u, str(m, "roomId"), m.has("type") ? m.get("type").getAsInt() : 0);
                }
                return Server.o("ac", cmd, "b", null, "ct", System.currentTimeMillis());
            }
        }

        void bind(Db.User u) {
            synchronized (LINKS) {
                if (userId != null) LINKS.getOrDefault(userId, new ArrayList<>()).remove(this);
                userId = u.id;
                LINKS.computeIfAbsent(u.id, k -> new ArrayList<>()).add(this);
            }
            u.online = true;
        }

        synchronized void write(int cmd, int seq, byte[] body) {
            if (out == null) return;
            try {
                out.writeInt(20);
                out.writeInt(100);
                out.writeInt(cmd);
                out.writeInt(seq);
                out.writeInt(body.length);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                try {
                    socket.close(); // the reading thread then ends and cleans up
                } catch (IOException ignored) {
                }
            }
        }

        void close() {
            boolean last = false;
            synchronized (LINKS) {
                List<Link> l = userId == null ? null : LINKS.get(userId);
                if (l != null && l.remove(this) && l.isEmpty()) {
                    LINKS.remove(userId);
                    last = true;
                }
            }
            if (last) {
                synchronized (Db.class) {
                    Db.User u = Db.USERS.get(userId);
                    if (u != null) u.online = false;
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static byte[] gzip(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream g = new GZIPOutputStream(bos)) {
            g.write(s.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bos.toByteArray();
    }

    static String gunzip(byte[] b) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(b))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
