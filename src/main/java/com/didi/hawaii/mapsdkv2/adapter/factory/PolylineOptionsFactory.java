/*
 * Copies points, colour, width and line type from SDK polyline options into a Polyline builder,
 * one field each.
 */
package com.didi.hawaii.mapsdkv2.adapter.factory;

import com.didi.hawaii.mapsdkv2.common.LatLngConverter;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.element.Polyline;
import com.didi.map.outer.model.PolylineOptions;

/** The builder of a plain line from the SDK's polyline options. */
public class PolylineOptionsFactory {

    public Polyline.Builder create(PolylineOptions options, MapContext mapContext) {
        Polyline.Builder builder = new Polyline.Builder();
        // A null point list becomes an empty array here, so the builder never gets null points.
        builder.setPoints(LatLngConverter.convert(options.getPoints()));
        builder.setColor(options.getColor());
        builder.setWidth(options.getWidth());
        builder.setType(options.getLineType());
        return builder;
    }
}
