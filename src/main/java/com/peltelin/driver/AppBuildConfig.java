/*
 * Compile-time constants for the release build: debug off, version name and code, build type and
 * application id, inlined wherever they are used.
 */
package com.peltelin.driver;

/**
 * 该文件只记录AppBuildConfig
 */
public final class AppBuildConfig {

    /**
     * Fields from build type: release
     */
    public static final boolean DEBUG         = false;
    public static final String  VERSION_NAME  = "1.23.10";
    public static final int     VERSION_CODE  = 367;
    public static final String  BUILD_TYPE    = "release";
    public static final String  APPLICATION_ID = "com.peltelin.driver";
}
