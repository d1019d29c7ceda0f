/*
 * An immutable Wire protobuf message that holds one location fix as five optional fields:
 * latitude, longitude, bearing, accuracy and a timestamp. Builder collects the values, and build
 * passes them to the private constructor without any required-field check, so any field may be
 * null. equals and hashCode cover all five fields, and the hash is stored in the inherited cache
 * after it is first computed.
 */
package com.didi.hawiinav.v2.pb.order_route_api_proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A recent GPS fix sent with the request (newest first). */
public final class TraceLocation extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
    public final Double lat;

    @ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
    public final Double lng;

    @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
    public final Double bearing;

    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double accuracy;

    /** Fix time, ms. */
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long time;

    /**
     * Keeps the values as passed, nulls included, with no range check on latitude or longitude.
     */
    public TraceLocation(Double lat, Double lng, Double bearing, Double accuracy, Long time) {
        this.lat = lat;
        this.lng = lng;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.time = time;
    }

    /**
     * setBuilder carries over any unknown fields the builder holds from a decoded message.
     */
    private TraceLocation(Builder builder) {
        this(builder.lat, builder.lng, builder.bearing, builder.accuracy, builder.time);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TraceLocation)) {
            return false;
        }
        TraceLocation o = (TraceLocation) other;
        // Each comparison is null-safe. Double values compare with Double.equals, so NaN equals
        // NaN here, while 0.0 and -0.0 differ.
        return equals(lat, o.lat)
                && equals(lng, o.lng)
                && equals(bearing, o.bearing)
                && equals(accuracy, o.accuracy)
                && equals(time, o.time);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means the hash is not yet computed. Each field adds its hash after the running
        // total is multiplied by 37, and a null field adds 0.
        if (result == 0) {
            result = (lat != null ? lat.hashCode() : 0);
            result = result * 37 + (lng != null ? lng.hashCode() : 0);
            result = result * 37 + (bearing != null ? bearing.hashCode() : 0);
            result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TraceLocation> {
        public Double lat;
        public Double lng;
        public Double bearing;
        public Double accuracy;
        public Long time;

        public Builder() {
        }

        /**
         * Copies the five values from an existing fix so that one can be changed and the fix
         * rebuilt. A null source gives an empty builder.
         */
        public Builder(TraceLocation message) {
            super(message);
            if (message == null) {
                return;
            }
            this.lat = message.lat;
            this.lng = message.lng;
            this.bearing = message.bearing;
            this.accuracy = message.accuracy;
            this.time = message.time;
        }

        public Builder lat(Double lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(Double lng) {
            this.lng = lng;
            return this;
        }

        public Builder bearing(Double bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder accuracy(Double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        @Override
        public TraceLocation build() {
            // There is no checkRequiredFields call because no field here is required, so an empty
            // builder yields a fix with all fields null.
            return new TraceLocation(this);
        }
    }
}
