/*
 * Chainable marker options built on AbstractOptions: each setter stores its argument and returns
 * this, e.g. new MarkerOptions().position(p).rotation(90f). The anchor starts at (0.5, 1.0) until
 * anchor is called, and the other fields start at Java defaults, with position null.
 */
package com.didi.common.map.model;

import com.didi.common.map.hundredfiftyseventvcoeg.AbstractOptions;

public class MarkerOptions extends AbstractOptions {
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private String title;
    private int zIndex;
    private float rotation;
    private boolean flat;
    private LatLng position;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Sets both anchor values together without a range check, so values outside 0..1 are stored as
     * given.
     */
    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean isFlat() {
        return flat;
    }
}
