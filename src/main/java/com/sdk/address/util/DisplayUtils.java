package com.sdk.address.util;

import android.content.Context;

public class DisplayUtils {
    /** xxhdpi and above use the 3x images */
    public static boolean isHighDensity(Context context) {
        return context.getResources().getDisplayMetrics().density >= 3.0f;
    }
}
