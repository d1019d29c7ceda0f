/*
 * Wire message carrying one string, msg, at tag 1, filled through the Builder. An absent tag
 * leaves msg null.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push payload: a new broadcast order for the driver; msg is the order as JSON.
 */
public final class DriverNewOrderComingReq extends Message {

    /**
     * Kept as raw text; nothing in this class parses the JSON, so malformed content surfaces only
     * where it is read.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String msg;

    private DriverNewOrderComingReq(Builder builder) {
        this.msg = builder.msg;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        public String msg;

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
