/*
 * Gives a closed shape a border. The constructor closes the point ring, builds a Polyline from it
 * and also registers that builder in the shape's options. The border stays the last child element,
 * both at construction and whenever a subclass sets its own elements, so Overlay attaches and
 * detaches it with the rest.
 */
package com.didi.hawaii.mapsdkv2.core.geometry;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.core.Shape;
import com.didi.hawaii.mapsdkv2.core.element.Polyline;
import com.didi.map.outer.model.LatLng;

/** A closed shape with a border: a polyline around the points, drawn over the elements the shape sets. */
public abstract class PolygonBase extends Overlay {
    private final Polyline border;

    protected PolygonBase(MapContext mapContext, Shape.Options options, LatLng[] points, int borderColor, float width) {
        super(mapContext, options);
        // Expects at least one point, since points[0] is read without a check; the extra slot
        // repeats it to close the ring.
        LatLng[] closed = new LatLng[points.length + 1];
        System.arraycopy(points, 0, closed, 0, points.length);
        closed[points.length] = points[0];
        Polyline.Builder borderOptions = new Polyline.Builder();
        borderOptions.setColor(borderColor);
        borderOptions.setWidth(width);
        borderOptions.setPoints(closed);
        // The border builder is also added to the shape's options, after any options already added
        // there.
        options.addOption(borderOptions);
        border = new Polyline(mapContext, borderOptions);
        // Calls Overlay's setElements directly, because this class's override would append the
        // border a second time.
        super.setElements(new Element[]{border});
    }

    @Override
    protected void setElements(Element[] elements) {
        // The subclass's elements come first and the border last, so Overlay attaches it after
        // them.
        Element[] all = new Element[elements.length + 1];
        System.arraycopy(elements, 0, all, 0, elements.length);
        all[elements.length] = border;
        super.setElements(all);
    }
}
