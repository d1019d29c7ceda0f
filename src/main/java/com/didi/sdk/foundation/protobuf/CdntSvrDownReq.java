package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * Push payload CdntSvrDownReq; the app reads none of its fields.
 */
public final class CdntSvrDownReq extends Message {

    private CdntSvrDownReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<CdntSvrDownReq> {
        @Override
        public CdntSvrDownReq build() {
            return new CdntSvrDownReq(this);
        }
    }
}
