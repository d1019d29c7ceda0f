package com.didi.nav.sdk.common.hundredfiftysevendrruu;

import android.util.Log;

/** Debug log of the nav view helpers. */
public final class ToastLog {

    private ToastLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
