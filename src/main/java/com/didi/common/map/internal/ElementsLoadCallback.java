/*
 * Callback that receives a list of loaded map elements; it also carries a key and can be
 * cancelled.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.MapElement;

import java.util.List;

public interface ElementsLoadCallback {

    void onElementsLoaded(List<MapElement> elements);

    String getKey();

    void cancel();
}
