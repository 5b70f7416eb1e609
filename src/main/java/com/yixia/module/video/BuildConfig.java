package com.yixia.module.video;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.yixia.module.video";
  public static final String BUILD_TYPE = "beta";
}
