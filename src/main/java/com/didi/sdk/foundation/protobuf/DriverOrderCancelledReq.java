/*
 * Wire message with one string field, oid, at tag 1. The private constructor copies it from the
 * Builder, so an unset builder gives a null oid.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push payload: the passenger cancelled the broadcast order oid.
 */
public final class DriverOrderCancelledReq extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    private DriverOrderCancelledReq(Builder builder) {
        this.oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        public String oid;

        /**
         * Returns the builder itself, so calls chain, for example new Builder().oid(x).build().
         */
        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
