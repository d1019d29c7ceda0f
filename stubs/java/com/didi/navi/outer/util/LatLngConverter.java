/* Stand-in for the navigation engine's point converter: an E6 route point as a LatLng (the map adapter's conversion). */
package com.didi.navi.outer.util;

import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

public class LatLngConverter {
    public static LatLng toLatLng(GeoPoint point) {
        return MapUtil.getLatLngFromGeoPoint(point);
    }
}
