package com.didi.nav.sdk.driver.data.event;

/** The order page went into (or out of) full navigation. */
public class FullNavStateEvent {
    private final boolean fullNav;

    public FullNavStateEvent(boolean fullNav) {
        this.fullNav = fullNav;
    }

    public boolean isFullNav() {
        return fullNav;
    }
}
