package com.ixrorel.basic;

import android.util.Base64;

import com.ixrorel.basic.bean.HttpEncryptionBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Java stand-in for the request-signing native library (libixrorel), which can't be shipped.
 * p = Base64(json {"common": deviceInfo, "params": {name: value}}), s = Base64(sParams) or null, trace = random hex;
 * key = hex SHA-256(APP_ID + ":" + deviceId), signature = hex HMAC-SHA256(key, version\ntimestamp\ntrace\np\ns).
 */
public class NativeBridge {

    private static int mode;
    private static int serverMode;

    public static void setMode(int mode) {
        NativeBridge.mode = mode;
    }

    public static void setServerMode(int serverMode) {
        NativeBridge.serverMode = serverMode;
    }

    public synchronized HttpEncryptionBean g(String version, String timestamp, String deviceInfo, String sParams, String[][] params) {
        try {
            JsonElement common = deviceInfo == null ? JsonNull.INSTANCE : JsonParser.parseString(deviceInfo);
            JsonObject values = new JsonObject();
            if (params != null) {
                for (String[] param : params) {
                    values.addProperty(param[0], param[1]);
                }
            }
            JsonObject body = new JsonObject();
            body.add("common", common);
            body.add("params", values);
            String p = base64(body.toString());
            String s = sParams == null ? null : base64(sParams);
            String deviceId = common.isJsonObject() && common.getAsJsonObject().has("deviceId")
                    ? common.getAsJsonObject().get("deviceId").getAsString() : "";
            String key = hex(MessageDigest.getInstance("SHA-256")
                    .digest((AppBuildConfig.APP_ID + ":" + deviceId).getBytes(StandardCharsets.UTF_8)));
            String trace = UUID.randomUUID().toString().replace("-", "");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String content = version + "\n" + timestamp + "\n" + trace + "\n" + p + "\n" + (s == null ? "" : s);
            String signature = hex(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
            return new HttpEncryptionBean(10000, key, trace, signature, p, s);
        } catch (Exception e) {
            return new HttpEncryptionBean(-1, null, null, null, null, null);
        }
    }

    private static String base64(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String hex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }
}
