/* Stand-in for the map SDK's polyline delegate contract (implemented by the renderer adapter): the calls it takes. */
package com.didi.map.alpha.maps.internal;

import android.graphics.Rect;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.map.OuterMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapPolyline;
import com.didi.map.outer.model.PolylineOptions;
import com.didi.map.outer.model.animation.Animation;

import java.util.List;

/**
 * Declares polyline calls with no state or behavior of their own. addPolyline creates a line from
 * options and a control and returns a MapPolyline, and most later calls name a line by a String
 * id. deleteRouteName and removeRoadName take long ids instead, and setRouteId pairs a String line
 * id with a long route id.
 */
public interface IPolylineDelegate {
    MapPolyline addPolyline(PolylineOptions options, PolylineControl control);

    void polyline_remove(String id);

    void polyline_setColor(String id, int color);

    void polyline_setCustomColor(String id, int pix);

    void polyline_setColors(String id, int[] colorIndexes, int[] colors);

    int[][] polyline_getColors(String id);

    void polyline_setPoints(String polylineId, List<LatLng> points);

    void polyline_setPoints(String polylineId, List<LatLng> points, int[] lengths, int[] patterns);

    void polyline_setPoints(String polylineId, LatLng[] lat_lng_Points, int[] lengths, int[] patterns);

    void polyline_setVisible(String polylineId, boolean setVisible);

    void polyline_setArrow(String polylineId, boolean setArrow);

    void polyline_setWidth(String polylineId, float width);

    void polyline_setZIndex(String id, float zIndex);

    void polyline_setAlpha(String polylineId, float alpha);

    void polyline_setAboveMaskLayer(String id, boolean aboveMaskLayer);

    void polyline_setLineCap(String polylineId, boolean isRound);

    void polyline_addTurnArrow(String polylineId, int dir, int start, int end);

    void polyline_cleanTurnArrow(String polylineId);

    void polyline_setCustomerColorTexture(String id, String path, String jsonConfig, int width);

    void polyline_setGeodesic(String id, boolean geodesic);

    void polyline_setOriginPoints(String polylineId, List<LatLng> points);

    void addRouteName(String polylineId, List<RouteSectionWithName> routeNameList);

    void deleteRouteName(long routeId);

    void removeRoadName(long polylineId);

    void insertPoint(String id, int index, LatLng latLng, int color);

    void setBoTrafficUpdate(String id, boolean showTraffic);

    void clearPolylines();

    void setAlpha(String polylineId, float alpha);

    void setNaviRouteLineErase(String polylineId, boolean erase);

    Rect getNaviRouteLineVisibleRect(String id);

    Rect getNaviRouteLineVisibleRect(String id, int visibleIndexLength);

    void setPolylineOptions(String id, PolylineOptions options);

    Rect getBound(String id);

    void startAnimation(String polylineId, Animation options);

    void setOnPolylineClickListener(String polylineId, OuterMap.OnPolylineClickListener listener);

    void setRouteId(String routeLineId, long routeId);
}
