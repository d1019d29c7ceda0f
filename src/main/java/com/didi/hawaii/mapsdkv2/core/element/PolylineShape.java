/*
 * Outlines a closed shape by drawing its points as a single polyline whose last point repeats the
 * first. The color and width accessors read and write that polyline directly.
 */
package com.didi.hawaii.mapsdkv2.core.element;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.map.outer.model.LatLng;

/**
 * 封闭图形
 */
abstract class PolylineShape extends Overlay {
    private final Polyline polyline;

    protected PolylineShape(MapContext mapContext, Options options, LatLng[] points, int lineType, float lineWidth) {
        super(mapContext, options);
        // One extra slot closes the loop, so points A, B, C become A, B, C, A. The array must be
        // non-empty, or points[0] throws ArrayIndexOutOfBoundsException.
        LatLng[] newPoints = new LatLng[points.length + 1];
        System.arraycopy(points, 0, newPoints, 0, points.length);
        newPoints[points.length] = points[0];
        Polyline.Builder polylineOptions = new Polyline.Builder();
        polylineOptions.setType(lineType);
        polylineOptions.setWidth(lineWidth);
        polylineOptions.setPoints(newPoints);
        options.addOption(polylineOptions);
        polyline = new Polyline(mapContext, polylineOptions);
        setElements(new Element[]{polyline});
    }

    public int getColor() {
        return polyline.getColor();
    }

    public void setColor(int color) {
        polyline.setColor(color);
    }

    public float getWidth() {
        return polyline.getWidth();
    }

    public void setWidth(float width) {
        polyline.setWidth(width);
    }
}
