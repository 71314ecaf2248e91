package com.solrivex.afterfifty;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solrivex.afterfifty";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "0.0.9";
  public static final String RTC_APP_ID = "YOUR_RTC_APP_ID";
}
