/*
 * Scheme and host names; SCHEME ends with "://", so it prefixes a host directly.
 */
package com.ixrorel.app.library;

public class AppConstant {

    public static final String SCHEME = "https://";
    public static final String HOST = "api.app.example";
    public static final String HOST_H5 = "talk.app.example";
}
