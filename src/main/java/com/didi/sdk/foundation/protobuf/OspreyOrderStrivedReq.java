/*
 * Wire message whose only field is oid, a string at tag 1, set through the chaining Builder.
 * Missing input yields a null oid.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push payload: another driver grabbed the order oid.
 */
public final class OspreyOrderStrivedReq extends Message {

    /**
     * Decoding depends on tag 1 and the STRING type matching what the sender encodes.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    private OspreyOrderStrivedReq(Builder builder) {
        this.oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(this);
        }
    }
}
