/* Stand-in for the DiDi map renderer line: keeps its options and visibility; nothing is drawn */
package com.didi.map.outer.model;

import java.util.List;

public class Polyline extends Overlay implements MapElement {
    private final PolylineOptions options;
    private boolean visible = true;
    private boolean removed;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public PolylineOptions getPolylineOptions() {
        return options;
    }

    public void setPoints(List<LatLng> points) {
        options.setPoints(points);
    }

    public void setColor(int color) {
        options.setColor(color);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }

    public void setPointsWithColors(List<LatLng> points, int[] colors, int[] indexes) {
        setPoints(points);
        getPolylineOptions().colors(colors, indexes);
    }
}
