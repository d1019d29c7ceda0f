package com.didi.hawaii.mapsdkv2.core;

import com.didi.hawaii.mapsdkv2.view.MapTask;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** An element drawn over the map, alone or made of child elements (a circle of a fill and a border ring). */
public abstract class Overlay extends Element {

    /** Options of an overlay, with the options of its child elements in the order they were added. */
    public static class Options extends Element.Options {
        private final List<Element.Builder> options = new ArrayList<>();

        public void addOption(Element.Builder option) {
            options.add(option);
        }
    }

    public interface OnClickListener {
        boolean onClick(Overlay overlay, LatLng latLng);
    }

    /** Renderer handle of a geometry (-2 once removed). */
    protected int nativeHandle = -1;
    protected float opacity = 1.0f;
    protected int zIndex;
    protected int style;
    protected int routeIndex;
    protected int infoWindowState;
    protected int displayMode;
    protected int delay;
    private Element[] elements = new Element[0];

    protected Overlay(MapContext mapContext, Element.Builder builder) {
        super(mapContext, builder, LayerType.OVERLAY, true);
        routeIndex = builder.getRouteIndex();
        infoWindowState = builder.getInfoWindowState();
    }

    @Override
    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    protected void setElements(Element[] elements) {
        this.elements = elements;
    }

    @Override
    protected void create() {
        super.create();
        onAdd();
        onUpdate();
        for (Element element : elements) {
            element.attach();
        }
    }

    @Override
    protected void destroy() {
        super.destroy();
        for (Element element : elements) {
            element.detach();
        }
        onRemove();
    }

    protected void onAdd() {
    }

    protected void onUpdate() {
    }

    protected void onRemove() {
    }

    @Override
    protected void applyVisible(boolean visible) {
        setVisibleInternal(visible);
    }

    protected void setVisibleInternal(boolean visible) {
        for (Element element : elements) {
            element.setVisible(visible);
        }
    }

    @Override
    protected void applyAlpha(float alpha) {
        opacity = alpha;
        for (Element element : elements) {
            element.setAlpha(alpha);
        }
    }

    public void applyOption(Element.Options options) {
        applyOptions(options);
    }

    protected void applyOptions(Element.Options options) {
        apply(options);
    }

    public void applyBuilder(Element.Builder builder) {
        apply(builder);
    }

    public boolean isVisibleOnMap() {
        return isAttached() && isVisible();
    }

    /** Refreshes the cached screen rect of the overlay. */
    public void updateRect(boolean visible) {
    }

    /** Whether the cached screen rect may be used; no frame loop refreshes it, so it is read from the renderer. */
    protected boolean isRectCacheValid() {
        return false;
    }

    public void setInfoWindowVisible(boolean visible) {
        infoWindowState = visible ? 1 : 0;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public boolean isFlat() {
        return false;
    }

    public boolean isDraggable() {
        return false;
    }

    protected void post(MapTask task) {
        enqueue(task);
    }

    /** Runs the call on the render queue; null while the overlay is not on the map. */
    protected <T> Future<T> submit(Callable<T> call) {
        if (!isAttached()) {
            return null;
        }
        FutureTask<T> future = new FutureTask<>(call);
        enqueue(future::run);
        return future;
    }

    /** The renderer layer of a geometry: its style, the route it belongs to does not move it. */
    protected int resolveRoute(Object route, int style) {
        return style;
    }

    /** The route whose names a marker shows: the index of the route. */
    protected int resolveRouteName(Object route, int routeIndex) {
        return routeIndex;
    }
}
