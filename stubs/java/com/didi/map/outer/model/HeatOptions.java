/* Stand-in for the DiDi map renderer's heat-map options: points, radius and an optional custom renderer. */
package com.didi.map.outer.model;

import com.didi.map.outer.model.heatmap.HeatRenderOptions;
import com.didi.map.outer.model.heatmap.HeatRenderer;

import java.util.List;

public class HeatOptions {
    private List<HeatPoint> points;
    private int radius = 20;
    private HeatRenderer renderer;
    private HeatRenderOptions renderOptions;

    public HeatOptions points(List<HeatPoint> points) {
        this.points = points;
        return this;
    }

    public HeatOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public List<HeatPoint> getPoints() {
        return points;
    }

    public int getRadius() {
        return radius;
    }

    public HeatRenderer getRenderer() {
        return renderer;
    }

    public HeatRenderOptions getRenderOptions() {
        return renderOptions;
    }
}
