/*
 * Gives the app's version name for sug requests, or an empty string when the context is null.
 */
package com.didi.map.sug.utils;

import android.content.Context;

import com.didichuxing.security.safecollector.DeviceInfo;

public final class AppInfoUtils {

    private AppInfoUtils() {
    }

    public static String getVersionName(Context context) {
        return context == null ? "" : DeviceInfo.getVersionName(context);
    }
}
