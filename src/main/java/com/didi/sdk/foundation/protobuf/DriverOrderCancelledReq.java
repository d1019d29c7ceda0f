package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * Push payload DriverOrderCancelledReq; the app reads none of its fields.
 */
public final class DriverOrderCancelledReq extends Message {

    private DriverOrderCancelledReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
