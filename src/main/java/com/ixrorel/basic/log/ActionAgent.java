/*
 * Static forwarder for events to the Action installed through Config.setAction; while no Action is
 * installed, events are silently dropped.
 */
package com.ixrorel.basic.log;

public class ActionAgent {

    static Action doings;

    public static <T> void event(int level, String action, T object) {
        if (doings != null) {
            doings.event(level, action, object);
        }
    }

    public static class LEVEL {
        /** 低级别 */
        public static final int LOW     = 1;
        /** 中级别 */
        public static final int MIDDLE  = 5;
        /** 高级别 */
        public static final int HEIGHT  = 10;
    }
}
