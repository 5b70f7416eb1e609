// Stands in for the app's API server: checks the signed headers NativeBridge makes and finds the caller.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Sign {

    static final String APP_ID = "com.ixrorel.talk";

    /**
     * Signed request: key = SHA-256(pk:deviceId), sk = HMAC-SHA256(key, rv\nrt\nti\np\ns), and the params in p
     * are the ones posted. Returns the device info (common): the caller is its accessToken. A plain client
     * (curl) sends no p and names itself with a "token" header or param.
     */
    static JsonObject check(Headers h, Map<String, String> form) throws Server.Fail {
        String p = h.getFirst("p");
        if (p == null && h.getFirst("sk") == null) {
            String t = h.getFirst("token");
            JsonObject plain = new JsonObject();
            plain.addProperty("accessToken", t != null ? t : form.get("token"));
            plain.addProperty("deviceId", h.getFirst("did"));
            return plain;
        }
        try {
            JsonObject body = JsonParser.parseString(new String(Base64.getDecoder().decode(p), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement c = body.get("common");
            JsonObject common = c != null && c.isJsonObject() ? c.getAsJsonObject() : new JsonObject();
            String key = hex(MessageDigest.getInstance("SHA-256")
                    .digest((h.getFirst("pk") + ":" + str(common, "deviceId")).getBytes(StandardCharsets.UTF_8)));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String s = h.getFirst("s");
            String content = h.getFirst("rv") + "\n" + h.getFirst("rt") + "\n" + h.getFirst("ti") + "\n" + p + "\n" + (s == null ? "" : s);
            String sk = hex(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
            boolean ok = APP_ID.equals(h.getFirst("pk")) && key.equals(h.getFirst("si")) && sk.equals(h.getFirst("sk"));
            JsonObject params = body.getAsJsonObject("params");
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                String sent = form.get(e.getKey());
                ok &= sent != null && sent.trim().equals(e.getValue().getAsString());
            }
            if (!ok) throw new Server.Fail(1000, "签名错误");
            return common;
        } catch (Server.Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Server.Fail(1000, "签名错误");
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String hex(byte[] data) {
        StringBuilder b = new StringBuilder();
        for (byte x : data) b.append(String.format("%02x", x & 0xFF));
        return b.toString();
    }
}
