/*
 * Holds one Bitmap reference set at construction, stored as given (null allowed) and returned
 * unchanged.
 */
package com.didi.common.map.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
