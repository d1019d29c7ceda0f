/*
 * Base for managers that track map elements by string id. Each element is paired with its model in
 * a map the caller supplies, and the engine is kept in step: put adds to the engine and then
 * records, while remove drops the record and then takes the element off the engine. put records
 * under the id as given, so an element already stored there stays on the engine but leaves the
 * map.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import android.util.Pair;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;

import java.util.Iterator;
import java.util.Map;

/** Keeps the lines by id (model, element) and puts their elements on the map. */
class BasePolylineManager {
    protected final MapContext mapContext;
    protected final Map<String, Pair<?, Element>> elementMap;

    BasePolylineManager(MapContext mapContext, Map<String, Pair<?, Element>> elementMap) {
        this.mapContext = mapContext;
        this.elementMap = elementMap;
    }

    protected Pair<?, Element> getPair(String id) {
        return elementMap.get(id);
    }

    protected void put(String id, Object model, Element element) {
        mapContext.getEngine().addElement(element);
        elementMap.put(id, new Pair<>(model, element));
    }

    protected void remove(String id) {
        Pair<?, Element> pair = elementMap.remove(id);
        if (pair != null) {
            mapContext.getEngine().removeElement(pair.second);
        }
    }

    /** Removes the elements of exactly these classes (subclasses are kept). */
    @SafeVarargs
    protected final void removeByType(Class<? extends Element>... types) {
        Iterator<Map.Entry<String, Pair<?, Element>>> iterator = elementMap.entrySet().iterator();
        while (iterator.hasNext()) {
            // This reads value.second directly, so every pair in the map is expected to hold an
            // element.
            Element element = iterator.next().getValue().second;
            for (Class<? extends Element> type : types) {
                // The break stops at the first matching type, so an element is never removed
                // twice.
                if (type.equals(element.getClass())) {
                    // Removing through the iterator allows deleting while walking the map without
                    // a ConcurrentModificationException.
                    iterator.remove();
                    mapContext.getEngine().removeElement(element);
                    break;
                }
            }
        }
    }
}
