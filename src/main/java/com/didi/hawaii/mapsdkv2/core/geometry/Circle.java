/*
 * Represents a circle overlay whose state is held both in Java fields and in a native object
 * referenced by nativeHandle. onAdd creates the native circle from the stored center, radius,
 * color with opacity, route, z-index, border flag and width, and onRemove releases it. Each setter
 * updates its field at once, and only when the value changed, then posts a MapTask that pushes the
 * new value to the renderer. Radius changes reach the renderer as a scale relative to the
 * construction radius, not as an absolute radius.
 */
package com.didi.hawaii.mapsdkv2.core.geometry;

import com.didi.hawaii.mapsdkv2.common.ColorUtils;
import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapTags;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.view.MapTask;
import com.didi.map.outer.model.LatLng;

@MapTags.Type("Circle")
public class Circle extends Overlay {
    /**
     * Any type other than TYPE_BORDER is drawn as a filled circle, because onAdd only tests for
     * TYPE_BORDER.
     */
    public static final int TYPE_FILL = 1;
    public static final int TYPE_BORDER = 2;
    @MapTags.Property("radius")
    private float radius;
    /**
     * Radius given at construction and never changed afterwards; setRadius divides by it to get
     * the native scale factor.
     */
    private final float initialRadius;
    private final int type;
    @MapTags.Property("color")
    private int color;
    @MapTags.Property("center")
    private final LatLng center;
    @MapTags.Property("width")
    private float width;

    public Circle(MapContext mapContext, Options options) {
        super(mapContext, options);
        radius = this.initialRadius = options.radius;
        this.type = options.type;
        this.color = options.color;
        // A fresh LatLng is built here, so setCenter's field writes land on this overlay's own
        // instance rather than on the one held by the Options.
        this.center = new LatLng(options.center);
        this.width = options.width;
    }

    @Override
    protected void applyVisible(boolean visible) {
        this.renderer.setCircleVisible(this.nativeHandle, visible);
    }

    @Override
    protected void applyAlpha(float opacity) {
        // Recombines the stored color with the new opacity, so alpha changes and color changes
        // both end up in the single fill color value.
        this.renderer.setFillColor(this.nativeHandle, ColorUtils.applyAlpha(opacity, this.color));
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    protected void onAdd() {
        super.onAdd();
        // The border flag is derived from the type; width is passed for both types, but setWidth
        // only updates it for border circles.
        this.nativeHandle = this.renderer.createCircle(this.center, this.radius, ColorUtils.applyAlpha(this.opacity, this.color), resolveRoute(this.route, this.style), this.zIndex, this.type == TYPE_BORDER, this.width);
    }

    @Override
    protected void onRemove() {
        super.onRemove();
        int nativeHandle = this.nativeHandle;
        // Mark the handle as released before the native object is removed
        this.nativeHandle = -2;
        this.renderer.removeCircle(nativeHandle);
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(final int color) {
        if (this.color != color) {
            this.color = color;
            // Opacity is read when the task is built, so the posted fill color pairs the new color
            // with the opacity current at this call.
            final float opacity = this.opacity;
            post(new MapTask() {
                @Override
                public void run() {
                    Circle.this.renderer.setFillColor(Circle.this.nativeHandle, ColorUtils.applyAlpha(opacity, color));
                }
            });
        }
    }

    public LatLng getCenter() {
        return this.center;
    }

    public void setCenter(final LatLng center2) {
        if (!this.center.equals(center2)) {
            this.center.longitude = center2.longitude;
            this.center.latitude = center2.latitude;
            post(new MapTask() {
                @Override
                public void run() {
                    Circle.this.renderer.setCenter(Circle.this.nativeHandle, center2);
                }
            });
        }
    }

    public float getRadius() {
        return this.radius;
    }

    public void setRadius(float radius) {
        if (this.radius != radius) {
            this.radius = radius;
            // The native circle is scaled relative to the radius it was created with
            final float scale = radius / this.initialRadius;
            post(new MapTask() {
                @Override
                public void run() {
                    Circle.this.renderer.setScale(Circle.this.nativeHandle, scale);
                }
            });
        }
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(final float width) {
        // On a fill circle the call is ignored, and getWidth keeps returning the old value.
        if (this.width != width && this.type == TYPE_BORDER) {
            this.width = width;
            post(new MapTask() {
                @Override
                public void run() {
                    Circle.this.renderer.setWidth(Circle.this.nativeHandle, width);
                }
            });
        }
    }

    @Override
    protected void applyOptions(Element.Options options) {
        super.applyOptions(options);
        // Only color is re-applied from a Circle.Options; the center, radius, type and width in
        // the passed options are not used here.
        if (options instanceof Options) {
            setColor(((Options) options).color);
        }
    }

    public static class Options extends Element.Options {
        /**
         * Defaults are a center at 0,0, the fill type, and zero radius, width and color until the
         * setters run.
         */
        private final LatLng center = new LatLng(0.0d, 0.0d);
        private int type = TYPE_FILL;
        private float radius;
        private float width;
        private int color;

        public void setCenter(LatLng center) {
            // Copies the coordinates into this Options' own LatLng, so later changes to the
            // caller's object do not reach it.
            this.center.longitude = center.longitude;
            this.center.latitude = center.latitude;
        }

        public void setType(int type2) {
            this.type = type2;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return this.color;
        }

        public float getWidth() {
            return this.width;
        }
    }
}
