/*
 * Copies the public heat-map settings into the heat layer's options. The renderer becomes the
 * kernel, the render options become the kernel options, and each point is copied with its
 * intensity.
 */
package com.didi.hawaii.mapsdkv2.delegate.converter;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.layer.HeatLayer;
import com.didi.map.outer.model.HeatOptions;
import com.didi.map.outer.model.HeatPoint;

import java.util.ArrayList;
import java.util.List;

/** Turns the public heat-map options and points into the heat layer's own. */
public class HeatDataConverter {

    public HeatLayer.HeatOptions convertOptions(HeatOptions options, MapContext mapContext) {
        HeatLayer.HeatOptions layerOptions = new HeatLayer.HeatOptions();
        layerOptions.setRadius(options.getRadius());
        // Goes through convertPoints, so options with null points give the layer an empty list,
        // not null.
        layerOptions.setPoints(convertPoints(options.getPoints()));
        layerOptions.setKernel(options.getRenderer());
        layerOptions.setKernelOptions(options.getRenderOptions());
        return layerOptions;
    }

    public List<HeatLayer.HeatPoint> convertPoints(List<HeatPoint> heatPoints) {
        List<HeatLayer.HeatPoint> points = new ArrayList<>();
        // A null list gives an empty one. A null entry inside the list would throw when its
        // getters are called.
        if (heatPoints != null) {
            for (HeatPoint point : heatPoints) {
                points.add(new HeatLayer.HeatPoint(point.getPoint(), point.getIntensity()));
            }
        }
        return points;
    }
}
