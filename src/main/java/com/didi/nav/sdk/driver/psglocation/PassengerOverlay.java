/*
 * Draws passenger markers on an order page's map by forwarding each call to a
 * PassengerMarkerManager built over the map's controller. The same manager is kept for the
 * overlay's lifetime. show and draw add markers, and remove and destroy take them off.
 */
package com.didi.nav.sdk.driver.psglocation;

import android.content.Context;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.LatLng;
import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.ArrayList;
import java.util.List;

/** The passengers' markers on an order page's map (through the {@link PassengerMarkerManager}). */
public class PassengerOverlay {

    private final PassengerMarkerManager markerManager;

    public PassengerOverlay(Context context, DidiMap map) {
        // A DidiMap is reduced to its MapController, so both constructors build the same kind of
        // manager.
        this(context, map.getMapController());
    }

    public PassengerOverlay(Context context, MapController map) {
        markerManager = new PassengerMarkerManager(context, map);
    }

    /** Shows the passengers near the driver's position (stale or far fixes are left out). */
    public void show(List<? extends PassengerInfo> passengers, int zIndex, LatLng driverLatLng, boolean night,
            boolean realTime, String orderId) {
        // Copying widens the wildcard list to List<PassengerInfo>. A null passengers list makes
        // the ArrayList constructor throw.
        markerManager.addPassengerMarkers(new ArrayList<PassengerInfo>(passengers), zIndex, driverLatLng, night,
                realTime, orderId);
    }

    /**
     * Draw is a plain alias of show, with identical arguments and effect.
     */
    public void draw(List<? extends PassengerInfo> passengers, int zIndex, LatLng driverLatLng, boolean night,
            boolean realTime, String orderId) {
        show(passengers, zIndex, driverLatLng, night, realTime, orderId);
    }

    public void remove() {
        markerManager.removePassengerMarkers();
    }

    /**
     * Destroy does no more than remove the markers.
     */
    public void destroy() {
        remove();
    }
}
