/* Stand-in for the map-router SDK's event: the navigation arrived (or left the arrival). */
package com.didichuxing.map.maprouter.sdk.base.event;

public class NavArrivedEvent {
    private final boolean arrived;

    public NavArrivedEvent(boolean arrived) {
        this.arrived = arrived;
    }

    public boolean isArrived() {
        return arrived;
    }
}
