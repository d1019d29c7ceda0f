/* Stand-in for the navigation engine's navigation mode (1 full, 3 2D, 4 share-track, 5 light). */
package com.didi.navi.outer.navigation;

public class NavigationState {
    public static int naviMode;
}
