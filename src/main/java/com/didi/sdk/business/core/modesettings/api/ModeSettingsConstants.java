/*
 * Holds compile-time constants for this package. Because they are static final literals, Java
 * inlines their values into referencing classes, so changing one, such as DEBUG_MODE, requires
 * recompiling those callers.
 */
package com.didi.sdk.business.core.modesettings.api;

public final class ModeSettingsConstants {
    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.modesettings.api";

    public static final boolean DEBUG_MODE = false;
    public static final String BUILD_TYPE = "release";

    public static final String APP_CODE = "hh";
    public static final String VERSION = "1.0";
    public static final String MODULE_KF = "kf";

    public static final int DEFAULT_SCENE = 1;

    public static final String ARM_ALL = "armAll";
    public static final String KF_CODE = "kf";
    public static final String KF_ARM_ALL = "kfArmAll";
}
