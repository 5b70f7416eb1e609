/*
 * Caches the remote config bean stored as JSON under the UserDefaults key remote/config and looks
 * up icon entries in it.
 */
package com.ixrorel.app.library.dao;

import com.ixrorel.app.library.bean.RemoteConfigBean;
import com.ixrorel.basic.cache.UserDefaults;
import com.ixrorel.basic.gson.GsonUtil;

/**
 * 远程配置信息
 */
public class RemoteConfigData {
    /**
     * Static, so every RemoteConfigData instance shares one cached bean.
     */
    private static RemoteConfigBean configBean;

    RemoteConfigData() {

    }

    synchronized public RemoteConfigBean get() {
        if (configBean == null) {
            String config = UserDefaults.getInstance().getValue("remote/config", "{}");
            try {
                configBean = GsonUtil.INSTANCE.getGson().fromJson(config, RemoteConfigBean.class);
            } catch (Exception e) {
                // Stored JSON that cannot be parsed is reset to an empty object, and a default
                // bean is used.
                UserDefaults.getInstance().setValue("remote/config", "{}");
                configBean = new RemoteConfigBean();
                e.printStackTrace();
            }
        }
        return configBean;
    }

    public void update(RemoteConfigBean configBean) {
        // A null bean is ignored, so the cached and stored config stay as they were.
        if (configBean == null)
            return;
        RemoteConfigData.configBean = configBean;
        UserDefaults.getInstance().setValue("remote/config", GsonUtil.INSTANCE.getGson().toJson(configBean));
    }

    /**
     * 获取图标
     *
     * @param type 类型
     * @param icon 图标等级
     */
    public String getIcon(int type, int icon) {
        // Loads the stored bean through get() when it is not cached yet.
        RemoteConfigBean configBean = get();
        if (configBean == null) {
            return null;
        }
        // Type 1 reads the user icon collection and type 2 the level icon collection, at the given
        // icon; a missing collection gives null, and any other type gives a single-space string.
        switch (type) {
            // 用户图标
            case 1:
                if (configBean.getUserIcon() != null) {
                    return configBean.getUserIcon().get(icon);
                }
                return null;
            // 等级图标
            case 2:
                if (configBean.getLevelIcon() != null) {
                    return configBean.getLevelIcon().get(icon);
                }
                return null;
            default:
                break;
        }
        return " ";
    }
}
