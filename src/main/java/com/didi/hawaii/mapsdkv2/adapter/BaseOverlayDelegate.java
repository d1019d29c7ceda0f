/*
 * Keeps a string-keyed map from overlay ids to pairs of a public model object and the engine
 * Element that draws it, and keeps that map and the MapEngine in step. Subclasses add entries with
 * put, which registers the element with the engine and then stores the pair. They look entries up
 * with get. They drop entries through remove or removeAllOfType, which take each element out of
 * the map and then out of the engine.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import android.content.Context;
import android.util.Pair;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapEngine;

import java.util.Iterator;
import java.util.Map;

class BaseOverlayDelegate {
    /**
     * Supplied by the caller rather than created here, so anyone else holding the same map sees
     * every add and remove made through this delegate.
     */
    final Map<String, Pair<?, Element>> elements;
    protected final MapEngine mapEngine;
    protected final Context context;

    BaseOverlayDelegate(MapEngine mapEngine, Map<String, Pair<?, Element>> elements) {
        this.mapEngine = mapEngine;
        this.elements = elements;
        this.context = mapEngine.getEnvironment()
                                .getContext();
    }

    Pair<?, Element> get(String id) {
        return elements.get(id);
    }

    protected void put(String key, Object value, Element element) {
        mapEngine.addElement(element);
        elements.put(key, new Pair<>(value, element));
    }

    protected void remove(String id) {
        Pair<?, Element> elementPair = elements.remove(id);
        // An id that is not in the map leaves both the map and the engine untouched.
        if (elementPair != null) {
            mapEngine.removeElement(elementPair.second);
        }
    }

    @SafeVarargs
    protected final void removeAllOfType(Class<? extends Element>... elementClazzType) {
        // Removal goes through the iterator so the map can shrink while it is being walked; if no
        // classes are passed, nothing matches and nothing is removed.
        Iterator<Map.Entry<String, Pair<?, Element>>> iterator = elements.entrySet()
                                                                         .iterator();
        Map.Entry<String, Pair<?, Element>> entry;

        while (iterator.hasNext()) {
            entry = iterator.next();
            boolean remove = false;
            for (Class element : elementClazzType) {
                // Only exact class matches are removed, subclasses are kept
                if (element.equals(entry.getValue().second.getClass())) {
                    remove = true;
                    break;
                }
            }

            if (remove) {
                iterator.remove();
                mapEngine.removeElement(entry.getValue().second);
            }
        }
    }
}
