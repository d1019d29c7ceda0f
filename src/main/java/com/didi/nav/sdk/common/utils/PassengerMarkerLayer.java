/*
 * Puts non-clickable marker icons on a given map controller. Each marker is built from a drawable
 * resource id, position, rotation, anchor and z-index. The context is kept but not read here.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;

import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

/** The map layer the passenger markers are drawn on. */
public class PassengerMarkerLayer {

    private final Context context;
    private final MapController map;

    public PassengerMarkerLayer(Context context, MapController map) {
        this.context = context;
        this.map = map;
    }

    /**
     * The anchor and rotation values are passed to the marker options unchanged. The new marker is
     * returned so the caller can move or remove it later.
     */
    public Marker addMarker(int resId, LatLng pos, float rotation, float anchorX, float anchorY, int zIndex) {
        MarkerOptions options = new MarkerOptions(pos).anchor(anchorX, anchorY)
                .icon(BitmapDescriptorFactory.fromResource(resId))
                .rotation(rotation)
                .clickable(false)
                .zIndex(zIndex);
        return map.addMarker(options);
    }
}
