/* Stand-in for the map SDK's polygon delegate contract (implemented by the renderer adapter): the calls it takes. */
package com.didi.map.alpha.maps.internal;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Polygon;
import com.didi.map.outer.model.PolygonOptions;

import java.util.List;

/**
 * Declares polygon calls; after addPolygon, each per-polygon change and removal names its polygon
 * by String id.
 */
public interface IPolygonDelegate {
    Polygon addPolygon(PolygonOptions options, PolygonControl control);

    void polygon_remove(String polygonId);

    void polygon_setPoints(String polygonId, List<LatLng> points);

    void polygon_setFillColor(String polygonId, int fillColor);

    void polygon_setStrokeColor(String polygonId, int strokeColor);

    void polygon_setStrokeWidth(String polygonId, float strokeWidth);

    void polygon_setVisible(String polygonId, boolean visible);

    void polygon_setZIndex(String polygonId, float zIndex);

    void polygon_setGeodesic(String polygonId, boolean geodesic);

    void clearPolygons();

    void setOptions(String polygonId, PolygonOptions options);
}
