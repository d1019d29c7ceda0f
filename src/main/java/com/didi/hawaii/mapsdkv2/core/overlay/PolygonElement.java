package com.didi.hawaii.mapsdkv2.core.overlay;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapEngine;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.core.element.Polyline;
import com.didi.hawaii.mapsdkv2.core.geometry.Polygon;

import java.util.concurrent.atomic.AtomicInteger;

/** A filled polygon with a border line, as the map SDK's polygon API adds it. */
public class PolygonElement extends Overlay {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /** The fill and the (closed) border of a polygon. */
    public static class PolygonData extends Overlay.Options {
        public final Polygon.Options fill = new Polygon.Options();
        public final Polyline.Builder border = new Polyline.Builder();
    }

    private final String element = "polygon_" + COUNTER.incrementAndGet();
    private final Polygon fill;
    private final Polyline border;

    public PolygonElement(MapEngine mapEngine, PolygonData data) {
        super(mapEngine.getEnvironment(), data);
        fill = new Polygon(mapEngine.getEnvironment(), data.fill);
        border = new Polyline(mapEngine.getEnvironment(), data.border);
        setElements(new Element[]{fill, border});
    }

    /** The id the SDK's polygon model is known by. */
    public String getElement() {
        return element;
    }

    public void setFillColor(int color) {
        fill.setColor(color);
    }

    public void setStrokeColor(int color) {
        border.setColor(color);
    }

    public void setStrokeWidth(float width) {
        border.setWidth(width);
    }
}
