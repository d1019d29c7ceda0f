/*
 * Turns the element lifecycle into layer callbacks. Element's create, destroy, visibility and
 * alpha hooks are passed on to onAdd, onRemove, onVisibilityChanged and onAlphaChanged, so a
 * subclass implements only those four abstract methods. Every such layer is built as
 * LayerType.BASE, reports itself as not clickable and as flat.
 */
package com.didi.hawaii.mapsdkv2.core.layer;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.Layer;
import com.didi.hawaii.mapsdkv2.core.LayerType;
import com.didi.hawaii.mapsdkv2.core.MapContext;

/** A tile layer the renderer asks for tiles (Layer.Owner); layerId is -1 while it is not on the map. */
public abstract class BaseLayer extends Element implements Layer.Owner {
    public static class Options extends Element.Options {
    }

    protected int layerId = -1;

    protected BaseLayer(MapContext mapContext, Options options) {
        super(mapContext, options, LayerType.BASE, true);
    }

    /**
     * Returns the same MapContext the constructor handed to Element, under the name getMapView.
     */
    protected MapContext getMapView() {
        return mapContext;
    }

    @Override
    protected void create() {
        onAdd();
    }

    @Override
    protected void destroy() {
        onRemove();
    }

    @Override
    protected void applyVisible(boolean visible) {
        onVisibilityChanged(visible);
    }

    @Override
    protected void applyAlpha(float alpha) {
        onAlphaChanged(alpha);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public boolean isFlat() {
        return true;
    }

    protected abstract void onAdd();

    protected abstract void onRemove();

    protected abstract void onAlphaChanged(float alpha);

    protected abstract void onVisibilityChanged(boolean isVisible);
}
