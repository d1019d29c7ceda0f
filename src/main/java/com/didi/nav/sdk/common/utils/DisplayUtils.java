/*
 * Converts dp to pixels, and sets an activity's decor view to lay content out beneath the status
 * bar.
 */
package com.didi.nav.sdk.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5, which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Light/full navigation changed: the status bar is laid out over the page again. */
    public static void updateStatusBar(Activity activity) {
        // Does nothing without an activity or a window.
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set, so other system UI flags set earlier
        // on the decor view are cleared.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
