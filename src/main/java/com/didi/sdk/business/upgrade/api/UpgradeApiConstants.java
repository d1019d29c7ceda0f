/*
 * Carries the same build and protocol values as the security report constant classes, differing
 * only in PACKAGE_NAME; callers get these values copied in when they are compiled.
 */
package com.didi.sdk.business.upgrade.api;

public final class UpgradeApiConstants {

    public static final String PACKAGE_NAME = "com.didi.sdk.business.upgrade.api";
    public static final String VERSION = "1.0";
    public static final String ARM_ALL_CODE = "armAll";
    public static final String KF_CODE = "kf";
    public static final String KF_ARM_ALL_CODE = "kfArmAll";
    public static final String HH_CODE = "hh";
    public static final String KF_TYPE = "kf";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int PROTOCOL_VERSION = 1;
}
