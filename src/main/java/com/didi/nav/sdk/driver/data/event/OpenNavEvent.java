package com.didi.nav.sdk.driver.data.event;

/** The driver switched the navigation on or off. */
public class OpenNavEvent {
    private final boolean open;

    public OpenNavEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
