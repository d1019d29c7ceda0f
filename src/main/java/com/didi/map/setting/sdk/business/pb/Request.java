/*
 * The Wire protobuf message for a settings request: driver, business type, config version, app
 * version string, timestamp, idempotence and token strings, phone, and an embedded ConfInfo. Every
 * field is boxed or a reference, so any of them can be null and is then left unset. A request is
 * built through the public constructor or through the chained setters of Builder. Neither checks
 * anything.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Request extends Message {
    /**
     * Sent as a Long, while the settings code elsewhere keys drivers by a String id.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long driverId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer bizType;

    /**
     * The local counterpart is MapSettingData.confVersion. Code that reads it stores a missing
     * version as 0.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long confVersion;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String version;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long timestamp;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String idempotence;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String token;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String phone;

    /**
     * No type is given, because an embedded message is inferred from the field's class, ConfInfo.
     */
    @ProtoField(tag = 9)
    public final ConfInfo confInfo;

    /**
     * Nine arguments in tag order. The String ones (version, idempotence, token, phone) are easy
     * to swap without a compile error.
     */
    public Request(Long driverId, Integer bizType, Long confVersion, String version, Long timestamp, String idempotence, String token, String phone, ConfInfo confInfo) {
        this.driverId = driverId;
        this.bizType = bizType;
        this.confVersion = confVersion;
        this.version = version;
        this.timestamp = timestamp;
        this.idempotence = idempotence;
        this.token = token;
        this.phone = phone;
        this.confInfo = confInfo;
    }

    /**
     * Reads the nine builder fields and hands the builder to the Wire base class through
     * setBuilder.
     */
    private Request(Builder builder) {
        this(builder.driverId, builder.bizType, builder.confVersion, builder.version, builder.timestamp, builder.idempotence, builder.token, builder.phone, builder.confInfo);
        setBuilder(builder);
    }

    /**
     * Public mutable fields plus setters that each return the builder, so values can be chained or
     * assigned directly.
     */
    public static final class Builder extends Message.Builder<Request> {
        public Long driverId;
        public Integer bizType;
        public Long confVersion;
        public String version;
        public Long timestamp;
        public String idempotence;
        public String token;
        public String phone;
        public ConfInfo confInfo;

        public Builder driverId(Long driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder bizType(Integer bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder confVersion(Long confVersion) {
            this.confVersion = confVersion;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder idempotence(String idempotence) {
            this.idempotence = idempotence;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder confInfo(ConfInfo confInfo) {
            this.confInfo = confInfo;
            return this;
        }

        @Override
        public Request build() {
            // Builds a new Request from the builder's current values. Nothing marks any field as
            // required.
            return new Request(this);
        }
    }
}
