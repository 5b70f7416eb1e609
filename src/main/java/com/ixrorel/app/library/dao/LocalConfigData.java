/*
 * Holds the local config bean parsed from the SystemDefaults key local/config, loading it on the
 * first get() and writing it back on update() or save().
 */
package com.ixrorel.app.library.dao;

import com.ixrorel.app.library.bean.LocalConfigBean;
import com.ixrorel.basic.cache.SystemDefaults;
import com.ixrorel.basic.gson.GsonUtil;
import com.google.gson.Gson;

/**
 * 本地配置信息
 */
public class LocalConfigData {

    /**
     * Static, so every LocalConfigData instance shares one cached bean.
     */
    private static LocalConfigBean configBean;

    LocalConfigData() {

    }

    synchronized public LocalConfigBean get() {
        if (configBean == null) {
            String config = SystemDefaults.getInstance().getValue("local/config", "{}");
            try {
                configBean = GsonUtil.INSTANCE.getGson().fromJson(config, LocalConfigBean.class);
            } catch (Exception e) {
                // Stored JSON that cannot be parsed is replaced with an empty object, and a
                // default bean is used.
                SystemDefaults.getInstance().setValue("local/config", "{}");
                configBean = new LocalConfigBean();
                e.printStackTrace();
            }
        }
        return configBean;
    }

    public void update(LocalConfigBean configBean) {
        LocalConfigData.configBean = configBean;
        SystemDefaults.getInstance().setValue("local/config", new Gson().toJson(configBean));
    }

    public void save() {
        // Unlike update, which writes every field with a plain Gson, save writes only the fields
        // marked with Expose.
        SystemDefaults.getInstance().setValue("local/config", GsonUtil.INSTANCE.builder().excludeFieldsWithoutExposeAnnotation().create().toJson(configBean));
    }
}
