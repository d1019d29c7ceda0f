/*
 * Keeps each overlay of one kind under a string id, as a pair of its public model and its engine
 * element. Elements are added to and removed from the map engine through the shared MapContext.
 * The map itself comes from the caller, so who else uses it is up to the caller.
 */
package com.didi.hawaii.mapsdkv2.delegate;

import android.util.Pair;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;

import java.util.Map;

/** Keeps the overlays of one kind by id (model, element) and puts their elements on the map. */
class BaseOverlay {
    protected final MapContext mapContext;
    private final Map<String, Pair<?, Element>> elements;

    BaseOverlay(MapContext mapContext, Map<String, Pair<?, Element>> elements) {
        this.mapContext = mapContext;
        this.elements = elements;
    }

    protected void putElement(String id, Object model, Element element) {
        mapContext.getEngine().addElement(element);
        // Putting an id a second time replaces the stored pair, but the element added earlier
        // stays in the engine.
        elements.put(id, new Pair<>(model, element));
    }

    protected Pair<?, Element> getElement(String id) {
        return elements.get(id);
    }

    public void remove(String id) {
        Pair<?, Element> pair = elements.remove(id);
        if (pair != null) {
            mapContext.getEngine().removeElement(pair.second);
        }
    }
}
