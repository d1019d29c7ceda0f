/*
 * Holds the passenger's route choices as one JSON string fixed at construction; getRouteJson and
 * getData return the same string.
 */
package com.didi.nav.sdk.driver.data.event;

/** The passenger's route choices (json) came in. */
public class PassengerMultiRoutesEvent {
    private final String routeJson;

    public PassengerMultiRoutesEvent(String routeJson) {
        this.routeJson = routeJson;
    }

    public String getRouteJson() {
        return routeJson;
    }

    public String getData() {
        return routeJson;
    }
}
