/*
 * Abstract map element of LayerType.BASE that acts as its own Layer.Owner. create asks the
 * renderer for a layer id, destroy clears that id and removes the layer, and visibility and alpha
 * changes are ignored.
 */
package com.didi.hawaii.mapsdkv2.core.element;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.Layer;
import com.didi.hawaii.mapsdkv2.core.LayerType;
import com.didi.hawaii.mapsdkv2.core.MapContext;

public abstract class BaseLayer extends Element implements Layer.Owner {

    public static class Builder extends Element.Builder {

    }

    protected BaseLayer(MapContext mapContext, Builder builder) {
        super(mapContext, builder, LayerType.BASE, true);
    }

    @Override
    protected void create() {
        this.id = this.renderer.createLayer(this);
    }

    @Override
    protected void destroy() {
        // The old id is kept locally so that the removal still targets the right layer after the
        // field is reset to -2.
        final int id = this.id;
        // invalidate the id before the layer is removed
        this.id = -2;
        this.renderer.removeLayer(id);
    }

    @Override
    protected void applyVisible(boolean visible) {
        // empty implement.
    }

    @Override
    protected void applyAlpha(float alpha) {
        // empty implement.
    }

}
