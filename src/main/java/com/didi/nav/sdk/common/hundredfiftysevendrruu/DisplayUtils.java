package com.didi.nav.sdk.common.hundredfiftysevendrruu;

import android.content.Context;

/** Screen size conversions of the nav views. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static float dp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
