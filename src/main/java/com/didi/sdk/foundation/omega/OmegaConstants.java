/*
 * Holds compile-time build and channel constants; as static final primitives and strings they are
 * inlined into the classes that use them, so changing one means recompiling those classes.
 */
package com.didi.sdk.foundation.omega;

public final class OmegaConstants {
    public static final String PRODUCT_CODE = "hh";
    public static final String VERSION_NAME = "1.0";
    public static final String CHANNEL = "kf";
    public static final String CHANNEL_ARM_ALL = "kfArmAll";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.omega";
    public static final String ARM_ALL_NAME = "armAll";
    public static final String CHANNEL_CODE = "kf";
}
