package com.didi.sdk.foundation.map.xmaprouter.base;

import android.content.Context;

import com.didi.map.outer.map.CameraUpdateFactory;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import java.util.List;

/** Base of the controllers that draw on the home map: holds the context and the map they draw on. */
public abstract class BaseMapController {

    /** Gives the map the controller draws on. */
    public interface MapResource {
        DidiMap getMap();
    }

    /** Gives the map the controller draws on. */
    public interface XRouterMap {
        DidiMap getMap();
    }

    protected final Context context;
    protected MapResource mapHolder;
    protected XRouterMap xRouterMap;

    public BaseMapController(Context context, MapResource mapHolder) {
        this.context = context;
        this.mapHolder = mapHolder;
    }

    public BaseMapController(Context context, XRouterMap xRouterMap) {
        this.context = context;
        this.xRouterMap = xRouterMap;
    }

    /** Moves the camera to show what the controller drew around the point; false when it has nothing to show. */
    public boolean zoomAround(LatLng coord, DidiMap map) {
        return false;
    }

    /** Moves the camera so that all the points are in view. */
    protected void zoomToPoints(List<LatLng> points, DidiMap map) {
        if (map == null || points == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds.build(), 0, 0, 0, 0));
    }
}
