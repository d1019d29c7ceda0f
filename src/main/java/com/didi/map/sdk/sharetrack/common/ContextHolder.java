package com.didi.map.sdk.sharetrack.common;

import android.content.Context;

/** Holds the application context for the driver share-track controller. */
public class ContextHolder {
    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }
}
