package com.didi.nav.sdk.common.util;

/** Callbacks of the nav SDK's views. */
public interface ViewCallbacks {

    interface Listener {
    }
}
