package com.didi.map.sdk.sharetrack.util;

import android.content.Context;

/** Holds the application context for the navigation side of share-track. */
public class TrackContext {
    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

}
