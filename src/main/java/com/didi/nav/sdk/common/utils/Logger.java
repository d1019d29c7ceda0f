/*
 * Forwards debug logging to NavLog.d, which writes with Log.d.
 */
package com.didi.nav.sdk.common.utils;

public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String msg) {
        NavLog.d(tag, msg);
    }
}
