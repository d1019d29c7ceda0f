package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * Push payload OspreyOrderStriveFailReq; the app reads none of its fields.
 */
public final class OspreyOrderStriveFailReq extends Message {

    private OspreyOrderStriveFailReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
