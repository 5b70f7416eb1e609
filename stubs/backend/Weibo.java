// Stands in for Weibo's open API host (api.weibo.com, HTTPS): a phone's Weibo account signs in for a token, and
// users/show.json answers the profile of the token's account. HTTPS reaches it through the tunnel below (the JVM's
// https proxy); the host's certificate is made with keytool at start, for this host and the log upload host, and
// trusted by the client through the trust store it writes beside it. The log upload is recorded as on the log hosts.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static backend.Server.o;

public final class Weibo {

    static final String HOST = "api.weibo.com", LOG_HOST = "upload.example";
    /** the trust store's password */
    public static final String PASSWORD = "weibo-stand-in";
    /** the tunnel's port (the https proxy) and the trust store holding the host's certificate */
    public static int port;
    public static File trust;
    /** accounts by the device they signed in on, and the account each token signs in */
    private static final Map<String, JsonObject> ACCOUNTS = new HashMap<>();
    private static final Map<String, JsonObject> TOKENS = new HashMap<>();
    private static long nextUid = 5000000001L;

    private Weibo() {
    }

    static void start() throws IOException {
        try {
            File dir = java.nio.file.Files.createTempDirectory("weibo").toFile();
            File keys = new File(dir, "host.p12");
            int made = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "EC",
                    "-alias", HOST, "-dname", "CN=" + HOST, "-ext", "san=dns:" + HOST + ",dns:" + LOG_HOST, "-validity", "30",
                    "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASSWORD).inheritIO().start().waitFor();
            if (made != 0) throw new IOException("keytool " + made);
            KeyStore host = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                host.load(in, PASSWORD.toCharArray());
            }
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry(HOST, host.getCertificate(HOST));
            trust = new File(dir, "trust.p12");
            try (OutputStream out = new FileOutputStream(trust)) {
                trusted.store(out, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(host, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 16);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", Weibo::serve);
            https.createContext("/report.osp", Server::serve);
            https.start();
            ServerSocket tunnel = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
            port = tunnel.getLocalPort();
            daemon(() -> {
                while (true) {
                    Socket s = tunnel.accept();
                    daemon(() -> connect(s, https.getAddress().getPort()));
                }
            });
        } catch (InterruptedException | java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** An https proxy's CONNECT: to this host or the log upload host it is put through, any other host can't be had. */
    private static void connect(Socket client, int https) throws IOException {
        InputStream in = client.getInputStream();
        StringBuilder head = new StringBuilder();
        while (head.indexOf("\r\n\r\n") < 0) {
            int c = in.read();
            if (c < 0) return;
            head.append((char) c);
        }
        OutputStream out = client.getOutputStream();
        if (!head.toString().startsWith("CONNECT " + HOST + ":") && !head.toString().startsWith("CONNECT " + LOG_HOST + ":")) {
            out.write("HTTP/1.1 502 Bad Gateway\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            client.close();
            return;
        }
        Socket server = new Socket(InetAddress.getLoopbackAddress(), https);
        out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        daemon(() -> {
            server.getInputStream().transferTo(out);
            client.close();
        });
        in.transferTo(server.getOutputStream());
        server.close();
    }

    private static void serve(HttpExchange x) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        Server.form(x.getRequestURI().getRawQuery(), p);
        Server.form(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        String path = x.getRequestURI().getPath();
        synchronized (Weibo.class) {
            if ("/oauth2/access_token".equals(path)) {
                // the device's account signs in, made on its first sign-in
                JsonObject account = ACCOUNTS.computeIfAbsent(String.valueOf(p.get("device")), d -> {
                    String uid = String.valueOf(nextUid++);
                    String avatar = Account.image("weibo-" + uid, 0xE6162D, 180, 180);
                    return o("id", uid, "screen_name", "微博用户" + uid.substring(uid.length() - 4), "gender", "n",
                            "avatar_large", avatar, "avatar_hd", avatar);
                });
                String token = UUID.randomUUID().toString().replace("-", "");
                TOKENS.put(token, account);
                Server.send(x, 200, o("access_token", token, "uid", account.get("id"), "expires_in", "2592000",
                        "userName", account.get("screen_name")).toString());
            } else if ("/2/users/show.json".equals(path) && TOKENS.containsKey(p.get("access_token"))
                    && TOKENS.get(p.get("access_token")).get("id").getAsString().equals(p.get("uid"))) {
                Server.send(x, 200, TOKENS.get(p.get("access_token")).toString());
            } else {
                Server.send(x, 400, o("error", "invalid_access_token", "error_code", 21332, "request", path).toString());
            }
        }
        x.close();
    }

    private interface Work {
        void run() throws IOException;
    }

    private static void daemon(Work work) {
        Thread t = new Thread(() -> {
            try {
                work.run();
            } catch (IOException e) {
                // the connection ended
            }
        }, "weibo");
        t.setDaemon(true);
        t.start();
    }
}
