package com.didi.nav.sdk.driver.utils;

import android.content.Context;
import android.text.TextUtils;

import com.didi.nav.sdk.common.utils.NavLog;

/** Guards full navigation: it starts only for a known trip and route. */
public final class RouteValidator {

    private static final String TAG = "RouteValidator";

    private RouteValidator() {
    }

    public static boolean shouldBlock(Context context, String tripId, String routeId, boolean log) {
        boolean block = context == null || TextUtils.isEmpty(tripId) || TextUtils.isEmpty(routeId);
        if (block && log) {
            NavLog.e(TAG, "navigation blocked, trip:" + tripId + ", route:" + routeId);
        }
        return block;
    }
}
