// Stands in for Agora RTC 3.x's RtcEngineConfig: what an engine is created with.
package io.agora.rtc;

import android.content.Context;

public class RtcEngineConfig {

    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig mLogConfig = new LogConfig();

    public static class LogConfig {
        public String filePath;
        public int level;
    }
}
