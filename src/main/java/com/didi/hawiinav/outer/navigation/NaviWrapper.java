package com.didi.hawiinav.outer.navigation;

import android.content.Context;

/** Holds the application the navigation runs in (for its files). */
public final class NaviWrapper {
    /** The application context; set by {@link #init(Context)}. (The name is the engine's own.) */
    public static Context applicaitonContext;

    private NaviWrapper() {
    }

    public static void init(Context context) {
        applicaitonContext = context == null ? null : context.getApplicationContext();
    }
}
