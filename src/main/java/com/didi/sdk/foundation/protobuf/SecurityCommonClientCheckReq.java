/*
 * Wire message that declares no fields. The Builder exists only so an instance can be built, and
 * no payload content is exposed as a field here.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * Push payload SecurityCommonClientCheckReq; the app reads none of its fields.
 */
public final class SecurityCommonClientCheckReq extends Message {

    private SecurityCommonClientCheckReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<SecurityCommonClientCheckReq> {
        @Override
        public SecurityCommonClientCheckReq build() {
            return new SecurityCommonClientCheckReq(this);
        }
    }
}
