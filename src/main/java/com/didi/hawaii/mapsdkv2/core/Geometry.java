/*
 * Holds a mutable longitude/latitude pair that can be set from a LatLng, compared with one and
 * turned back into one.
 */
package com.didi.hawaii.mapsdkv2.core;

import com.didi.map.outer.model.LatLng;

public final class Geometry {

    private Geometry() {
    }

    /** A geographic position, x = longitude and y = latitude. */
    public static final class Position {
        private double x;
        private double y;

        public void setPosition(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public void setLatLng(LatLng latLng) {
            setPosition(latLng.longitude, latLng.latitude);
        }

        /**
         * Uses exact double equality, so a point that went through any arithmetic may fail to
         * match.
         */
        public boolean matches(LatLng latLng) {
            return x == latLng.longitude && y == latLng.latitude;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        /**
         * LatLng takes latitude first, hence y before x; a new object is built on every call.
         */
        public LatLng getLatLng() {
            return new LatLng(y, x);
        }
    }
}
