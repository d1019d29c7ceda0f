/* Stand-in for the DiDi face/OCR base SDK (UIHandler): Posts to the main thread. */
package com.didichuxing.dfbasesdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class UIHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UIHandler() {
    }

    public static void postDelayed(long delayMillis, Runnable runnable) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }
}
