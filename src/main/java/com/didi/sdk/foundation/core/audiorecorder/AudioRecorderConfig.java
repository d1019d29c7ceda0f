/*
 * Compile-time constants for the audio recorder module; MODULE_CODE and APP_CODE together form the
 * alias that the recorder service registers under.
 */
package com.didi.sdk.foundation.core.audiorecorder;

public final class AudioRecorderConfig {
    public static final String APP_CODE = "hh";
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_ENABLED = false;

    public static final String ARM_ALL_NAME = "armAll";
    public static final String MODULE_PREFIX = "kf";

    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.core.audiorecorder";

    public static final String VERSION = "1.0";

    public static final String MODULE_CODE = MODULE_PREFIX;

    /**
     * A literal, so it won't follow changes to MODULE_PREFIX.
     */
    public static final String ARM_ALL_TOGGLE_NAME = "kfArmAll";

    public static final int SCHEMA_VERSION = 1;
}
