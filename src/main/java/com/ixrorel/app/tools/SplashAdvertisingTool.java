/*
 * Stores the splash advert as a JSON string in UserDefaults and maps advert media URLs to files
 * under an "ad" folder in the external cache dir.
 */
package com.ixrorel.app.tools;

import android.content.Context;

import com.ixrorel.app.bean.AdvertisingBean;
import com.ixrorel.basic.cache.UserDefaults;
import com.ixrorel.basic.gson.GsonUtil;

import java.io.File;

public class SplashAdvertisingTool {
    /**
     * 获取开屏信息
     */
    public AdvertisingBean info() {
        // When nothing is cached, "{}" parses to an AdvertisingBean with default field values, not
        // null.
        String json = UserDefaults.getInstance().getValue("cache_splash_advertising", "{}");
        return GsonUtil.INSTANCE.getGson().fromJson(json, AdvertisingBean.class);
    }

    /**
     * 缓存开屏广告
     */
    public void cache(AdvertisingBean bean) {
        UserDefaults.getInstance().setValue("cache_splash_advertising", GsonUtil.INSTANCE.getGson().toJson(bean));
    }

    /**
     * 移除缓存开屏信息
     */
    public void remove() {
        UserDefaults.getInstance().remove("cache_splash_advertising");
    }

    /**
     * 获取媒体的存放目录
     */
    public File getMediaDir(Context context) {
        return new File(context.getExternalCacheDir(), "ad");
    }

    /**
     * 获取媒体信息
     */
    public File getMedia(Context context, String url) {
        if (url == null) {
            return null;
        }
        // The file name is the URL text after the last '/', so "a/b/clip.mp4" gives "clip.mp4". A
        // URL without any '/' is used whole, since lastIndexOf returns -1.
        return new File(getMediaDir(context), url.substring(url.lastIndexOf('/') + 1));
    }
}
