package com.didi.nav.sdk.driver.utils;

import com.didi.nav.sdk.common.utils.NavLog;
import com.didichuxing.map.maprouter.sdk.base.OrderInfo;

/** Helpers of the driver's order map pages. */
public final class BusinessUtils {

    private static final String TAG = "BusinessUtils";

    private BusinessUtils() {
    }

    /** The map of an order page is ready. */
    public static void onMapReady(OrderInfo orderInfo) {
        NavLog.info(TAG, "onMapReady order:" + orderInfo);
    }
}
