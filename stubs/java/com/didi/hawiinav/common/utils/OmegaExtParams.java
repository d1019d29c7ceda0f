/* Stand-in for the nav engine's analytics (Omega) extra parameters: kept for the engine's events; nothing is sent. */
package com.didi.hawiinav.common.utils;

public final class OmegaExtParams {
    private static volatile int sourcePage;
    private static volatile String orderId = "";
    private static volatile String driverId = "";

    private OmegaExtParams() {
    }

    /** The page the navigation runs from: 1 pickup, 2 send-off. */
    public static void setSourcePage(int page) {
        sourcePage = page;
    }

    public static void setOrderId(String id) {
        orderId = id;
    }

    public static void setDriverId(String id) {
        driverId = id;
    }
}
