/*
 * Wire protobuf message that ties an order id and an odType code to a driver DoublePoint;
 * DriverOrderRouteRes holds a list of these. Builder sets the three fields, and build passes them
 * to the private constructor.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OdPoint extends Message {
    /**
     * INT64 maps to a boxed Long, so null means the id was not set.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long orderId;

    /**
     * odType is a raw INT32 rather than an enum, so no range of values is enforced here.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer odType;

    @ProtoField(tag = 3)
    public final DoublePoint point;

    public OdPoint(Long orderId, Integer odType, DoublePoint point) {
        this.orderId = orderId;
        this.odType = odType;
        this.point = point;
    }

    private OdPoint(Builder builder) {
        this(builder.orderId, builder.odType, builder.point);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OdPoint> {
        public Long orderId;
        public Integer odType;
        public DoublePoint point;

        public Builder orderId(Long orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder odType(Integer odType) {
            this.odType = odType;
            return this;
        }

        public Builder point(DoublePoint point) {
            this.point = point;
            return this;
        }

        @Override
        public OdPoint build() {
            return new OdPoint(this);
        }
    }
}
