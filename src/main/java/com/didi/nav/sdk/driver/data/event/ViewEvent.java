package com.didi.nav.sdk.driver.data.event;

/** The message view over the order page was shown or hidden: the map goes the other way. */
public class ViewEvent {
    private final boolean visible;

    public ViewEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
