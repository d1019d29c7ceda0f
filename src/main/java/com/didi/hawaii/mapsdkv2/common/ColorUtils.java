package com.didi.hawaii.mapsdkv2.common;

import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    /** The color with its alpha multiplied by the opacity (0..1). */
    public static int applyAlpha(float opacity, int color) {
        int alpha = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, opacity)));
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
