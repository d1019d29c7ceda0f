package com.didi.hawaii.mapsdkv2.core;

import android.graphics.Bitmap;

public interface Layer {

    /** Supplies the tiles of a custom layer. */
    interface Owner {
        Bitmap getTile(int x, int y, int zoom);
    }
}
