/*
 * Build metadata constants for the hybrid API module, with the same version, module, platform,
 * brand, build-type, debug and app-code values as the sibling constants classes.
 */
package com.didi.sdk.foundation.hybrid.api;

public final class HybridApiConstants {

    /**
     * Release Version Name, such as: 1.3.0
     */
    public static final String VERSION = "1.0";

    /**
     * Release Version, such as: 100001
     */
    public static final int BUILD_ID = 1;

    /**
     * module
     */
    public static final String MODULE = "armAll";

    /**
     * platform
     */
    public static final String PLATFORM = "kf";

    /**
     * full id
     */
    public static final String FULL_ID = "kfArmAll";

    /**
     * brand
     */
    public static final String BRAND = "kf";

    /**
     * builtType
     */
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    /**
     * Matches the package this class is declared in.
     */
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.hybrid.api";

    public static final String APP_CODE = "hh";
}
