package com.didi.ph.foundation.sdk;

/**
 * These are compile-time constants, so code using them keeps the values it was compiled against.
 */
public final class SdkConstants {
    /** Version string of this library.**/
    public static final String VERSION_NAME = "1.0";
    /** Get the flavor of the library. **/
    public static final String FLAVOR = "";
    /** Get the buildType of the library. **/
    public static final String BUILD_TYPE = "release";
    /** Version code of this library. **/
    public static final int VERSION_CODE = 1;
    /** Is this a debug build of the library? **/
    public static final boolean DEBUG = false;
    /** 包名 **/
    public static final String LIBRARY_PACKAGE_NAME = "com.didi.ph.foundation.sdk";
}
