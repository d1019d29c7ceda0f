/*
 * Combines PolygonBase, which receives the vertices plus the border color and width, with a child
 * Polygon that supplies the fill color. The constructor builds the child's options from the same
 * Options, records them through setPolygonOptions, and registers the child with setElements. Fill
 * color reads and writes are then forwarded to that child.
 */
package com.didi.hawaii.mapsdkv2.core.geometry;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapTags;
import com.didi.hawaii.mapsdkv2.core.Shape;
import com.didi.map.outer.model.LatLng;

@MapTags.Type("Polygon&Border")
public class PolygonWithBorder extends PolygonBase {
    private final Polygon polygon;

    public PolygonWithBorder(MapContext mapContext, Options options) {
        // The same points array reference goes to PolygonBase and to the child's options; the
        // child Polygon copies the array in its own constructor.
        super(mapContext, options, options.points, options.borderColor, options.width);
        Polygon.Options polygonOptions = new Polygon.Options();
        polygonOptions.setColor(options.color);
        polygonOptions.setPoints(options.points);
        options.setPolygonOptions(polygonOptions);
        this.polygon = new Polygon(mapContext, polygonOptions);
        setElements(new Element[]{this.polygon});
    }

    /**
     * Fill color is stored only by the child polygon; this class keeps no copy of its own.
     */
    public int getColor() {
        return this.polygon.getColor();
    }

    public void setColor(int color) {
        this.polygon.setColor(color);
    }

    public static class Options extends Shape.Options {
        private int color;
        private float width;
        private int borderColor;
        /**
         * Empty by default, which the child Polygon accepts as zero vertices.
         */
        private LatLng[] points = new LatLng[0];

        public void setColor(int color2) {
            this.color = color2;
        }

        public void setPoints(LatLng[] points2) {
            this.points = points2;
        }

        public void setWidth(float width2) {
            this.width = width2;
        }

        public void setBorderColor(int borderColor2) {
            this.borderColor = borderColor2;
        }
    }
}
