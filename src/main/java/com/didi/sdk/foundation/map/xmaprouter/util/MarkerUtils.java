package com.didi.sdk.foundation.map.xmaprouter.util;

/** Marker helpers. */
public class MarkerUtils {

    /** The scale level of a marker at a map zoom: the whole zoom level. */
    public static int getScale(float zoom) {
        return (int) zoom;
    }
}
