package com.didi.sdk.foundation.tools;

import android.graphics.drawable.GradientDrawable;

/** Drawable helpers. */
public final class DrawableUtil {

    private DrawableUtil() {
    }

    /** Fills [drawable] with a [startColor]→[endColor] gradient along [orientation], with the four corner radii. */
    public static GradientDrawable createGradient(GradientDrawable drawable, int startColor, int endColor,
            GradientDrawable.Orientation orientation, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        drawable.setColors(new int[]{startColor, endColor});
        drawable.setOrientation(orientation);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }
}
