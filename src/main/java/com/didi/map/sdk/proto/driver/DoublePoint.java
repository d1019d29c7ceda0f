/*
 * Wire protobuf message for one location sample: latitude and longitude, speed, accuracy, two
 * timestamps and the location source. DriverLoc and OdPoint in this package nest it as their point
 * type. Builder fills the same seven fields before build passes them to the private constructor.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DoublePoint extends Message {
    /**
     * FLOAT is 32-bit, so coordinates lose precision: a longitude near 116 is stored in steps of
     * 2^-17, about 7.6e-6 degrees, while accuracy below is a 64-bit DOUBLE.
     */
    @ProtoField(tag = 1, type = Message.Datatype.FLOAT)
    public final Float lat;

    @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
    public final Float lng;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer speed;

    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double accuracy;

    /**
     * Tag numbers, not field names, identify values in the encoded bytes; renumbering a tag breaks
     * decoding of data written with the old number.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long timestamp;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long gpsTimestamp;

    /**
     * Encoded by LocationSource.getValue, so GPS goes out as 0 and NETWORK as 1.
     */
    @ProtoField(tag = 7, type = Message.Datatype.ENUM)
    public final LocationSource gpsSource;

    public DoublePoint(Float lat, Float lng, Integer speed, Double accuracy, Long timestamp, Long gpsTimestamp, LocationSource gpsSource) {
        this.lat = lat;
        this.lng = lng;
        this.speed = speed;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
        this.gpsTimestamp = gpsTimestamp;
        this.gpsSource = gpsSource;
    }

    private DoublePoint(Builder builder) {
        // Both coordinates are Float and both timestamps are Long, so this argument order must
        // match the public constructor exactly; the compiler would not catch a swap.
        this(builder.lat, builder.lng, builder.speed, builder.accuracy, builder.timestamp, builder.gpsTimestamp, builder.gpsSource);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DoublePoint> {
        public Float lat;
        public Float lng;
        public Integer speed;
        public Double accuracy;
        public Long timestamp;
        public Long gpsTimestamp;
        public LocationSource gpsSource;

        public Builder lat(Float lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(Float lng) {
            this.lng = lng;
            return this;
        }

        public Builder speed(Integer speed) {
            this.speed = speed;
            return this;
        }

        public Builder accuracy(Double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder gpsTimestamp(Long gpsTimestamp) {
            this.gpsTimestamp = gpsTimestamp;
            return this;
        }

        public Builder gpsSource(LocationSource gpsSource) {
            this.gpsSource = gpsSource;
            return this;
        }

        @Override
        public DoublePoint build() {
            return new DoublePoint(this);
        }
    }
}
