/*
 * Holds fixed build constants for this module's release build: build type, empty flavor and
 * branch, package names, version name, a false debug flag, and a NO_VALUE sentinel of -1.
 */
package com.didi.safety.god.module_protocol;

public final class ModuleConfig {
  // Fields from build type: release
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  @Deprecated
  public static final String PACKAGE_NAME = "com.didi.safety.god.module_protocol";
  public static final String BRANCH = "";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.didi.safety.god.module_protocol";
  public static final String VERSION_NAME = "0.1.8";
  // Fields from default config.
  public static final int NO_VALUE = -1;
}
