/*
 * Mutable static build settings that default to a debug build at version 1.0.0 with zeroed codes.
 * BasicApplication.initConfig chooses its mode from BUILD_TYPE.
 */
package com.ixrorel.basic;

public class AppBuildConfig {
    public static String APP_ID = "";
    public static String APP_IDENTITY = "";
    public static String VERSION_NAME = "1.0.0";
    public static String BUILD_TYPE = "debug";
    public static int VERSION_CODE = 0;
    public static long BUILD_VERSION = 0;
    public static long TIMESTAMP = 0;
    public static String API_VERSION_NAME = "1.0.0";
    public static boolean DEBUG = true;
}
