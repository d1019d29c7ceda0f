/* Stand-in for the map-router SDK's environment: the host page sets the delegate that gives the road-event report its driver, trip and activity. */
package com.didichuxing.map.maprouter.sdk.base;

import com.didi.nav.sdk.driver.report.ReportInfoProvider;

public final class MapRouterEnv {
    public static ReportInfoProvider reportDelegate;

    private MapRouterEnv() {
    }
}
