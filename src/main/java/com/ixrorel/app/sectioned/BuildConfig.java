package com.ixrorel.app.sectioned;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.ixrorel.app.sectioned";
  public static final String BUILD_TYPE = "beta";
}
