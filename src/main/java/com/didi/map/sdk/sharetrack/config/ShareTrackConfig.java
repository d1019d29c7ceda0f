package com.didi.map.sdk.sharetrack.config;

import com.didi.map.sdk.sharetrack.util.NaviApolloConfig;

public class ShareTrackConfig {
    /** The API level of the navigation engine: 1 is the new API. */
    public static int getApiLevel() {
        return NaviApolloConfig.getNavVersion();
    }
}
