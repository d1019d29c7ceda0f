/*
 * Wire protobuf message wrapping a driver DoublePoint together with a direction value;
 * AdsorbLocInfo nests it as its loc field.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DriverLoc extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer direction;

    /**
     * With no type attribute the annotation marks a nested message, here this package's
     * DoublePoint rather than the passenger one of the same simple name.
     */
    @ProtoField(tag = 2)
    public final DoublePoint point;

    public DriverLoc(Integer direction, DoublePoint point) {
        this.direction = direction;
        this.point = point;
    }

    private DriverLoc(Builder builder) {
        this(builder.direction, builder.point);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverLoc> {
        public Integer direction;
        public DoublePoint point;

        public Builder direction(Integer direction) {
            this.direction = direction;
            return this;
        }

        public Builder point(DoublePoint point) {
            this.point = point;
            return this;
        }

        @Override
        public DriverLoc build() {
            return new DriverLoc(this);
        }
    }
}
