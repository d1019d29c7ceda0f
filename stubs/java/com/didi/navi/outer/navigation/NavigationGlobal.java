/* Stand-in for the navigation engine's global state: the current navigation mode (1 full, 5 light) and the
   application context; the engine never arrives here. */
package com.didi.navi.outer.navigation;

import android.content.Context;

public final class NavigationGlobal {
    public static volatile int currentNavMode;
    public static Context context;

    private NavigationGlobal() {
    }

    public static boolean isNavArrivedDest() {
        return false;
    }
}
