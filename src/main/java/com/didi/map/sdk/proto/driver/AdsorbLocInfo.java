/*
 * Wire protobuf message that pairs a driver location with route context: route and link ids, a geo
 * index and distance, and a map version string. Instances are immutable. They are made either
 * through the public constructor or through Builder, whose setters each store one field and return
 * the builder for chaining; build hands the builder to the private constructor.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AdsorbLocInfo extends Message {
    /**
     * With no type attribute, Wire treats this field as a nested DriverLoc message; every field
     * here is boxed and may be null, and a null field is left out when encoded.
     */
    @ProtoField(tag = 1)
    public final DriverLoc loc;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long routeID;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer geoIndex;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer geoDistanceM;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long linkID;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String mapVersion;

    public AdsorbLocInfo(DriverLoc loc, Long routeID, Integer geoIndex, Integer geoDistanceM, Long linkID, String mapVersion) {
        this.loc = loc;
        this.routeID = routeID;
        this.geoIndex = geoIndex;
        this.geoDistanceM = geoDistanceM;
        this.linkID = linkID;
        this.mapVersion = mapVersion;
    }

    private AdsorbLocInfo(Builder builder) {
        // Arguments must follow the public constructor's order; routeID and linkID are both Long,
        // and geoIndex and geoDistanceM are both Integer, so a swap would still compile.
        this(builder.loc, builder.routeID, builder.geoIndex, builder.geoDistanceM, builder.linkID, builder.mapVersion);
        // Carries the builder's unknown fields over to the built message.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<AdsorbLocInfo> {
        public DriverLoc loc;
        public Long routeID;
        public Integer geoIndex;
        public Integer geoDistanceM;
        public Long linkID;
        public String mapVersion;

        public Builder loc(DriverLoc loc) {
            this.loc = loc;
            return this;
        }

        public Builder routeID(Long routeID) {
            this.routeID = routeID;
            return this;
        }

        public Builder geoIndex(Integer geoIndex) {
            this.geoIndex = geoIndex;
            return this;
        }

        public Builder geoDistanceM(Integer geoDistanceM) {
            this.geoDistanceM = geoDistanceM;
            return this;
        }

        public Builder linkID(Long linkID) {
            this.linkID = linkID;
            return this;
        }

        public Builder mapVersion(String mapVersion) {
            this.mapVersion = mapVersion;
            return this;
        }

        @Override
        public AdsorbLocInfo build() {
            return new AdsorbLocInfo(this);
        }
    }
}
