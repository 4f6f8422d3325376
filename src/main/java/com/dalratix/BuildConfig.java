package com.dalratix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalratix.xjy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yinyongbao";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "2.1.1";
  public static final String API_BASE_URL = "https://api.example/api/";
  public static final String API_IMAGE_URL = "http://images.example/";
  public static final String CLIENT_ID = "your-client-id";
  public static final String CLIENT_SECRET = "your-client-secret";
}
