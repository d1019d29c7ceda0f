package com.didi.sdk.foundation.map.xmaprouter.util;

import android.graphics.Bitmap;
import android.view.View;

/** View helpers of the map markers. */
public class ViewUtils {

    /** The view laid out at its wrapped size and drawn ({@link MapUtils#viewToBitmap(View)}). */
    public static Bitmap toBitmap(View view) {
        return MapUtils.viewToBitmap(view);
    }
}
