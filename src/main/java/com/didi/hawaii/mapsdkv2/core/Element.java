package com.didi.hawaii.mapsdkv2.core;

import com.didi.hawaii.mapsdkv2.view.Task;

/** Base of everything drawn on the map: keeps its state and pushes changes to the renderer. */
public abstract class Element {

    public static class Builder {
        protected int routeIndex;
        protected int infoWindowState;

        public int getRouteIndex() {
            return routeIndex;
        }

        public int getInfoWindowState() {
            return infoWindowState;
        }
    }

    /** Options of an element whose parts are set in one go (an overlay and its child elements). */
    public static class Options extends Builder {
    }

    protected final MapContext mapContext;
    protected final MapRenderer navigationTask;
    protected final LayerType layerType;
    protected int id = -1;
    /** The route the element is drawn with (null: drawn on its own). */
    protected Object routeRequester;
    protected int layerIndex;
    protected int lineStyle;
    private boolean visible;
    protected float alpha = 1.0f;
    private boolean attached;

    protected Element(MapContext mapContext, Builder builder, LayerType layerType, boolean visible) {
        this.mapContext = mapContext;
        this.navigationTask = mapContext.getEngine().getRenderer();
        this.layerType = layerType;
        this.visible = visible;
    }

    final void attach() {
        attached = true;
        create();
        applyVisible(visible);
        applyAlpha(alpha);
    }

    final void detach() {
        attached = false;
        destroy();
    }

    public boolean isAttached() {
        return attached;
    }

    public void setVisible(final boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            enqueue(new Task() {
                @Override
                public void run() {
                    applyVisible(visible);
                }
            });
        }
    }

    /** On the map and visible. */
    public boolean isShown() {
        return attached && visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAlpha(final float alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            enqueue(new Task() {
                @Override
                public void run() {
                    applyAlpha(alpha);
                }
            });
        }
    }

    public float getAlpha() {
        return alpha;
    }

    /** Runs the task on the render queue once the element is on the map. */
    protected void enqueue(Task task) {
        if (attached) {
            task.run();
        }
    }

    /** The renderer layer of the element: its own index, the route it belongs to does not move it. */
    protected int resolveLayer(Object route, int index) {
        return index;
    }

    protected void create() {
    }

    protected void destroy() {
    }

    protected void setSize(int width, int height) {
    }

    protected void apply(Builder builder) {
    }

    protected abstract void applyVisible(boolean visible);

    protected abstract void applyAlpha(float alpha);

    public abstract boolean isClickable();

    public abstract boolean isFlat();
}
