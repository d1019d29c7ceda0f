package com.peltelin.driver.util;

/** Tracking of serial orders shown and received, by order type. */
public final class OrderTrackUtil {

    private OrderTrackUtil() {
    }

    public static void trackShow(int orderType) {
        TrackUtil.trackShow("serial_order", orderType);
    }

    public static void trackReceive(int orderType) {
        TrackUtil.trackEvent("serial_order_receive", orderType, null);
    }
}
