package com.ixrorel.basic.otp;

import java.nio.charset.StandardCharsets;
import java.nio.ByteBuffer;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * RFC 6238 动态码：HMAC-SHA1，6 位数字，密钥为 secret 的 UTF-8 字节
 */
public class TOTPSecret {

    private final TotpClock clock;
    private final TotpCounter counter;
    private final String secret;

    public TOTPSecret(TotpClock clock, TotpCounter counter, String secret) {
        this.clock = clock;
        this.counter = counter;
        this.secret = secret;
    }

    /**
     * 当前时间的动态码
     */
    public String getCodes() {
        try {
            long value = counter.getValueAtTime(clock.nowMillis() / 1000);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(value).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(Locale.CHINA, "%06d", binary % 1000000);
        } catch (Exception e) {
            return null;
        }
    }
}
