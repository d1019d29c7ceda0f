/* Stand-in for the DiDi map renderer's weighted tile pixel of a heat map: plain values. */
package com.didi.map.outer.model;

public class WeightedPixel {
    private final double x;
    private final double y;
    private final double weight;

    public WeightedPixel(double x, double y, double weight) {
        this.x = x;
        this.y = y;
        this.weight = weight;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWeight() {
        return weight;
    }
}
