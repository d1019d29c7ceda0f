/*
 * Wire protobuf message holding a latitude and longitude pair; NaviStatus nests it. It shares its
 * simple name with the driver package's seven-field DoublePoint, so imports must pick the package
 * explicitly.
 */
package com.didi.map.sdk.proto.passenger;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A position in the traffic request and reply. */
public final class DoublePoint extends Message {
    /**
     * FLOAT is 32-bit and keeps about seven significant digits, so a coordinate loses its finest
     * detail.
     */
    @ProtoField(tag = 1, type = Message.Datatype.FLOAT)
    public final Float lat;

    @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
    public final Float lng;

    public DoublePoint(Float lat, Float lng) {
        this.lat = lat;
        this.lng = lng;
    }

    private DoublePoint(Builder builder) {
        this(builder.lat, builder.lng);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DoublePoint> {
        public Float lat;
        public Float lng;

        public Builder lat(Float lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(Float lng) {
            this.lng = lng;
            return this;
        }

        @Override
        public DoublePoint build() {
            return new DoublePoint(this);
        }
    }
}
