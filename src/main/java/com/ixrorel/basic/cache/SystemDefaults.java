/*
 * A singleton namespace over the default MMKV store. Every inherited accessor is overridden to
 * prepend "app/" to the key before delegating, so setValue("x", 1) stores under "app/x" and
 * contains("x") checks that same key. removeAll deletes only keys that carry this prefix, so keys
 * in other namespaces, such as the "user/" keys of UserDefaults, survive it.
 */
package com.ixrorel.basic.cache;

import com.tencent.mmkv.MMKV;

/**
 * 系统相关设置。
 */
public class SystemDefaults extends SharedPreferencesBase {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile SystemDefaults INSTANCE = null;
    private static final String PREFIX = "app/";

    private SystemDefaults() {
    }

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both saw null from each constructing one.
     */
    public static SystemDefaults getInstance() {
        if (INSTANCE == null) {
            synchronized (SystemDefaults.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SystemDefaults();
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
        // Works on raw MMKV keys, which already include the prefix. The test therefore matches
        // "app/..." directly instead of going through the prefixing overrides. A null key array
        // skips both the loop and the apply call.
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
