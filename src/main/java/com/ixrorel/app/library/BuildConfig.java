package com.ixrorel.app.library;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixrorel.app.library";
  public static final String BUILD_TYPE = "beta";
}
