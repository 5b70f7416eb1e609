/*
 * Holds the deep-link scheme prefix as a mutable static. UmPushTool.intPush overwrites it, and
 * both notification-click paths put it in front of paths.
 */
package com.yixia.module.umeng;

public class UmConstance {
    public static String HOST_SCHEMA ="talk://app";
}
