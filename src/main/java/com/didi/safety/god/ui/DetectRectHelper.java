package com.didi.safety.god.ui;

import android.view.View;

/** Styles the detect rect of the capture page (orange while scanning, red on an error). */
public final class DetectRectHelper {
    private DetectRectHelper() {
    }

    public static void setRectBackground(View rect, int drawableRes) {
        rect.setBackgroundResource(drawableRes);
    }
}
