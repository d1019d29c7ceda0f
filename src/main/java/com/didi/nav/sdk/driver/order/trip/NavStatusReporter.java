package com.didi.nav.sdk.driver.order.trip;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** Tracks whether the order page could navigate (route allowed) and at which step. */
public class NavStatusReporter {

    private final String orderId;

    public NavStatusReporter(String orderId) {
        this.orderId = orderId;
    }

    public void report(boolean navigable, int step) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("navigable", navigable);
        params.put("step", step);
        OmegaTracker.getInstance().trackEvent("map_nav_order_nav_status", params);
    }
}
