/*
 * Holds the build and module constants for the push package, the broadcast action strings for push
 * link state changes, and the toggle keys grouped in ApolloToggles.
 */
package com.didi.sdk.foundation.push;

/**
 * push module
 */
public final class PushConstants {

    public static final String MODULE_CODE = "hh";

    public static final String VERSION_NAME = "1.0";

    public static final String CHANNEL_KF = "kf";

    public static final String CHANNEL_KF_ARM_ALL = "kfArmAll";

    public static final String SECONDARY_CHANNEL = "kf";

    public static final String BUILD_TYPE = "release";

    public static final int FLAVOR_ID = 1;

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.push";

    public static final String ARM_ALL = "armAll";

    /**
     * 推送连接成功广播
     */
    public static final String ACTION_PUSH_CONNECTED = "action_link_state_online";
    /**
     * Broadcast action for the link going offline, the counterpart of ACTION_PUSH_CONNECTED.
     */
    public static final String ACTION_LINK_STATE_OFFLINE = "action_link_state_offline";


    /**
     * Toggle keys whose string values differ from their field names, so search for the string
     * value when tracing where a toggle is read.
     */
    public static final class ApolloToggles {
        public static final String KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout";
        public static final String DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor";
    }
}
