package com.sollalia.hsdk;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.sollalia.hsdk";
  public static final String BUILD_TYPE = "debug";
}
