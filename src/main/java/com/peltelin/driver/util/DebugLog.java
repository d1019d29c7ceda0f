/*
 * Logs messages at debug level under the DebugLog tag. A null message logs as "null".
 */
package com.peltelin.driver.util;

import android.util.Log;

public final class DebugLog {

    private DebugLog() {
    }

    public static void print(String msg) {
        Log.d("DebugLog", String.valueOf(msg));
    }
}
