package com.didi.hawaii.mapsdkv2.common;

import android.graphics.Rect;

import com.didi.map.outer.model.LatLngBounds;

public final class BoundsUtils {
    private BoundsUtils() {
    }

    /** The bounds in E6 degrees: left/right = west/east longitude, top/bottom = north/south latitude. */
    public static Rect toRect(LatLngBounds bounds) {
        return new Rect((int) (bounds.southwest.longitude * 1e6), (int) (bounds.northeast.latitude * 1e6),
                (int) (bounds.northeast.longitude * 1e6), (int) (bounds.southwest.latitude * 1e6));
    }
}
