/*
 * Typed key-value access backed by the default MMKV instance. Each call fetches MMKV.defaultMMKV()
 * afresh, so MMKV must be initialized before any use. Keys pass through unchanged here, and both
 * subclasses override every method to prepend their own prefix.
 */
package com.ixrorel.basic.cache;

import com.tencent.mmkv.MMKV;

class SharedPreferencesBase {

    public void setValue(final String key, final String value) {
        MMKV.defaultMMKV().putString(key, value).apply();
    }

    public void setValue(final String key, final long value) {
        MMKV.defaultMMKV().putLong(key, value).apply();
    }

    public void setValue(final String key, final int value) {
        MMKV.defaultMMKV().putInt(key, value).apply();
    }

    public void setValue(final String key, final boolean value) {
        MMKV.defaultMMKV().putBoolean(key, value).apply();
    }

    public String getValue(final String key, final String defaultValue) {
        return MMKV.defaultMMKV().getString(key, defaultValue);
    }

    /**
     * The overload is picked by the static type of the default. A value written with setValue(key,
     * 5L) must be read back with a long default such as 0L, because getValue(key, 0) calls getInt
     * instead.
     */
    public long getValue(final String key, final long defaultValue) {
        return MMKV.defaultMMKV().getLong(key, defaultValue);
    }

    public int getValue(final String key, final int defaultValue) {
        return MMKV.defaultMMKV().getInt(key, defaultValue);
    }

    public boolean getValue(final String key, final boolean defaultValue) {
        return MMKV.defaultMMKV().getBoolean(key, defaultValue);
    }

    public boolean contains(final String key) {
        return MMKV.defaultMMKV().contains(key);
    }

    public void remove(final String key) {
        MMKV.defaultMMKV().remove(key);
    }

    public void removeAll() {
    }

}
