/*
 * Wire protobuf message for one user's location in a response. It holds the user id (tag 1), a ret
 * code (tag 2), the point as a nested DoublePoint (tag 3), the fix source as a LocationSource enum
 * (tag 4), and a float accuracy (tag 5). Every field is boxed and may be null. The Builder
 * collects values and build routes them through the public constructor.
 */
package com.didi.nav.sdk.driver.psglocation.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserLocation extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ret;

    /**
     * This field has no type attribute because it is a nested message, whose type Wire takes from
     * the field's declared class.
     */
    @ProtoField(tag = 3)
    public final DoublePoint userLocation;

    /**
     * Carries a LocationSource, whose getValue supplies the wire number, so GPS is written as 0
     * and Network as 1.
     */
    @ProtoField(tag = 4, type = Message.Datatype.ENUM)
    public final LocationSource source;

    @ProtoField(tag = 5, type = Message.Datatype.FLOAT)
    public final Float accuracy;

    public UserLocation(Long userId, Integer ret, DoublePoint userLocation, LocationSource source, Float accuracy) {
        this.userId = userId;
        this.ret = ret;
        this.userLocation = userLocation;
        this.source = source;
        this.accuracy = accuracy;
    }

    private UserLocation(Builder builder) {
        this(builder.userId, builder.ret, builder.userLocation, builder.source, builder.accuracy);
        // setBuilder carries the builder's remaining Message state over to the built message.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<UserLocation> {
        public Long userId;
        public Integer ret;
        public DoublePoint userLocation;
        public LocationSource source;
        public Float accuracy;

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder ret(Integer ret) {
            this.ret = ret;
            return this;
        }

        public Builder userLocation(DoublePoint userLocation) {
            this.userLocation = userLocation;
            return this;
        }

        public Builder source(LocationSource source) {
            this.source = source;
            return this;
        }

        public Builder accuracy(Float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        @Override
        public UserLocation build() {
            return new UserLocation(this);
        }
    }
}
