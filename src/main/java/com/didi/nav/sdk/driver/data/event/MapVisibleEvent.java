package com.didi.nav.sdk.driver.data.event;

/** The map of the order page became visible or hidden. */
public class MapVisibleEvent {
    private final boolean visible;

    public MapVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
