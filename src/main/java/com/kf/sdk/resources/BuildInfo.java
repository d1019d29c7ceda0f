/*
 * Build-time constants for name, flavor, version and build type. They are static final primitives
 * and strings, so the compiler inlines them into callers, and changing one means recompiling those
 * callers.
 */
package com.kf.sdk.resources;

public final class BuildInfo {

    public static final String APP_NAME = "kf";

    public static final String FLAVOR = "armAll";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final String PACKAGE_NAME = "com.kf.sdk.resources";

    public static final String FLAVOR_ALL = "kfArmAll";

    public static final String BUILD_TYPE = "release";

    /**
     * SDK名称
     */
    public static final String SDK_NAME = "kf";

    public static final String PREFIX = "hh";
}
