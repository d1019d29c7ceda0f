/*
 * Keeps the renderer, the map controls and the list of elements on the map. Adding an element
 * records it and then attaches it, which runs its creation and pushes its visibility and alpha.
 * Removing it takes it out of the list and detaches it.
 */
package com.didi.hawaii.mapsdkv2.core;

import java.util.ArrayList;
import java.util.List;

/** Keeps the elements shown on the map and attaches them to the renderer. */
public class MapEngine {
    private final MapContext environment;
    private final MapRenderer renderer;
    private final List<Element> elements = new ArrayList<>();
    private final MapControls mapControls = new MapControls();

    MapEngine(MapContext environment, MapRenderer renderer) {
        this.environment = environment;
        this.renderer = renderer;
    }

    public MapContext getEnvironment() {
        return environment;
    }

    public MapRenderer getRenderer() {
        return renderer;
    }

    public MapControls getMapControls() {
        return mapControls;
    }

    public void addElement(Element element) {
        // contains uses equals; adding a listed element again is ignored, so attach, and with it
        // create, does not run twice.
        if (!elements.contains(element)) {
            elements.add(element);
            element.attach();
        }
    }

    public void removeElement(Element element) {
        // Detaches only when the element was in the list, so removing an element that was never
        // added does nothing.
        if (elements.remove(element)) {
            element.detach();
        }
    }
}
