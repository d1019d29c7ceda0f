/*
 * Draws a map circle as one overlay made of two geometry circles, a filled disc and a border ring,
 * both built from the same center and radius. Options collects the values. The constructor turns
 * them into one geometry options object per ring, adds each to the outer options, and registers
 * both rings as child elements. Later setters and applyOption push changes to the rings, keeping
 * center and radius equal on both, while the getters read from whichever ring owns the value.
 */
package com.didi.hawaii.mapsdkv2.core.element;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Meta;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.map.outer.model.LatLng;

@Meta.ClassLabel(name = "Circle&Border")
public class Circle extends Overlay {
    /**
     * Plain holder read directly by the enclosing class; radius, colors and width default to zero
     * and the center to (0, 0).
     */
    public static class Options extends Overlay.Options {
        /**
         * 中心点。
         */
        private LatLng center;
        /**
         * 半径。
         */
        private float radius;
        /**
         * 填充色。
         */
        private int fillColor;
        /**
         * 描边颜色。
         */
        private int borderColor;
        /**
         * 描边线宽。
         */
        private float borderWidth;

        public Options() {
            center = new LatLng(0, 0);
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        /**
         * Copies latitude and longitude into the LatLng made by the constructor instead of keeping
         * the caller's object, so later changes to the argument do not reach these options.
         */
        public void setCenter(LatLng center) {
            this.center.latitude = center.latitude;
            this.center.longitude = center.longitude;
        }

        public void setFillColor(int color) {
            fillColor = color;
        }

        public void setBorderWidth(float width) {
            borderWidth = width;
        }

        public void setBorderColor(int color) {
            borderColor = color;
        }
    }

    @Meta.FieldLabel(name = "fill")
    private final com.didi.hawaii.mapsdkv2.core.geometry.Circle fillRing;

    @Meta.FieldLabel(name = "border")
    private final com.didi.hawaii.mapsdkv2.core.geometry.Circle borderRing;

    public Circle(MapContext mapContext, Options options) {
        super(mapContext, options);
        com.didi.hawaii.mapsdkv2.core.geometry.Circle.Options fillOptions = new com.didi.hawaii.mapsdkv2.core.geometry.Circle.Options();
        fillOptions.setColor(options.fillColor);
        // The fill ring uses type 1 and the border ring type 2; both also get the same radius and
        // center from the outer options.
        fillOptions.setType(1);
        options.addOption(fillOptions);
        fillOptions.setRadius(options.radius);
        fillOptions.setCenter(options.center);
        fillRing = new com.didi.hawaii.mapsdkv2.core.geometry.Circle(mapContext, fillOptions);

        com.didi.hawaii.mapsdkv2.core.geometry.Circle.Options borderOptions = new com.didi.hawaii.mapsdkv2.core.geometry.Circle.Options();
        borderOptions.setType(2);
        borderOptions.setColor(options.borderColor);
        options.addOption(borderOptions);
        borderOptions.setRadius(options.radius);
        borderOptions.setCenter(options.center);
        borderOptions.setWidth(options.borderWidth);
        borderRing = new com.didi.hawaii.mapsdkv2.core.geometry.Circle(mapContext, borderOptions);

        // Fill comes before border in the element array.
        setElements(new Element[]{fillRing, borderRing});
    }

    public void setFillColor(int color) {
        fillRing.setColor(color);
    }

    public int getFillColor() {
        return fillRing.getColor();
    }

    public void setCenter(LatLng center) {
        fillRing.setCenter(center);
        borderRing.setCenter(center);
    }

    /**
     * Reading from the fill ring alone is enough because setCenter and setRadius always write both
     * rings.
     */
    public LatLng getCenter() {
        return fillRing.getCenter();
    }

    public float getFillRadius() {
        return fillRing.getRadius();
    }

    public void setRadius(float radius) {
        fillRing.setRadius(radius);
        borderRing.setRadius(radius);
    }

    public int getBorderColor() {
        return borderRing.getColor();
    }

    public void setBorderColor(int color) {
        borderRing.setColor(color);
    }

    public float getBorderWidth() {
        return borderRing.getWidth();
    }

    public void setBorderWidth(float width) {
        borderRing.setWidth(width);
    }

    @Override
    public void applyOption(Element.Options options) {
        super.applyOption(options);
        // Only Circle options carry the five values; other option types get just the base handling
        // done by super.
        if (options instanceof Options) {
            Options circleOptions = (Options) options;
            setCenter(circleOptions.center);
            setRadius(circleOptions.radius);
            setFillColor(circleOptions.fillColor);
            setBorderColor(circleOptions.borderColor);
            setBorderWidth(circleOptions.borderWidth);
        }
    }
}
