/*
 * Wire protobuf message for a config answer, holding a config version (int64, tag 1), an error
 * code (int32, tag 2) and a ConfInfo message (tag 3). It is made either through the public
 * constructor or through Builder, whose chained setters fill fields that build() passes through
 * the private constructor.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Response extends Message {
    /**
     * The tag number is the field's identity on the wire, so changing it breaks decoding of data
     * encoded with the old tag.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long confVersion;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer errCode;

    @ProtoField(tag = 3)
    public final ConfInfo confInfo;

    public Response(Long confVersion, Integer errCode, ConfInfo confInfo) {
        this.confVersion = confVersion;
        this.errCode = errCode;
        this.confInfo = confInfo;
    }

    private Response(Builder builder) {
        this(builder.confVersion, builder.errCode, builder.confInfo);
        // Called after the fields are copied, so the Wire base receives the finished builder.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<Response> {
        public Long confVersion;
        public Integer errCode;
        public ConfInfo confInfo;

        public Builder confVersion(Long confVersion) {
            this.confVersion = confVersion;
            return this;
        }

        public Builder errCode(Integer errCode) {
            this.errCode = errCode;
            return this;
        }

        public Builder confInfo(ConfInfo confInfo) {
            this.confInfo = confInfo;
            return this;
        }

        @Override
        public Response build() {
            return new Response(this);
        }
    }
}
