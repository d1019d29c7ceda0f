package com.didi.nav.sdk.common.model;

import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.LatLng;

/** A passenger's marker on the pickup page. */
public class PassengerMarker {
    public LatLng position;
    public BitmapDescriptor icon;
    public int zIndex;
}
