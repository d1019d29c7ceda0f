package com.didi.sdk.foundation.map.xmaprouter.util;

import android.graphics.Bitmap;
import android.view.View;

/** Marker helpers. */
public class MarkerUtils {

    /** The scale level of a marker at a map zoom: the whole zoom level. */
    public static int getScale(float zoom) {
        return (int) zoom;
    }

    /** A marker's title, broken into two lines when long ({@link MapUtils#wrapTitle}). */
    public static String formatText(String title) {
        return MapUtils.wrapTitle(title);
    }

    /** The marker view laid out at its wrapped size and drawn ({@link MapUtils#viewToBitmap(View)}). */
    public static Bitmap viewToBitmap(View view) {
        return MapUtils.viewToBitmap(view);
    }
}
