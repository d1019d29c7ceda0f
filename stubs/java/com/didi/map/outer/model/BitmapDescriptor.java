/* Stand-in for the DiDi map renderer icon: a bitmap or a drawable resource id */
package com.didi.map.outer.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0 && context != null) {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap;
    }
}
