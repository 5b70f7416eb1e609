/*
 * Reads the channel string from the app asset info.channel and caches it in SystemDefaults under
 * basic/channel, so later lookups skip the asset. getCs reads info.cs the same way but does not
 * cache it.
 */
package com.ixrorel.basic.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixrorel.basic.cache.SystemDefaults;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 渠道文件用来设置是从何处下载的app
 *
 */
public class ChannelUtil {

    /**
     * 获取渠道的策略
     * @param context   上下文
     * @return  channel
     */
    public String getOriginalChannel(Context context) {
        String cacheChannel = SystemDefaults.getInstance().getValue("basic/channel", "");
        if (!TextUtils.isEmpty(cacheChannel)) {
            return cacheChannel;
        }
        String channel = getChannel(context);
        // getChannel never returns null, so its no_channel fallback is cached as well; only an
        // empty result is read again next time, because isEmpty rejects it.
        if (channel != null) {
            SystemDefaults.getInstance().setValue("basic/channel", channel);
        }
        return channel;
    }

    /**
     * 从asset中获取channel字段
     *
     * @param context 上下文
     * @return channel字段
     */
    public String getChannel(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open("info.channel");
            // Sizes the buffer from available() and accepts only a single read that fills it. A
            // short read returns no_channel, and an empty asset returns an empty string.
            int size = in.available();
            byte[] buffer = new byte[size];
            if (size != in.read(buffer)) {
                return "no_channel";
            }
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "no_channel";
    }

    /**
     * 获取渠道推广的配置
     * @param context 上下文
     * @return cs
     */
    public String getCs(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open("info.cs");
            int size = in.available();
            byte[] buffer = new byte[size];
            if (size != in.read(buffer)) {
                return "no_channel";
            }
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing info.cs falls through to return null, any other read error gives an empty
            // string and a short read gives no_channel, so callers can tell these cases apart.
            if (!(e instanceof FileNotFoundException)) {
                e.printStackTrace();
                return "";
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
