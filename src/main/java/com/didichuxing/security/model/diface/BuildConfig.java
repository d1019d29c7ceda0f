package com.didichuxing.security.model.diface;

public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "com.didichuxing.security.model.diface";
    public static final String LIBRARY_PACKAGE_NAME = APPLICATION_ID;
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0.1.4";
}
