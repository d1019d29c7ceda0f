/*
 * Wire message with a lone string oid at tag 1. The Builder collects it and build hands it to the
 * private constructor; an unset value stays null.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push payload: the driver grabbed the order oid.
 */
public final class OspreyOrderStriveSuccReq extends Message {

    /**
     * The wire format keys on tag 1, so renaming the field is harmless but renumbering is not.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    private OspreyOrderStriveSuccReq(Builder builder) {
        this.oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(this);
        }
    }
}
