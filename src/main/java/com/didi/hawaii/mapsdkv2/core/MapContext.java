package com.didi.hawaii.mapsdkv2.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.hawaii.mapsdkv2.core.element.InfoWindow;
import com.didi.hawaii.mapsdkv2.view.Task;

/** The environment map elements live in: the host context, the render queue and the engine. */
public class MapContext {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapEngine engine;
    private final Projection projection = new Projection();

    public MapContext(Context context, MapRenderer renderer) {
        this.context = context;
        this.engine = new MapEngine(this, renderer);
    }

    public Context getContext() {
        return context;
    }

    /** The map view the elements are drawn in (this context here): its context and projection. */
    public MapContext getHost() {
        return this;
    }

    public Projection getProjection() {
        return projection;
    }

    public Handler getHandler() {
        return handler;
    }

    public MapEngine getEngine() {
        return engine;
    }

    /** Runs the task on the render queue (the main thread here). */
    public void queueTask(Task task) {
        handler.post(task);
    }

    /** Shows the info window on the map. */
    public void addInfoWindow(InfoWindow infoWindow) {
        engine.addElement(infoWindow);
    }

    public void removeInfoWindow(InfoWindow infoWindow) {
        engine.removeElement(infoWindow);
    }
}
