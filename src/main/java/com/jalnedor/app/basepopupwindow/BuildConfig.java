package com.jalnedor.app.basepopupwindow;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.jalnedor.app.basepopupwindow";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final java.lang.String VERSION_NAME = "1.0.4";
  // Field from default config.
  public static final java.lang.String BUILD_TIME = " 1.0.4-2021-09-13-06-33-01";
}
