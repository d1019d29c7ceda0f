/*
 * Build constants for the speech VAD library: a release build, version name 1.0, version code 1,
 * debugging off.
 */
package com.weltetor.speechvad;

public final class SpeechVadConfig {
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.weltetor.speechvad";
}
