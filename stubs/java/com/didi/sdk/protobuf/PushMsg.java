/* Stand-in for the DiDi push SDK's app push envelope (kMsgTypeAppPushMessageReq): push id, payload type and the
   encoded payload, read with Wire. */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class PushMsg extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long p_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer type;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString payload;

    private PushMsg(Builder builder) {
        this.p_id = builder.p_id;
        this.type = builder.type;
        this.payload = builder.payload;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<PushMsg> {
        public Long p_id;
        public Integer type;
        public ByteString payload;

        public Builder p_id(Long p_id) {
            this.p_id = p_id;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public PushMsg build() {
            return new PushMsg(this);
        }
    }
}
