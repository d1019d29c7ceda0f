/* Stand-in for the map SDK's map-view delegate contract (compass, locator icon, screen rects; implemented by the renderer adapter). */
package com.didi.map.alpha.maps.internal;

import android.graphics.Rect;
import android.graphics.RectF;

import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.Compass;
import com.didi.map.outer.model.CompassDescriptor;

public interface IMapViewDelegate {
    Compass getCompass(MapView mapView);

    void setLocatorIcon(BitmapDescriptor texture);

    RectF getScreenRect(float padding);

    void setCompassDescriptor(CompassDescriptor item);

    Rect getBoundsRect();

    Rect getViewportRect();
}
