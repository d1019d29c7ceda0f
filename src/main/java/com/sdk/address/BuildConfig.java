package com.sdk.address;

/**
 * Build constants.
 * Can be used for build type judgement in codes like that:
 * {@code if (BuildConfig.DEBUG)}.
 */
public final class BuildConfig {

    public static final String APPLICATION_ID = "com.sdk.address";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "5.0.0";

    public static final boolean DEBUG = false;
    public static final boolean ENABLE_TRACE = false;
    public static final int VERSION_CODE = 1;
}
