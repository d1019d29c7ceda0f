package com.didi.hawaii.mapsdkv2.core;

import com.didi.hawaii.mapsdkv2.view.RenderTask;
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

    /** Options of an element drawn as one native object of a kind (a route). */
    public static class Params extends Options {
    }

    protected final MapContext mapContext;
    protected final MapRenderer renderer;
    protected final LayerType layerType;
    protected int id = -1;
    /** The route the element is drawn with (null: drawn on its own). */
    protected Object route;
    protected int layerIndex;
    protected int lineStyle;
    private boolean visible;
    protected float alpha = 1.0f;
    private boolean attached;
    /** Native object of a kind-drawn element (-1 before it is created, -2 after it is removed). */
    protected int nativeId = -1;
    protected int requestKey;
    protected int extraFlags;
    private boolean clickable;
    private static final java.util.concurrent.atomic.AtomicInteger KEYS = new java.util.concurrent.atomic.AtomicInteger();
    private final String key = "element_" + KEYS.incrementAndGet();
    protected Overlay.OnClickListener clickListener;

    protected Element(MapContext mapContext, Builder builder, LayerType layerType, boolean visible) {
        this.mapContext = mapContext;
        this.renderer = mapContext.getEngine().getRenderer();
        this.layerType = layerType;
        this.visible = visible;
    }

    /** An element drawn as a native object of the kind; the flag tells whether it takes clicks. */
    protected Element(MapContext mapContext, Params params, Kind kind, boolean clickable) {
        this(mapContext, params, (LayerType) null, true);
        this.clickable = clickable;
    }

    final void attach() {
        attached = true;
        create();
        onAttach();
        applyVisible(visible);
        applyAlpha(alpha);
    }

    final void detach() {
        attached = false;
        destroy();
        onDetach();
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

    /** The key the SDK knows the element by. */
    public String getId() {
        return key;
    }

    /** New options for the element: kind params or builder values, applied as the element applies them. */
    public void setOptions(Object options) {
        if (options instanceof Params) {
            applyParams((Params) options);
        } else if (options instanceof Builder) {
            apply((Builder) options);
        }
    }

    public void setOnClickListener(Overlay.OnClickListener listener) {
        this.clickListener = listener;
    }

    /** Drawing order among the map's elements (kept by overlays). */
    public void setZIndex(int zIndex) {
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

    protected void post(RenderTask task) {
        enqueue(task);
    }

    /** The renderer request of the element: its own key, the route it belongs to does not change it. */
    protected int createRequest(Object route, int key) {
        return key;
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

    protected void applyParams(Params params) {
    }

    protected void onAttach() {
    }

    protected void onDetach() {
    }

    /** The guided position moved to this route point index. */
    public void onIndexChanged(int index) {
    }

    protected abstract void applyVisible(boolean visible);

    protected abstract void applyAlpha(float alpha);

    public boolean isClickable() {
        return clickable;
    }

    public boolean isFlat() {
        return false;
    }
}
