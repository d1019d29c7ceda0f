/*
 * Map overlay that draws a line through a LatLng array with a colour, width and line style. The
 * constructor copies these values from the Builder, and create hands them, together with the
 * resolved layer, to createPolyline. Each setter updates its field at once and queues a Task that
 * sends the change to the renderer under the current id. destroy resets the id to -2 before
 * removal, and apply re-runs setColor and setWidth, so only changed values are queued.
 */
package com.didi.hawaii.mapsdkv2.core.element;

import android.graphics.Color;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapAnnotations;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.view.Task;
import com.didi.map.outer.model.LatLng;

import java.util.Arrays;

@MapAnnotations.Descriptor(name = "Polyline")
public class Polyline extends Overlay {

    public static class Builder extends Element.Builder {

        private int color;

        private float width;

        /**
         * Starts as an empty array so that the constructor's copy works even when setPoints was
         * never called.
         */
        private LatLng[] points = new LatLng[0];

        private int type;

        public void setType(int type) {
            this.type = type;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setPoints(LatLng[] points) {
            this.points = points;
        }

        public void setWidth(float width) {
            this.width = width;
        }

    }

    @MapAnnotations.Property(name = "color")
    private int color;

    @MapAnnotations.Property(name = "points")
    private LatLng[] points;

    @MapAnnotations.Property(name = "width")
    private float width;

    public Polyline(MapContext mapContext,  Builder builder) {
        super(mapContext, builder);
        this.color = builder.color;
        // The array is copied, so later writes into the builder's array do not change this
        // polyline.
        this.points = Arrays.copyOf(builder.points, builder.points.length);
        this.width = builder.width;
        this.lineStyle = builder.type;
    }

    @Override
    protected void applyVisible(boolean visible) {
        this.renderer.setShown(this.id, visible);
    }

    @Override
    protected void applyAlpha(float alpha) {
        this.renderer.setOpacity(this.id, alpha);
    }

    public void setWidth(final float width) {
        if (this.width != width) {
            this.width = width;
            this.enqueue(new Task() {
                @Override
                public void run() {
                    Polyline.this.renderer.setWidth(Polyline.this.id, width);
                }
            });
        }
    }

    public float getWidth() {
        return this.width;
    }

    @Override
    public void setAlpha(final float alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            // For example, alpha 0.5 gives (int) 127.5 = 127, so a colour of 0xFF112233 is stored
            // as 0x7F112233. The renderer receives only the new opacity, through applyAlpha.
            this.color = Color.argb((int) (alpha * 255), Color.red(this.color), Color.green(this.color), Color.blue(this.color));
            this.enqueue(new Task() {
                @Override
                public void run() {
                    Polyline.this.applyAlpha(alpha);
                }
            });
        }
    }

    public void setColor(final int color) {
        if (this.color != color) {
            // The comparison covers all four channels, so a change to the alpha byte alone counts
            // as a change. For example, 0x80FF0000 has alpha 128, which gives 128 / 255 ≈ 0.502.
            this.color = color;
            // alpha is kept as a fraction in [0, 1], as in setAlpha
            this.alpha = Color.alpha(color) / 255.0F;
            this.enqueue(new Task() {
                @Override
                public void run() {
                    Polyline.this.renderer.setColor(Polyline.this.id, color);
                }
            });
        }
    }

    public int getColor() {
        return this.color;
    }

    public void setPoints(final LatLng[] points) {
        // There is no equality check, so every call queues an update. The field keeps a copy,
        // while the queued task is handed the array as it was passed in.
        this.points = Arrays.copyOf(points, points.length);
        this.enqueue(new Task() {
            @Override
            public void run() {
                Polyline.this.renderer.setPoints(Polyline.this.id, points);
            }
        });
    }

    public LatLng[] getPoints() {
        // Returns a copy, so callers cannot change the stored points through the result.
        return Arrays.copyOf(this.points, this.points.length);
    }

    @Override
    protected void create() {
        super.create();
        this.id = this.renderer.createPolyline(this.points, this.color, this.width, this.resolveLayer(this.route, this.layerIndex), this.alpha, this.lineStyle);
    }

    @Override
    protected void destroy() {
        super.destroy();
        final int id = this.id;
        // invalidate the id before the polyline is removed
        this.id = -2;
        this.renderer.removePolyline(id);
    }

    @Override
    protected void apply(Element.Builder options) {
        super.apply(options);
        if (options instanceof Builder) {
            Builder polylineOptions = (Builder) options;
            this.setColor(polylineOptions.color);
            this.setWidth(polylineOptions.width);
        }
    }

    @Override
    public final boolean isClickable() {
        return false;
    }

    @Override
    public final boolean isFlat() {
        return false;
    }

}
