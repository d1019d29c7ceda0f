/* Stand-in for the navigation engine's global config: holds the route priority the engine would use (5, as RouteStatus's own default). */
package com.didi.navi.outer.navigation;

public class NavigationConfig {
    public static int routePriority = 5;
    public static int mapMode;
    public static int orderScene;
}
