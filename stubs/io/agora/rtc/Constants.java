// Stands in for Agora RTC 3.x's Constants: the profiles, roles, error codes and log levels the app uses.
package io.agora.rtc;

public class Constants {

    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int ERR_NOT_INITIALIZED = 7;

    public enum LogLevel {
        LOG_LEVEL_NONE,
        LOG_LEVEL_INFO
    }
}
