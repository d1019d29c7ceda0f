package com.didi.nav.sdk.common.util;

import android.content.Context;

public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** "850米" below a kilometre, else "12.3公里". */
    public static String toDistanceText(int metres) {
        if (metres < 1000) {
            return metres + "\u7c73";
        }
        return (metres / 1000) + "." + (metres % 1000) / 100 + "\u516c\u91cc";
    }

    /** Whole minutes, rounded up (at least 1 while time is left). */
    public static int toTimeMinutes(int seconds) {
        return seconds <= 0 ? 0 : (seconds + 59) / 60;
    }
}
