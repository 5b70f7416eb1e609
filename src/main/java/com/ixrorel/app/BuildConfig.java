package com.ixrorel.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixrorel.talk";
  public static final String BUILD_TYPE = "beta";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.1.9";
  public static final String API_VERSION_NAME = "1.1.9";
  public static final long TIMESTAMP = 1651828690456l;
}
