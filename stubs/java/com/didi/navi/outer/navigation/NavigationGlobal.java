/* Stand-in for the navigation engine's global state: the current navigation mode (1 full, 5 light). */
package com.didi.navi.outer.navigation;

public final class NavigationGlobal {
    public static volatile int currentNavMode;

    private NavigationGlobal() {
    }
}
