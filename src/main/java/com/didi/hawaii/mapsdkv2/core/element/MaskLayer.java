/*
 * Colour mask element of LayerType.MASK whose renderer-side state mirrors its colour and size.
 * create builds the mask from the stored colour, width and height. setSize and setColor update the
 * fields at once and queue a Task that sends updateMask to the renderer. destroy resets the id to
 * -2 before removing the mask.
 */
package com.didi.hawaii.mapsdkv2.core.element;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.LayerType;
import com.didi.hawaii.mapsdkv2.core.MapAnnotations;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.view.Task;

@MapAnnotations.Descriptor(name = "MaskLayer")
public class MaskLayer extends Element {

    public static class Builder extends Element.Builder {

        private int color;

        public void setColor(int color) {
            this.color = color;
        }

    }

    @MapAnnotations.Property(name = "color")
    private int color;

    /**
     * Stays 0 until setSize runs, and create passes whatever width and height are stored at that
     * moment.
     */
    private int width;

    private int height;

    public MaskLayer(MapContext mapContext, Builder builder) {
        super(mapContext, builder, LayerType.MASK, true);
        this.color = builder.color;
    }

    @Override
    protected void applyVisible(boolean visible) {
        this.renderer.setVisible(this.id, visible);
    }

    @Override
    protected void applyAlpha(float alpha) {
        this.renderer.setAlpha(this.id, alpha);
    }

    @Override
    protected void create() {
        super.create();
        this.id = this.renderer.createMask(this.color, this.width, this.height);
    }

    @Override
    protected void setSize(final int width, final int height) {
        super.setSize(width, height);
        this.height = height;
        this.width = width;
        final int color = this.color;
        // The task captures the colour at call time, while width and height come from the
        // parameters, so a later setColor queues its own update instead of changing this one.
        this.enqueue(new Task() {
            @Override
            public void run() {
                MaskLayer.this.renderer.updateMask(MaskLayer.this.id, width, height, color);
            }
        });
    }

    public void setColor(final int color) {
        if (this.color != color) {
            this.color = color;
            this.enqueue(new Task() {
                @Override
                public void run() {
                    // Unlike the colour, width and height are read from the fields when the task
                    // runs, so they reflect any setSize made in between.
                    MaskLayer.this.renderer.updateMask(MaskLayer.this.id,
                            MaskLayer.this.width, MaskLayer.this.height, color);
                }
            });
        }
    }

    public int getColor() {
        return this.color;
    }

    @Override
    protected void destroy() {
        super.destroy();
        final int id = this.id;
        // invalidate the id before the mask is removed
        this.id = -2;
        this.renderer.removeMask(id);
    }

    @Override
    protected void apply(Element.Builder options) {
        // The colour is re-sent through setColor, which queues an update only when the value
        // differs from the stored one.
        super.apply(options);
        if (options instanceof Builder) {
            this.setColor(((Builder) options).color);
        }
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public boolean isFlat() {
        return false;
    }

}
