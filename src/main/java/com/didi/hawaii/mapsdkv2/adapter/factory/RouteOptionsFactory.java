/*
 * Fills route options from SDK polyline options: points, width, visibility and the arrow flag,
 * plus the colour style when the options carry colours.
 */
package com.didi.hawaii.mapsdkv2.adapter.factory;

import com.didi.hawaii.mapsdkv2.common.LatLngConverter;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Textures;
import com.didi.hawaii.mapsdkv2.core.overlay.Route;
import com.didi.map.outer.model.PolylineOptions;

/** The options of a route line from the SDK's polyline options (segment colours with their start indexes). */
public class RouteOptionsFactory {

    public Route.Options create(PolylineOptions options, MapContext mapContext) {
        Route.Options routeOptions = new Route.Options();
        routeOptions.setPoints(LatLngConverter.convert(options.getPoints()));
        routeOptions.setWidth(options.getWidth());
        routeOptions.setVisible(options.isVisible());
        routeOptions.setArrowed(options.isArrow());
        // With no colours setStyle is not called, so the route keeps whatever style new
        // Route.Options starts with; otherwise row 1 goes first and row 0 second, together with
        // the default texture.
        int[][] colors = options.getColors();
        if (colors != null) {
            routeOptions.setStyle(colors[1], colors[0], Textures.DEFAULT);
        }
        return routeOptions;
    }
}
