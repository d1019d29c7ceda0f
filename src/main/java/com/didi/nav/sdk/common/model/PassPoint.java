package com.didi.nav.sdk.common.model;

import com.didi.map.outer.model.LatLng;

/** A pass point of the route as the nav markers draw it: where, which icon type, and its z order. */
public class PassPoint {
    public LatLng position;
    public int type;
    public int zIndex;
}
