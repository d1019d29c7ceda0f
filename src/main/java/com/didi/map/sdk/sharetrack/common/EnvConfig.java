package com.didi.map.sdk.sharetrack.common;

import android.content.Context;

import com.didi.map.sdk.sharetrack.util.NaviUrls;

/** The map server environment the app works against: its base url. */
public class EnvConfig {
    public static String getEnv(Context context) {
        return NaviUrls.getBaseUrl(context);
    }
}
