/*
 * Carries the destination the driver changed to, fixed at construction and read back unchanged
 * through getRoute.
 */
package com.didi.nav.sdk.driver.data.event;

import com.didi.nav.sdk.common.model.RouteDestination;

/** The driver changed the destination. */
public class ModifyDestinationEvent {
    private final RouteDestination route;

    public ModifyDestinationEvent(RouteDestination route) {
        this.route = route;
    }

    public RouteDestination getRoute() {
        return route;
    }
}
