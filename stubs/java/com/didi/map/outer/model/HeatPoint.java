/* Stand-in for the DiDi map renderer's heat-map point: a position and its intensity. */
package com.didi.map.outer.model;

public class HeatPoint {
    private final LatLng point;
    private final double intensity;

    public HeatPoint(LatLng point, double intensity) {
        this.point = point;
        this.intensity = intensity;
    }

    public LatLng getPoint() {
        return point;
    }

    public double getIntensity() {
        return intensity;
    }
}
