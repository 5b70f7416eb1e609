/*
 * A singleton namespace for per-user settings on the same default MMKV store that SystemDefaults
 * uses. Every accessor prepends "user/" before delegating to the base class, so getValue("token",
 * "") reads the stored key "user/token". removeAll scans all raw keys and removes only those
 * starting with "user/", which clears one user's data while leaving the "app/" entries intact.
 */
package com.ixrorel.basic.cache;

import com.tencent.mmkv.MMKV;

/**
 * 用户设置系统。
 */
public class UserDefaults extends SharedPreferencesBase {
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile UserDefaults INSTANCE = null;
    private static final String PREFIX = "user/";

    private UserDefaults() {
    }

    /**
     * The first null check avoids locking once the instance exists. The repeated check under the
     * lock keeps two racing threads from creating two instances.
     */
    public static UserDefaults getInstance() {
        if (INSTANCE == null) {
            synchronized (UserDefaults.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserDefaults();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void setValue(String key, String value) {
        super.setValue(PREFIX + key, value);
    }

    @Override
    public void setValue(String key, long value) {
        super.setValue(PREFIX + key, value);
    }

    @Override
    public void setValue(String key, int value) {
        super.setValue(PREFIX + key, value);
    }

    @Override
    public void setValue(String key, boolean value) {
        super.setValue(PREFIX + key, value);
    }

    @Override
    public String getValue(String key, String defaultValue) {
        return super.getValue(PREFIX + key, defaultValue);
    }

    @Override
    public long getValue(String key, long defaultValue) {
        return super.getValue(PREFIX + key, defaultValue);
    }

    @Override
    public int getValue(String key, int defaultValue) {
        return super.getValue(PREFIX + key, defaultValue);
    }

    @Override
    public boolean getValue(String key, boolean defaultValue) {
        return super.getValue(PREFIX + key, defaultValue);
    }

    @Override
    public boolean contains(String key) {
        return super.contains(PREFIX + key);
    }

    @Override
    public void remove(String key) {
        super.remove(PREFIX + key);
    }

    @Override
    public void removeAll() {
        // The keys returned here are full stored names, so startsWith(PREFIX) is applied to them
        // as they are. When the key array is null, nothing is removed and apply is not called.
        MMKV mmkv = MMKV.defaultMMKV();
        String[] keys = mmkv.allKeys();
        if (keys != null) {
            for (String s : keys) {
                if (s.startsWith(PREFIX)) {
                    mmkv.remove(s);
                }
            }
            mmkv.apply();
        }
    }
}
