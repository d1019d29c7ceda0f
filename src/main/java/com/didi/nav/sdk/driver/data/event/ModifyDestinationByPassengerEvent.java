/*
 * Carries the destination the passenger changed to, fixed at construction and read back unchanged
 * through getRoute.
 */
package com.didi.nav.sdk.driver.data.event;

import com.didi.nav.sdk.common.model.RouteDestination;

/** The passenger changed the destination. */
public class ModifyDestinationByPassengerEvent {
    private final RouteDestination route;

    public ModifyDestinationByPassengerEvent(RouteDestination route) {
        this.route = route;
    }

    public RouteDestination getRoute() {
        return route;
    }
}
