/*
 * Writes info-level logs tagged by module, with the text "tag: message".
 */
package com.didi.payment.base.log;

import android.util.Log;

/**
 * Pay module log.
 */
public final class PayLogger {
    private PayLogger() {
    }

    public static void log(String module, String tag, String message) {
        Log.i(module, tag + ": " + message);
    }
}
