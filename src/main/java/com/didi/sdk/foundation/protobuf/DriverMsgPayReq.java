/*
 * Wire message with a single string field, oid, at tag 1, created only through its Builder. A
 * payload without that tag leaves oid null.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push payload: the passenger paid the order.
 */
public final class DriverMsgPayReq extends Message {

    /**
     * The tag number has to match the sender's schema; changing it breaks decoding.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    private DriverMsgPayReq(Builder builder) {
        this.oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverMsgPayReq build() {
            return new DriverMsgPayReq(this);
        }
    }
}
