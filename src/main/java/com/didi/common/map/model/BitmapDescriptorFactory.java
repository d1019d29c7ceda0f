/*
 * Wraps the given bitmap in a new BitmapDescriptor on every call, without copying it.
 */
package com.didi.common.map.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
