package com.zalnerio.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalnerio.common";
  public static final boolean DEBUG_MODE = false;
  public static final String BUILD_TYPE = "release";
}
