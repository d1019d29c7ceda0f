package com.didi.nav.sdk.common.util;

/** A pending task of the navigation presenter; cancelled when navigation stops. */
public class NavigationTask {

    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
