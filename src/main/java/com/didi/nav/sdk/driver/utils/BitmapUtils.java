package com.didi.nav.sdk.driver.utils;

import android.content.Context;
import android.graphics.Bitmap;

/** Bitmaps of the driver's map markers. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Scales a marker icon drawn for xxhdpi (density 3) to the screen's density. */
    public static Bitmap resizeBitmap(Context context, Bitmap bitmap) {
        float scale = context.getResources().getDisplayMetrics().density / 3f;
        if (bitmap == null || scale == 1f) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** A mutable ARGB copy the thumbnail maker can work on. */
    public static Bitmap convertBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
