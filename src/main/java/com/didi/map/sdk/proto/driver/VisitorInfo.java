/*
 * Wire protobuf message with the client identity for a report: client version, device id, session
 * token, phone number, OS and a timestamp; DriverStatus nests it. Builder stores each of the six
 * fields, and build hands them to the private constructor.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VisitorInfo extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String didiVersion;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String imei;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String token;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String phoneNum;

    /**
     * Encoded by enumOSType.getValue, so Android goes out as 0 and IOS as 1.
     */
    @ProtoField(tag = 5, type = Message.Datatype.ENUM)
    public final enumOSType OS;

    /**
     * A boxed INT64 that nothing here fills, so whoever builds the message chooses its value.
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long timeStampSec;

    public VisitorInfo(String didiVersion, String imei, String token, String phoneNum, enumOSType OS, Long timeStampSec) {
        this.didiVersion = didiVersion;
        this.imei = imei;
        this.token = token;
        this.phoneNum = phoneNum;
        this.OS = OS;
        this.timeStampSec = timeStampSec;
    }

    private VisitorInfo(Builder builder) {
        // Four of the six arguments are Strings, so their order must match the public constructor
        // exactly; swapping token and phoneNum, for one, would compile.
        this(builder.didiVersion, builder.imei, builder.token, builder.phoneNum, builder.OS, builder.timeStampSec);
        // Copies the builder's unknown fields onto the message.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<VisitorInfo> {
        public String didiVersion;
        public String imei;
        public String token;
        public String phoneNum;
        public enumOSType OS;
        public Long timeStampSec;

        public Builder didiVersion(String didiVersion) {
            this.didiVersion = didiVersion;
            return this;
        }

        public Builder imei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder phoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
            return this;
        }

        public Builder OS(enumOSType OS) {
            this.OS = OS;
            return this;
        }

        public Builder timeStampSec(Long timeStampSec) {
            this.timeStampSec = timeStampSec;
            return this;
        }

        @Override
        public VisitorInfo build() {
            return new VisitorInfo(this);
        }
    }
}
