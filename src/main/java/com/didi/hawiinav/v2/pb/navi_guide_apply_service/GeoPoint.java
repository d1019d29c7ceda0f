/*
 * Immutable Wire message that holds a point as two integers, longitude (tag 1) before latitude
 * (tag 2). It is built by constructor or Builder, compared field by field and hashed once.
 */
package com.didi.hawiinav.v2.pb.navi_guide_apply_service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A point of the guidance data, in 1e-6 degrees. */
public final class GeoPoint extends Message {
    /** Longitude, 1e-6 degrees. */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer lng;

    /** Latitude, 1e-6 degrees. */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer lat;

    /**
     * Arguments go longitude first, unlike the usual lat/lng order.
     */
    public GeoPoint(Integer lng, Integer lat) {
        this.lng = lng;
        this.lat = lat;
    }

    private GeoPoint(Builder builder) {
        this(builder.lng, builder.lat);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GeoPoint)) {
            return false;
        }
        GeoPoint o = (GeoPoint) other;
        // Compares both integers null-aware.
        return equals(lng, o.lng)
                && equals(lat, o.lat);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // For example, lng 1 and lat 2 hash to 1*37+2 = 39. Since 0 means not computed, a point
        // hashing to 0 (both null, or lng 0 and lat 0) is recomputed on each call.
        if (result == 0) {
            result = (lng != null ? lng.hashCode() : 0);
            result = result * 37 + (lat != null ? lat.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GeoPoint> {
        public Integer lng;
        public Integer lat;

        public Builder() {
        }

        public Builder(GeoPoint message) {
            super(message);
            // A null message gives an empty builder.
            if (message == null) {
                return;
            }
            this.lng = message.lng;
            this.lat = message.lat;
        }

        /**
         * There is no range check: values outside valid coordinates are stored as given.
         */
        public Builder lng(Integer lng) {
            this.lng = lng;
            return this;
        }

        public Builder lat(Integer lat) {
            this.lat = lat;
            return this;
        }

        @Override
        public GeoPoint build() {
            return new GeoPoint(this);
        }
    }
}
