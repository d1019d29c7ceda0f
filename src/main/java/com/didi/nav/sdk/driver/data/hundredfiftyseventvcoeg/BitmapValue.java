/*
 * Wraps one Bitmap, set in the constructor and returned unchanged by getValue.
 */
package com.didi.nav.sdk.driver.data.hundredfiftyseventvcoeg;

import android.graphics.Bitmap;

public class BitmapValue {
    private Bitmap value;

    public BitmapValue(Bitmap bitmap) {
        this.value = bitmap;
    }

    public Bitmap getValue() {
        return this.value;
    }
}
