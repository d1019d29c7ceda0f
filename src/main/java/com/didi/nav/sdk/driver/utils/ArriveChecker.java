/*
 * Blocks an arrival notification when there is no context or the order id is null or empty, and
 * logs the block only when asked.
 */
package com.didi.nav.sdk.driver.utils;

import android.content.Context;
import android.text.TextUtils;

import com.didi.nav.sdk.common.utils.NavLog;

/** Guards the arrival notification: only for a known order. */
public final class ArriveChecker {

    private static final String TAG = "ArriveChecker";

    private ArriveChecker() {
    }

    public static boolean shouldBlockArrive(Context context, String orderId, String travelId, boolean log) {
        // travelId plays no part in the decision; it only appears in the log line.
        boolean block = context == null || TextUtils.isEmpty(orderId);
        if (block && log) {
            NavLog.e(TAG, "arrive blocked, order:" + orderId + ", travel:" + travelId);
        }
        return block;
    }
}
