/*
 * Wire message holding only oid, a string at tag 1, made through the Builder. When the payload
 * lacks the tag, oid is null.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push payload: the driver's grab of the order oid failed.
 */
public final class OspreyOrderStriveFailReq extends Message {

    /**
     * Readers match this field by tag number, not by name, so the tag must stay 1.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    private OspreyOrderStriveFailReq(Builder builder) {
        this.oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
