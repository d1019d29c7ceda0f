/* Stand-in for the common (vendor-neutral) map SDK marker: keeps its options, position and rotation; nothing is drawn */
package com.didi.common.map.model;

public class Marker {
    private final MarkerOptions options;
    private LatLng position;
    private float rotation;
    private boolean flat;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.getPosition();
        this.rotation = options.getRotation();
        this.flat = options.isFlat();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }
}
