/* Stand-in for the security (SafetyGod) SDK entry: keeps the init config and callback; no risk/identity flow runs here. */
package com.didi.safety.god.api;

import android.content.Context;

import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.SafetyLocationProvider;

/**
 * initialize and setCallback just store their arguments; each getter returns the last stored
 * value, or null or 0 before any call.
 */
public final class SafetyGod {
    private static Context context;
    private static SafetyLocationProvider locationProvider;
    private static String host;
    private static int style;
    private static SafetyGodCallback callback;

    private SafetyGod() {
    }

    public static void initialize(Context context, SafetyLocationProvider locationProvider, String host, int style) {
        SafetyGod.context = context;
        SafetyGod.locationProvider = locationProvider;
        SafetyGod.host = host;
        SafetyGod.style = style;
    }

    public static void setCallback(SafetyGodCallback callback) {
        SafetyGod.callback = callback;
    }

    public static Context getContext() {
        return context;
    }

    public static SafetyLocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static String getHost() {
        return host;
    }

    public static int getStyle() {
        return style;
    }

    public static SafetyGodCallback getCallback() {
        return callback;
    }
}
