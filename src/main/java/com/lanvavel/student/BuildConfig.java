package com.lanvavel.student;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvavel.student";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.2.6";
  public static final String APP_ENV = "PRD";
  public static final boolean DEBUG_MODE = false;
  public static final String BUILD_TIME = "2020-03-18 18:43:55";
}
