package com.elvavan.cnmeach;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elvavan.cnmeach02";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_imeach";
  public static final int VERSION_CODE = 180;
  public static final String VERSION_NAME = "5.6.0";
}
