/*
 * Wire protobuf message pairing an integer coorStart with a position. Builder sets both, and build
 * passes them to the private constructor, which also keeps the builder's unknown fields.
 */
package com.didi.map.sdk.proto.passenger;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Where the navigating car is: the route point it started from and its position. */
public final class NaviStatus extends Message {
    /**
     * Boxed INT32, so null means unset, and no range is checked here.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer coorStart;

    /**
     * This resolves to the passenger package's two-field DoublePoint, not the driver one, since
     * both use the same simple name.
     */
    @ProtoField(tag = 2)
    public final DoublePoint position;

    public NaviStatus(Integer coorStart, DoublePoint position) {
        this.coorStart = coorStart;
        this.position = position;
    }

    private NaviStatus(Builder builder) {
        this(builder.coorStart, builder.position);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<NaviStatus> {
        public Integer coorStart;
        public DoublePoint position;

        public Builder coorStart(Integer coorStart) {
            this.coorStart = coorStart;
            return this;
        }

        public Builder position(DoublePoint position) {
            this.position = position;
            return this;
        }

        @Override
        public NaviStatus build() {
            return new NaviStatus(this);
        }
    }
}
