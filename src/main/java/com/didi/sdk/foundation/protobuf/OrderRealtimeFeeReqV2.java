/*
 * Wire message of four fields, oid, timestamp, plutus_data and total_fee, at tags 1 to 4. It is
 * filled only through its Builder, whose setters each return the builder for chaining, and the
 * constructor copies every value across.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push payload: the realtime fee of an order in service.
 */
public final class OrderRealtimeFeeReqV2 extends Message {

    /**
     * Nothing here applies this constant. When tag 2 is absent, timestamp stays null rather than
     * reading as 0.
     */
    public static final Long DEFAULT_TIMESTAMP = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    /**
     * INT64 decodes into a boxed Long, so unboxing it without a null check can throw when the tag
     * was not sent.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long timestamp;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String plutus_data;

    /**
     * The fee travels as a string, not a number, so it needs parsing before any arithmetic.
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String total_fee;

    private OrderRealtimeFeeReqV2(Builder builder) {
        this.oid = builder.oid;
        this.timestamp = builder.timestamp;
        this.plutus_data = builder.plutus_data;
        this.total_fee = builder.total_fee;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {
        public String oid;
        public Long timestamp;
        public String plutus_data;
        public String total_fee;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder plutus_data(String plutus_data) {
            this.plutus_data = plutus_data;
            return this;
        }

        public Builder total_fee(String total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
