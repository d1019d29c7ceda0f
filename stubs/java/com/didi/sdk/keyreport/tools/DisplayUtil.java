/* Stand-in for the key-report SDK's display helper: dp to pixels on the context's screen. */
package com.didi.sdk.keyreport.tools;

import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
