package com.mj.tms.base.arch;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mj.tms.base.arch";
  public static final String BUILD_TYPE = "release";
  public static final int APP_VERSION_CODE = 313;
  public static final long BUILD_TIME = 1673322798254L;
}
