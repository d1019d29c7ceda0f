/* Stand-in for the native map renderer's texture upload (bitmap to GL texture at the surface density): the bitmap is the texture here. */
package com.didi.hawaii.mapsdkv2.core;

import android.graphics.Bitmap;

public final class BitmapConverter {
    private BitmapConverter() {
    }

    public static Bitmap convert(Projection projection, Bitmap bitmap) {
        return bitmap;
    }
}
