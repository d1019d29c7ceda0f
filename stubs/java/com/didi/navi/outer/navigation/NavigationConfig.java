/* Stand-in for the navigation engine's global config: holds the route priority the engine would use (5, as RouteStatus's own default). */
package com.didi.navi.outer.navigation;

public class NavigationConfig {
    private static volatile boolean voiceEnabled;
    private static volatile boolean offRouteReportDisabled;
    private static volatile int navOption;

    public static void setVoiceEnabled(boolean enabled) {
        voiceEnabled = enabled;
    }

    public static void setOffRouteReportDisabled(boolean disabled) {
        offRouteReportDisabled = disabled;
    }

    public static void setNavOption(int option) {
        navOption = option;
    }

    public static int routePriority = 5;
    public static int mapMode;
    public static int orderScene;
}
