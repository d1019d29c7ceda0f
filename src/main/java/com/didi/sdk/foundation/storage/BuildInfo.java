/*
 * Holds fixed build metadata for the storage module as compile-time constants: a release build of
 * the armAll flavor on the kf channel, version 1.0 with code 1.
 */
package com.didi.sdk.foundation.storage;

public final class BuildInfo {
  /**
   * Boolean.parseBoolean(null) returns false, so DEBUG is always false.
   */
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.didi.sdk.foundation.storage";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "armAll";
  public static final String GROUP_ID = "hh";
  public static final String CHANNEL = "kf";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_CHANNEL = "kfArmAll";
  public static final String SHORT_CHANNEL = "kf";
}
