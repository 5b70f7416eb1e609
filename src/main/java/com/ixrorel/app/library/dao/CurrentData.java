/*
 * Static access points to the current user, tips, local config and remote config holders, one
 * instance of each per process.
 */
package com.ixrorel.app.library.dao;

/**
 * 当前使用信息
 */
public class CurrentData {

    /**
     * Created when the class loads, so user() and tips() never return null.
     */
    private static final UserData user = new UserData();

    private static final TipsData tipsData = new TipsData();

    private static LocalConfigData localConfigBData;

    private static RemoteConfigData remoteConfigData;

    public synchronized static UserData user() {
        return user;
    }

    public static TipsData tips() {
        return tipsData;
    }

    /**
     * Created on the first call under the class lock; each holder keeps its parsed bean in a
     * static field of its own.
     */
    public synchronized static LocalConfigData localConfig() {
        if (localConfigBData == null) {
            localConfigBData = new LocalConfigData();
        }
        return localConfigBData;
    }

    public synchronized static RemoteConfigData remoteConfig() {
        if (remoteConfigData == null) {
            remoteConfigData = new RemoteConfigData();
        }
        return remoteConfigData;
    }
}
