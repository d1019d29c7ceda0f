package com.didi.nav.sdk.common.utils;

import com.didi.sdk.business.api.OmegaTracker;

/** Tracking events of the nav SDK. */
public final class NavTracker {

    private NavTracker() {
    }

    public static void trackEvent(String eventId) {
        OmegaTracker.getInstance().trackEvent(eventId);
    }
}
