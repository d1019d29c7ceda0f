package com.didi.sdk.util;

import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    /** {@code dp} density-independent pixels in pixels on this screen. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
