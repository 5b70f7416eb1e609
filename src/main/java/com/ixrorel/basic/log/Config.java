/*
 * Static setters write the Action, LogProtocol and log level into package fields read by
 * ActionAgent and Log; the Sender is only stored and returned here.
 */
package com.ixrorel.basic.log;

/**
 * 配置本库参数
 */
public class Config {

    private static Sender sender;

    public static void setAction(Action action) {
        ActionAgent.doings = action;
    }

    public static void setLoger(LogProtocol log) {
        Log.logProtocol = log;
    }

    public static void seLevel(int level) {
        Log.logLevel = level;
    }

    public static int getLogLevel() {
        return Log.logLevel;
    }

    public static Sender getSender() {
        return sender;
    }

    public static void setSender(Sender sender) {
        Config.sender = sender;
    }
}
