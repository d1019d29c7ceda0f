/*
 * Writes upgrade messages to Android's debug log under the given tag.
 */
package com.didichuxing.upgrade.util;

import android.util.Log;

public final class UpgradeLog {
    private UpgradeLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
