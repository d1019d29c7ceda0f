/*
 * Fixed build constants for the business config module: channel "kf", a release build with
 * debugging off, version code 1 named "1.0", product code "hh", and the module's own package name.
 */
package com.didi.sdk.business.core.businessconfig.api;

public final class BusinessConfig {
  public static final String CHANNEL = "kf";

  public static final String CHANNEL_ALL = "kfArmAll";

  public static final String PREFIX = "kf";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final boolean DEBUG = false;

  public static final String PRODUCT_CODE = "hh";

  public static final String PACKAGE_NAME = "com.didi.sdk.business.core.businessconfig.api";

  public static final String ABI_ALL = "armAll";
}
