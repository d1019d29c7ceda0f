package com.didi.map.sdk.sharetrack.common;

import com.didi.map.sdk.sharetrack.util.NaviApolloConfig;

public class Toggles {
    /** Driver status goes over the long connection (push) instead of HTTP. */
    public static boolean isLongConnectionEnabled() {
        return NaviApolloConfig.isUploadDriverStatusUsePush();
    }

    /** The driver's position (anchor point) is uploaded at all. */
    public static boolean isUploadEnabled() {
        return NaviApolloConfig.isAnchorPointUploadEnabled();
    }
}
