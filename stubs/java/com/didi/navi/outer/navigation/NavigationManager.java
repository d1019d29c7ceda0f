/* Stand-in for the navigation engine's global settings: the end guide line (car to destination) is on, as the engine's default. */
package com.didi.navi.outer.navigation;

public class NavigationManager {
    public static boolean isEndGuideLineEnabled() {
        return true;
    }
}
