/*
 * Pairs a bitmap with the name the renderer uses for it, and reads its size from the bitmap.
 */
package com.didi.hawaii.mapsdkv2.core;

import android.graphics.Bitmap;

/** A marker image, known to the renderer by its name. */
public class Icon {
    private final String name;
    private final Bitmap bitmap;

    public Icon(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    public String getName() {
        return name;
    }

    /**
     * Both sizes are 0 when the icon has no bitmap.
     */
    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
