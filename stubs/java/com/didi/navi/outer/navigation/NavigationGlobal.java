/* Stand-in for the navigation engine's global state: the current navigation mode (1 full, 5 light) and the
   application context; the engine never arrives here. */
package com.didi.navi.outer.navigation;

import android.content.Context;

public final class NavigationGlobal {
    public static volatile int currentNavMode;
    public static Context context;
    public static Context applicationContext;
    private static String orderId;

    private NavigationGlobal() {
    }

    public static String getImei() {
        return "";
    }

    public static void setOrderId(String id) {
        orderId = id;
    }

    public static boolean isNavArrivedDest() {
        return false;
    }
}
