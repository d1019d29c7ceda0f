/*
 * Represents a filled polygon overlay backed by a native object referenced by nativeHandle, which
 * onAdd creates and onRemove releases. The vertex array is fixed at construction. Only color can
 * change afterwards, through setColor or applyOptions, and each change is posted to the renderer
 * as a MapTask. Unlike Circle, opacity is handed to the renderer separately from the color instead
 * of being merged into it.
 */
package com.didi.hawaii.mapsdkv2.core.geometry;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.MapTags;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.view.MapTask;
import com.didi.map.outer.model.LatLng;

import java.util.Arrays;

@MapTags.Type("Polygon")
public class Polygon extends Overlay {

    @MapTags.Property("color")
    private int color;
    @MapTags.Property("points")
    private final LatLng[] points;

    public Polygon(MapContext mapContext, Options options) {
        super(mapContext, options);
        this.color = options.color;
        // Arrays.copyOf makes a shallow copy, so later replacement of slots in the Options array
        // has no effect here, but the LatLng objects are shared. A null points array throws at
        // this line.
        this.points = Arrays.copyOf(options.points, options.points.length);
    }

    @Override
    protected void applyVisible(boolean z) {
        this.renderer.setVisible(this.nativeHandle, z);
    }

    @Override
    protected void applyAlpha(float opacity) {
        this.renderer.setAlpha(this.nativeHandle, opacity);
    }

    @Override
    public final boolean isClickable() {
        return false;
    }

    @Override
    public final boolean isDraggable() {
        return false;
    }

    @Override
    protected void onAdd() {
        super.onAdd();
        // Color is passed unchanged and opacity as its own argument, which matches applyAlpha
        // calling only setAlpha.
        this.nativeHandle = this.renderer.createPolygon(this.points, this.color, resolveRoute(this.route, this.style), this.opacity, this.zIndex);
    }

    @Override
    protected void onRemove() {
        super.onRemove();
        int nativeHandle = this.nativeHandle;
        // Mark the handle as released before the native object is removed
        this.nativeHandle = -2;
        this.renderer.removePolygon(nativeHandle);
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(final int color2) {
        if (this.color != color2) {
            this.color = color2;
            post(new MapTask() {
                @Override
                public void run() {
                    Polygon.this.renderer.setColor(Polygon.this.nativeHandle, color2);
                }
            });
        }
    }

    public LatLng[] getPoints() {
        // Returns a new array on each call, so callers cannot reorder or replace the stored
        // vertices.
        return Arrays.copyOf(this.points, this.points.length);
    }

    @Override
    protected void applyOptions(Element.Options options) {
        super.applyOptions(options);
        if (options instanceof Options) {
            setColor(((Options) options).color);
        }
    }

    public static class Options extends Element.Options {
        private int color;
        /**
         * An empty default lets a polygon built without setPoints have zero vertices instead of
         * failing in the constructor.
         */
        private LatLng[] points = new LatLng[0];

        public void setColor(int color2) {
            this.color = color2;
        }

        public void setPoints(LatLng[] points2) {
            this.points = points2;
        }
    }
}
