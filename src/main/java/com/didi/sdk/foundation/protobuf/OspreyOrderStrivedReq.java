package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * Push payload OspreyOrderStrivedReq; the app reads none of its fields.
 */
public final class OspreyOrderStrivedReq extends Message {

    private OspreyOrderStrivedReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq> {
        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(this);
        }
    }
}
