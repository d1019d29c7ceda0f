package com.didi.navi.outer.navigation;

import android.content.Context;

/* Stand-in for the navigation engine's globals: the application context; the engine never arrives here. */
public class NavigationGlobal {
    public static Context context;

    public static boolean isNavArrivedDest() {
        return false;
    }
}
