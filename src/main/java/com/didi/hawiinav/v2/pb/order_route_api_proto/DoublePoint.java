/*
 * Stores a latitude, longitude, name and uid as an immutable Wire message, with the latitude and
 * longitude as boxed doubles. It is used for the origin, destination and pass points of
 * DriverOrderRouteReq. Equality compares all four fields, so two points at the same coordinates
 * but with different names or uids are not equal.
 */
package com.didi.hawiinav.v2.pb.order_route_api_proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A WGS84 point of the request. */
public final class DoublePoint extends Message {
    /**
     * Boxed Double with no range check, so out-of-range or NaN latitudes pass straight through.
     */
    @ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
    public final Double lat;

    @ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
    public final Double lng;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String name;

    /**
     * Carried through unchanged; nothing in this class reads or validates it.
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String uid;

    public DoublePoint(Double lat, Double lng, String name, String uid) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.uid = uid;
    }

    private DoublePoint(Builder builder) {
        this(builder.lat, builder.lng, builder.name, builder.uid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DoublePoint)) {
            return false;
        }
        DoublePoint o = (DoublePoint) other;
        return equals(lat, o.lat)
                && equals(lng, o.lng)
                && equals(name, o.name)
                && equals(uid, o.uid);
    }

    /**
     * Uses Double.hashCode for lat and lng, which hashes 0.0 and -0.0 differently. Example: lat
     * 0.0 with everything else null gives 0, and the 0 result is not cached.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (lat != null ? lat.hashCode() : 0);
            result = result * 37 + (lng != null ? lng.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DoublePoint> {
        public Double lat;
        public Double lng;
        public String name;
        public String uid;

        public Builder() {
        }

        /**
         * A null message leaves all four fields null; otherwise the values are copied as
         * references.
         */
        public Builder(DoublePoint message) {
            super(message);
            if (message == null) {
                return;
            }
            this.lat = message.lat;
            this.lng = message.lng;
            this.name = message.name;
            this.uid = message.uid;
        }

        public Builder lat(Double lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(Double lng) {
            this.lng = lng;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public DoublePoint build() {
            return new DoublePoint(this);
        }
    }
}
