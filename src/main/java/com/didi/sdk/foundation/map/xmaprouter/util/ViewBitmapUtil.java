package com.didi.sdk.foundation.map.xmaprouter.util;

import android.graphics.Bitmap;
import android.view.View;

/** A marker view drawn into a bitmap. */
public class ViewBitmapUtil {

    /** The view laid out at its wrapped size and drawn ({@link MapUtils#viewToBitmap(View)}). */
    public static Bitmap fromView(View view) {
        return MapUtils.viewToBitmap(view);
    }
}
