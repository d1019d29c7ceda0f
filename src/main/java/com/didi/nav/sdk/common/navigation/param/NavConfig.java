/*
 * Holds, immutably, what a navigation session is made for: navigation or not, business, order,
 * passenger and trip, source, map type, route drawing and offline use.
 */
package com.didi.nav.sdk.common.navigation.param;

/** What a navigation session is made for: business, order and how the route is used. */
public class NavConfig {
    public final boolean isNavigation;
    /**
     * The string bizType and the int businessType are separate fields.
     */
    public final String bizType;
    public final String orderId;
    public final int businessType;
    public final String passengerId;
    public final String travelId;
    public final String extra;
    public final int navSource;
    public final String mapType;
    public final boolean drawRoute;
    public final boolean offlineEnabled;

    /**
     * Eleven positional arguments with several strings and booleans side by side, so a swapped
     * pair still compiles; keep the call order matching the field order.
     */
    public NavConfig(boolean isNavigation, String bizType, String orderId, int businessType, String passengerId,
            String travelId, String extra, int navSource, String mapType, boolean drawRoute, boolean offlineEnabled) {
        this.isNavigation = isNavigation;
        this.bizType = bizType;
        this.orderId = orderId;
        this.businessType = businessType;
        this.passengerId = passengerId;
        this.travelId = travelId;
        this.extra = extra;
        this.navSource = navSource;
        this.mapType = mapType;
        this.drawRoute = drawRoute;
        this.offlineEnabled = offlineEnabled;
    }
}
