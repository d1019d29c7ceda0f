/*
 * Holds compile-time constants for the assistant window package: channel names, a debug flag, an
 * environment id, the build type and a version string.
 */
package com.didi.sdk.business.core.assistantwindow;

public final class AssistantWindowConfig {

    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.assistantwindow";
    public static final boolean DEBUG = false;
    public static final int ENV_ID = 1;

    public static final String KF_CHANNEL = "kf";
    public static final String HH_CHANNEL = "hh";
    /**
     * An alias of KF_CHANNEL, so both read "kf" and change together.
     */
    public static final String KF_TYPE = KF_CHANNEL;
    public static final String ARM_ALL = "armAll";
    public static final String KF_ARM_ALL_CHANNEL = "kfArmAll";

    public static final String BUILD_TYPE = "release";
    public static final String VERSION = "1.0";
}
