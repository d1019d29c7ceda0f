package com.peltelin.driver.master;

/**
 * Build configuration constants.
 */
public final class BuildConfig {

    /** The app package name. */
    public static final String APPLICATION_ID = "com.peltelin.tusheng.driver";

    /** Debug mode flag. */
    public static final boolean DEBUG = false;

    /** Build type (release/debug). */
    public static final String BUILD_TYPE = "release";

    /** Version code for the app. */
    public static final int VERSION_CODE = 1201231001;

    /** Version name for the app. */
    public static final String VERSION_NAME = "1.23.10";

    /** Build flavor. */
    public static final String FLAVOR = "hundredfiftyseven64";
}
