/*
 * Sends broadcast-order analytics events. trackAccepted reports a single event with the order id
 * as its only parameter.
 */
package com.didi.sdk.business.core.broadorder.track;

import com.didi.sdk.business.api.TrackService;

import java.util.Collections;

/**
 * 播单埋点
 */
public final class Tracker {

    private Tracker() {
    }

    public static final class Orders {
        private Orders() {
        }

        public static void trackAccepted(String oid) {
            // singletonMap builds an immutable one-entry map and accepts a null id.
            TrackService.getInstance().trackEvent("hh_broadorder_accepted", Collections.singletonMap("oid", oid));
        }
    }
}
