package com.mibetra.tms;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mibetra.tms";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 313;
  public static final String VERSION_NAME = "3.1.3";
  public static final String ALI_APP_KEY = "YOUR_ALI_APP_KEY";
  public static final String ALI_APP_SECRET = "YOUR_ALI_APP_SECRET";
  public static final String ALI_SOPHIX_STU_RSA_SECRET = "YOUR_ALI_SOPHIX_RSA_SECRET";
}
