/*
 * Adapts heat-map overlay calls onto engine layers. Adding an overlay builds a HeatLayer from
 * converted options, wraps it in a handle carrying the layer id, and registers the handle and
 * layer together under the handle's id. Later updates and removals find the layer again through
 * that shared element map.
 */
package com.didi.hawaii.mapsdkv2.delegate;

import android.util.Pair;

import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.layer.HeatLayer;
import com.didi.hawaii.mapsdkv2.delegate.converter.HeatDataConverter;
import com.didi.map.alpha.maps.internal.HeatOverlayControl;
import com.didi.map.alpha.maps.internal.IHeatOverlayDelegate;

import java.util.List;
import java.util.Map;

public class HeatOverlay extends BaseOverlay implements IHeatOverlayDelegate {

    /**
     * One converter is shared by every instance, because it is static.
     */
    private final static HeatDataConverter converter = new HeatDataConverter();
    public HeatOverlay(MapContext mapContext, Map<String, Pair<?, Element>> elements) {
        super(mapContext, elements);
    }

    @Override
    public com.didi.map.outer.model.HeatOverlayHandle addHeatOverlay(com.didi.map.outer.model.HeatOptions options,
                                                                     HeatOverlayControl control) {
        HeatLayer layer = new HeatLayer(mapContext, converter.convertOptions(options, mapContext));
        com.didi.map.outer.model.HeatOverlayHandle handle = new com.didi.map.outer.model.HeatOverlayHandle(
                control,
                layer.getId(),
                options);
        // Registering under the handle's id is what lets updateData and remove find this layer
        // later by that id.
        putElement(handle.getId(), handle, layer);
        return handle;
    }

    @Override
    public void updateData(List<com.didi.map.outer.model.HeatPoint> heatPoints) {

    }

    @Override
    public void updateData(String id, List<com.didi.map.outer.model.HeatPoint> heatPoints) {
        // If the id is unknown, or maps to an element that is not a HeatLayer, nothing happens and
        // the points are dropped.
        HeatLayer layer = findHeatLayer(id);
        if (layer != null) {
            layer.setPoints(converter.convertPoints(heatPoints));
        }
    }

    @Override
    public void remove(String id) {
        super.remove(id);
    }

    private HeatLayer findHeatLayer(String id) {
        Pair<?, Element> pair = getElement(id);
        if (pair != null && (pair.second instanceof HeatLayer)) {
            return (HeatLayer)pair.second;
        }
        return null;
    }
}
