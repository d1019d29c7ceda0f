package com.didi.hawiinav.common.utils;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/** The navigation SDK's statistics, tracked as Omega events. */
public final class HawaiiStats {
    /** Event of a route answer that could not be read, with the network details of its request. */
    public static final String EVENT_ROUTE_PARSE_ERROR = "hawaii_sdk_route_parse_error";

    private HawaiiStats() {
    }

    /** Reports a route answer that could not be read: the request id and what the network layer knew of it (JSON). */
    public static void report(String requestId, String netInfo) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("request_id", requestId);
        attrs.put("net_info", netInfo);
        OmegaSDK.trackEvent(EVENT_ROUTE_PARSE_ERROR, attrs);
    }

    /** Records the {@code value} (e.g. a route's ETA in s) of the route at {@code index} under {@code event}. */
    public static void record(long value, int index, String event) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("value", value);
        attrs.put("index", index);
        OmegaSDK.trackEvent(event, attrs);
    }
}
