/*
 * Holds mutable static credential and redirect values for several share platforms; every field
 * stays null until some code assigns it.
 */
package com.ixrorel.module.share;

public class Constants {

    public static String WE_CHAT_APP_ID;
    public static String WE_CHAT_SECRET;
    public static String QQ_APP_ID;
    public static String WE_BO_APP_KEY;
    public static String WE_BO_SECRET;
    public static String WB_REDIRECT_URL;
    public static String DINGDING_APP_ID;

}
