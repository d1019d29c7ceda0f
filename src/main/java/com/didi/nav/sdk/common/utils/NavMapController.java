package com.didi.nav.sdk.common.utils;

import android.content.Context;

import com.didi.map.outer.map.MapView;

/** The map of a navigation session: the map view the session draws on. */
public class NavMapController {

    private final Context context;
    private final MapView mapView;

    public NavMapController(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
    }
}
