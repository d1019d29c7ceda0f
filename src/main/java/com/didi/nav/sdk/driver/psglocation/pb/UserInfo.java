/*
 * Wire protobuf message describing one user entry in a location request. It holds the order id as
 * a string (tag 1), driver and user ids as 64-bit integers (tags 2 and 3), and a product id as a
 * 32-bit integer (tag 4). The Builder sets each field fluently, and build routes them through the
 * public constructor.
 */
package com.didi.nav.sdk.driver.psglocation.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserInfo extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String orderId;

    /**
     * INT64 maps to Long and INT32 to Integer, and all fields are boxed, so any of them can be
     * null for an absent value.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long driverId;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long userId;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer productId;

    public UserInfo(String orderId, Long driverId, Long userId, Integer productId) {
        this.orderId = orderId;
        this.driverId = driverId;
        this.userId = userId;
        this.productId = productId;
    }

    private UserInfo(Builder builder) {
        this(builder.orderId, builder.driverId, builder.userId, builder.productId);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<UserInfo> {
        public String orderId;
        public Long driverId;
        public Long userId;
        public Integer productId;

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder driverId(Long driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder productId(Integer productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Build does not check for missing fields, so a message can be built with any of the four
         * fields null.
         */
        @Override
        public UserInfo build() {
            return new UserInfo(this);
        }
    }
}
