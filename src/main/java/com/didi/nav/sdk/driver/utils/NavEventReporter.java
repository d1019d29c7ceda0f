/*
 * Sends two tracking events for the order page's navigation button, a click and a navigation
 * start, each carrying the order id, order status and navigation mode through one private helper.
 */
package com.didi.nav.sdk.driver.utils;

import java.util.HashMap;
import java.util.Map;

/** Tracking of the driver's navigation buttons on the order page. */
public final class NavEventReporter {

    private NavEventReporter() {
    }

    public static void reportNavButtonClick(String orderId, int orderStatus, int navMode) {
        report("map_nav_button_click", orderId, orderStatus, navMode);
    }

    public static void reportStartNav(String orderId, int orderStatus, int navMode) {
        report("map_nav_start_nav", orderId, orderStatus, navMode);
    }

    /**
     * Each call builds a fresh map, so events share no state.
     */
    private static void report(String eventId, String orderId, int orderStatus, int navMode) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("order_status", orderStatus);
        params.put("nav_mode", navMode);
        com.didi.sdk.business.api.OmegaTracker.getInstance().trackEvent(eventId, params);
    }
}
