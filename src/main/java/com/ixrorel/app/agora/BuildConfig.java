package com.ixrorel.app.agora;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixrorel.app.agora";
  public static final String BUILD_TYPE = "beta";
}
