package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * Push payload OspreyOrderStriveSuccReq; the app reads none of its fields.
 */
public final class OspreyOrderStriveSuccReq extends Message {

    private OspreyOrderStriveSuccReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq> {
        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(this);
        }
    }
}
