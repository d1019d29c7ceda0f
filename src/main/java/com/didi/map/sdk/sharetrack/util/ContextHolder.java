package com.didi.map.sdk.sharetrack.util;

import android.content.Context;

/** Holds the application context for the driver share-track bridge (new API). */
public class ContextHolder {
    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }
}
