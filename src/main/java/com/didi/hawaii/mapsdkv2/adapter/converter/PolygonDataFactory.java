/*
 * Builds a polygon element's data from SDK polygon options. The fill gets the points as given. The
 * border gets the same points with the first one repeated at the end, plus the stroke colour and a
 * width scaled by the density of the engine's host context.
 */
package com.didi.hawaii.mapsdkv2.adapter.converter;

import com.didi.hawaii.mapsdkv2.core.MapEngine;
import com.didi.hawaii.mapsdkv2.core.overlay.PolygonElement;
import com.didi.map.common.utils.DpiUtils;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.PolygonOptions;

/** Turns the SDK's polygon options into the fill and closed border of a polygon element. */
public class PolygonDataFactory {

    public PolygonElement.PolygonData create(PolygonOptions options, MapEngine mapEngine) {
        LatLng[] points = options.getPoints().toArray(new LatLng[0]);
        PolygonElement.PolygonData data = new PolygonElement.PolygonData();
        data.fill.setColor(options.getFillColor());
        data.fill.setPoints(points);
        // The border needs one extra slot to repeat the first point; with no points it stays empty
        // instead of reading points[0].
        LatLng[] closed = new LatLng[points.length + (points.length > 0 ? 1 : 0)];
        System.arraycopy(points, 0, closed, 0, points.length);
        if (points.length > 0) {
            closed[points.length] = points[0];
        }
        data.border.setPoints(closed);
        data.border.setColor(options.getStrokeColor());
        // Stroke width is divided by DpiUtils.getDensity of the host context, e.g. 6 at density 3
        // becomes 2.
        data.border.setWidth(options.getStrokeWidth() / DpiUtils.getDensity(mapEngine.getEnvironment().getContext()));
        return data;
    }
}
