package com.didi.nav.sdk.host;

import android.content.Context;

import com.didi.map.outer.map.MapView;

/** The page that hosts the route map: its context and map view. */
public interface NavHost {
    Context getMapContext();

    MapView getMapView();
}
