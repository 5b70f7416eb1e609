// Stands in for Agora RTC 3.x's Constants: the profiles, roles and log levels the app uses.
package io.agora.rtc;

public class Constants {

    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public enum LogLevel {
        LOG_LEVEL_NONE,
        LOG_LEVEL_INFO
    }
}
