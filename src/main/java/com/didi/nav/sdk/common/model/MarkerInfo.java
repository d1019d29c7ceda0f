package com.didi.nav.sdk.common.model;

import com.didi.map.outer.model.LatLng;

/** Where a marker goes and its z-index. */
public class MarkerInfo {
    public final LatLng position;
    public final int zIndex;

    public MarkerInfo(LatLng position, int zIndex) {
        this.position = position;
        this.zIndex = zIndex;
    }
}
